package app.ui.base

import Cl.f_2
import Cl.j_2
import El.b_2
import Mq.i_2
import V2.w_2
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.di.FragmentComponentImpl
import app.navigation.AppUiController
import com.dorravex.android.main.MainActivity
import com.dorravex.android.main.bottomTab.VennBottomNavigationView
import g2.K_2
import io.channel.com.bumptech.glide.c_2
import timber.log.Timber

abstract class BaseFragment() : Fragment(), b_2 {

    override fun onAttach(context: Context) {
        Timber.i(javaClass.canonicalName + " onAttach")
        super.onAttach(context)
        initContext()
        injectDependencies()
        if (context is AppUiController) {
            appUiController = context
        }
    }

    /**
     * The deprecated Activity overload also runs; the check rejects a second attach with a
     * different activity when a context already exists.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val error =
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        val currentContext = componentContext
        i_2.i(currentContext == null || f_2.c(currentContext) === activity, error)
        // initContext and injectDependencies repeat here but are guarded, so a double attach
        // creates nothing twice.
        initContext()
        injectDependencies()
    }

    // Returns null before attach unless [componentContextReady] is set.
    override fun getContext(): Context? {
        // While detached and not ready, null is returned rather than building a wrapped context
        // around a null base.
        if (super.getContext() == null && !componentContextReady) {
            return null
        }
        initContext()
        return componentContext
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        w.e_2.z(this, super.getDefaultViewModelProviderFactory())

    private var componentContextReady = false

    private var componentContext: j_2? = null

    @Volatile
    private var componentManager: f_2? = null
    private val componentLock = Any()

    /**
     * Lazily creates the component manager and returns its component.
     */
    final override fun h0(): Any {
        // Double-checked locking: the volatile field makes the created manager visible to other
        // threads, and the lock ensures only one is built.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = f_2(this)
                }
            }
        }
        return componentManager!!.h0()
    }

    private lateinit var appUiController: AppUiController

    abstract fun shouldShowBottomNav(): Boolean

    abstract fun getScreenName(): String

    fun getAnalytics(): AnalyticsTracker {
        return this.analyticsRepository
    }

    fun initContext() {
        // Built once; later attaches keep the first wrapped context.
        if (componentContext == null) {
            componentContext = j_2(super.getContext(), this)
            componentContextReady = c_2.H(super.getContext())
        }
    }

    var selectedTabId: Int? = null

    fun setAppUiVisibility(visible: Boolean? = false, visibilityButton: Boolean? = true) {
        (appUiController as MainActivity).updateSystemBarAppearance(
            visible ?: false,
            visibilityButton ?: true
        )
    }

    open fun injectDependencies() {
        if (!injected) {
            injected = true
            // Injection runs once per instance; the component is created lazily by h0 on first
            // use.
            analyticsRepository = ((h0() as BaseFragmentInjector) as FragmentComponentImpl)
                .singletonComponent.analyticsRepositoryProvider.get() as AnalyticsTracker
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.i(javaClass.canonicalName + " onCreate")
        super.onCreate(savedInstanceState)
        // Screen views are tracked only when attached to an activity.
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
        // This cast throws if the host is not MainActivity, and appUiController is unset if the
        // host is not an AppUiController.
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
        // Content layout constraints are adjusted to whether the bottom navigation takes space.
        K_2.m(binding.contentView as ConstraintLayout, w_2(showBottomNav, 2))

        // A remembered tab is reapplied on each resume so the bar matches this fragment after
        // returning to it.
        if (selectedTabId != null) {
            (binding.footerView as VennBottomNavigationView).updateSelectedTab(selectedTabId!!)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val originalInflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned around the wrapped context so inflated views see the component
        // context.
        return originalInflater.cloneInContext(j_2(originalInflater, this))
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
     * System bars are reset to the default appearance for every new view before subclasses run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (appUiController as MainActivity).updateSystemBarAppearance(false, true)
        Timber.i(javaClass.canonicalName + " onViewCreated")
        super.onViewCreated(view, savedInstanceState)
    }

    private var injected = false

    protected lateinit var analyticsRepository: AnalyticsTracker
}
