/*
 * Gives a dialog fragment that draws Compose content Hilt-style injection. It builds its fragment
 * component lazily and wraps its context so that lookups reach that component. It copies a
 * VennConfig and VennSharedPreferences from the app component into public fields. Both onAttach
 * overloads run initContext before inject, and getContext and onGetLayoutInflater both hand out
 * the wrapped context.
 */
package app.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import android.content.ContextWrapper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.booking.ui.ScreenContentLambda4
import app.di.FragmentComponentImpl
import config.VennConfig
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import preferences.VennSharedPreferences

class HiltComposeFragment : DialogFragment(), GeneratedComponentManager<Any> {
    /**
     * The context wrapper is built once by initContext and returned by getContext. It also tells
     * which activity the fragment was first attached to.
     */
    private var componentManager: ContextWrapper? = null

    /**
     * When true, getContext keeps returning the wrapper after the base context is gone.
     */
    private var contextReady = false

    /**
     * Volatile, so that the unlocked null check in generatedComponent sees a component published
     * under the lock.
     */
    @Volatile
    private var generatedComponentManager: FragmentComponentManager? = null

    private val componentLock = Any()

    /**
     * Makes inject run only once, though both onAttach overloads call it.
     */
    private var injected = false


    /**
     * For an activity host, AndroidX's onAttach(Context) also calls onAttach(Activity), so
     * initContext and inject are reached twice; both return early the second time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        inject()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Preconditions
            .checkState(
                this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager!!) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
            )
        initContext()
        inject()
    }

    /**
     * Returns null while there is no base context, unless the fix flag is disabled. Otherwise it
     * returns the wrapper.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initContext()
        return componentManager
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    fun initContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Pulls both values from providers on the app component, reached through the fragment
     * component; the casts throw if the component has another type.
     */
    fun inject() {
        if (!injected) {
            injected = true
            val appComponent = (generatedComponent() as FragmentComponentImpl).appComponent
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
     * Wraps the inflater's context too, so that inflated views see the component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val superInflater = super.onGetLayoutInflater(savedInstanceState)
        return superInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                superInflater,
                this
            )
        )
    }
}
