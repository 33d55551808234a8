/*
 * Gives app fragments a component-backed context, an analytics tracker injected once, and control
 * of the host's shared chrome. Attaching builds the context wrapper and injects, so screen
 * tracking in onCreate depends on attach having run. The host must implement AppUiController and
 * be a MainActivity. onViewCreated resets the system bars, and onResume shows or hides the bottom
 * tab bar, pads the content for the keyboard when the bar is hidden and reselects selectedTabId.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.di.FragmentComponentImpl
import app.navigation.AppUiController
import com.dorravex.android.main.MainActivity
import com.dorravex.android.main.bottomTab.VennBottomNavigationView
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import timber.log.Timber

abstract class BaseFragment() : Fragment(), GeneratedComponentManager<Any> {

    /**
     * super.onAttach(context) calls the Activity overload below when the host is an activity, so
     * the next two calls find their work already done. A host that does not implement
     * AppUiController leaves appUiController unset, and later reads of it throw.
     */
    override fun onAttach(context: Context) {
        Timber.i(javaClass.canonicalName + " onAttach")
        super.onAttach(context)
        initContext()
        injectDependencies()
        if (context is AppUiController) {
            appUiController = context
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val error =
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        val currentContext = componentContext
        // Passes on the first attach, when no wrapper exists yet; on a later attach the wrapper's
        // activity must be this same activity instance.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) === activity, error)
        initContext()
        injectDependencies()
    }

    // Returns null before attach unless [componentContextReady] is set.
    override fun getContext(): Context? {
        if (super.getContext() == null && !componentContextReady) {
            return null
        }
        // Once componentContextReady is true, the wrapper made at attach keeps being returned
        // after detach, when super.getContext() is null again.
        initContext()
        return componentContext
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * True when Hilt's getContext fix is disabled for this context, which keeps getContext
     * returning the wrapper after detach.
     */
    private var componentContextReady = false

    private var componentContext: ContextWrapper? = null

    /**
     * Volatile plus the lock gives double-checked creation: racing threads build at most one
     * manager, and readers that skip the lock see the assignment.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    /**
     * Lazily creates the component manager and returns its component.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private lateinit var appUiController: AppUiController

    abstract fun shouldShowBottomNav(): Boolean

    abstract fun getScreenName(): String

    fun getAnalytics(): AnalyticsTracker {
        return this.analyticsRepository
    }

    /**
     * Builds the wrapper once per instance from the host context; both onAttach overloads and
     * getContext call it, and the first call wins.
     */
    fun initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    var selectedTabId: Int? = null

    /**
     * Null arguments fall back to the defaults, so setAppUiVisibility(null, null) calls
     * updateSystemBarAppearance(false, true).
     */
    fun setAppUiVisibility(visible: Boolean? = false, visibilityButton: Boolean? = true) {
        (appUiController as MainActivity).updateSystemBarAppearance(
            visible ?: false,
            visibilityButton ?: true
        )
    }

    /**
     * An override that skips super leaves analyticsRepository unset, and onCreate then throws when
     * it tracks the screen.
     */
    open fun injectDependencies() {
        if (!injected) {
            injected = true
            // Injection runs once per instance; the component is created lazily by generatedComponent on first
            // use.
            analyticsRepository = ((generatedComponent() as BaseFragmentInjector) as FragmentComponentImpl)
                .appComponent.analyticsTrackerProvider.get()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.i(javaClass.canonicalName + " onCreate")
        super.onCreate(savedInstanceState)
        if (activity != null) {
            getAnalytics().trackScreenView(getScreenName())
        }
    }

    final override fun onStart() {
        Timber.i(javaClass.canonicalName + " onStart")
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        val mainActivity: MainActivity = appUiController as MainActivity
        val showBottomNav = shouldShowBottomNav()
        val binding = mainActivity.binding
        (binding.footerView as VennBottomNavigationView).visible = showBottomNav
        (binding.footerView as VennBottomNavigationView).visibility =
            if (showBottomNav) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The listener is replaced on every resume, so the padding rule follows whichever fragment
        // resumed last.
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentView as ConstraintLayout) { view, insets ->
            // Without the tab bar the content itself makes room for the keyboard.
            val keyboard = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // With an 800 px keyboard, bottom padding is 800 when the tab bar is hidden and 0 when
            // it is shown; the insets go back unconsumed, so child views still receive them.
            view.updatePadding(bottom = if (showBottomNav) 0 else keyboard)
            insets
        }

        // A null id leaves the bar's current selection as it is.
        if (selectedTabId != null) {
            (binding.footerView as VennBottomNavigationView).updateSelectedTab(selectedTabId!!)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val originalInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this fragment get a component-backed context instead of the
        // host's plain one.
        return originalInflater.cloneInContext(FragmentComponentManager.createContextWrapper(originalInflater, this))
    }

    final override fun onStop() {
        super.onStop()
        Timber.i(javaClass.canonicalName + " onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i(javaClass.canonicalName + " onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.i(javaClass.canonicalName + " onDestroyView")
    }

    /**
     * Each new view resets the system bars to the same defaults that setAppUiVisibility uses.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (appUiController as MainActivity).updateSystemBarAppearance(false, true)
        Timber.i(javaClass.canonicalName + " onViewCreated")
        super.onViewCreated(view, savedInstanceState)
    }

    private var injected = false

    protected lateinit var analyticsRepository: AnalyticsTracker
}
