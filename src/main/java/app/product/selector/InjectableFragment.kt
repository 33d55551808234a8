/*
 * Gives the variation selector sheet a context wrapped by its own fragment component manager and
 * fills ProductFragment's fields from that component. Either onAttach overload first creates the
 * wrapper, only once, and then injects, only once; getContext, the layout inflater and the view
 * model factory are then all served through the same manager.
 */
package app.product.selector

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.basket2.AddToBasketResultHandler
import app.di.FragmentComponentImpl
import app.ui.base.BaseBottomSheetFragment
import dialogs.CommonDialogs
import config.VennConfig
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Hilt-style base of the variation selector sheet: wraps its context in a component-aware one and
 * fills ProductFragment's fields from the fragment component on attach.
 */
abstract class InjectableFragment : BaseBottomSheetFragment(), GeneratedComponentManager<Any> {
    /**
     * Created on the first attach and kept for the fragment's life; getContext hands out this
     * wrapper instead of the plain host context.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * Taken from the library flag when the wrapper is created; while it is false, getContext
     * returns null once the base context is gone, as after detach.
     */
    private var componentContextReady = false
    /**
     * Both onAttach overloads can run for one attach, so this flag makes the fields get filled
     * only on the first pass.
     */
    private var injected = false
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        injectDependencies()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val current = componentContext
        // The kept wrapper belongs to the first activity, so attaching to a different activity
        // fails here rather than reusing it.
        Preconditions.checkState(
            current == null || FragmentComponentManager.findActivity(current) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContext()
        injectDependencies()
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !componentContextReady) return null
        initContext()
        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get the component-aware wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun injectDependencies() {
        if (injected) return
        injected = true
        // Both casts throw ClassCastException when the component or the subclass is of another
        // type.
        val component = generatedComponent() as FragmentComponentImpl
        val fragment = this as ProductFragment
        fragment.vennConfig = component.appComponent.vennConfigProvider.get() as VennConfig
        fragment.addToBasketViewUtil = AddToBasketResultHandler(component.featureComponent.commonDialogsProvider.get() as CommonDialogs)
        fragment.presenter = component.featureComponent.createRouter()
    }
}
