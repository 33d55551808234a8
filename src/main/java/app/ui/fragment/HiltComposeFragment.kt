package app.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.w_2
import androidx.lifecycle.n0_2
import app.booking.ui.ScreenContentLambda4
import app.di.ComponentEntryPoint
import componentmanager.ComponentContextWrapper
import componentmanager.ComponentHolder
import config.VennConfig
import generatedcomponent.ComponentView
import io.channel.com.bumptech.glide.c_2
import preconditions.ClickModifiers
import preferences.VennSharedPreferences
import viewmodels.WishlistButton

class HiltComposeFragment : w_2(), ComponentView {
    private var componentManager: ComponentContextWrapper? = null

    private var contextReady = false

    @Volatile
    private var generatedComponentManager: ComponentHolder? = null

    private val componentLock = Any()

    private var injected = false


    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        inject()
    }

    /**
     * Rejects a second attach to a different activity, since the wrapped context and injected
     * fields were built for the first one.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        ClickModifiers
            .checkState(
                this.componentManager == null || ComponentHolder.unwrap(this.componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
            )
        initContext()
        inject()
    }

    override fun getContext(): Context? {
        // Stays null before attachment instead of building a wrapper around a missing base
        // context.
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initContext()
        return componentManager
    }

    override fun getDefaultViewModelProviderFactory(): n0_2 =
        WishlistButton.hiltViewModelFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        )

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the inner
     * check stops two threads creating two holders.
     */
    override fun generatedComponent(): Any? {
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = ComponentHolder(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    /**
     * Runs once; later attachments keep the first wrapper, which the activity check above relies
     * on.
     */
    fun initContext() {
        if (componentManager == null) {
            componentManager = ComponentContextWrapper(super.getContext(), this)
            contextReady = c_2.H(super.getContext())
        }
    }

    /**
     * The flag is set before the lookups, so both onAttach overloads running in one attach inject
     * only once, and a lookup that throws is never retried.
     */
    fun inject() {
        if (!injected) {
            injected = true
            val appComponent = (generatedComponent() as ComponentEntryPoint).appComponent
            injector = (appComponent.delegateProvider.get() as VennConfig)
            preferences = appComponent.sharedPreferencesProvider.get() as VennSharedPreferences
        }
    }

    @JvmField
    var injector: VennConfig? = null
    @JvmField
    var preferences: VennSharedPreferences? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        return (ComposeView(requireContext())).apply {
            setContent(ScreenContentLambda4(this@HiltComposeFragment, 5).value)
        }
    }

    /**
     * Wraps the inflater so views inflated by this fragment get the component-aware context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater? {
        val superInflater = super.onGetLayoutInflater(savedInstanceState)
        return superInflater.cloneInContext(
            ComponentContextWrapper(
                superInflater,
                this
            )
        )
    }
}
