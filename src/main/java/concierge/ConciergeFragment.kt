/*
 * Shows the concierge screen as a Compose view. Dependencies come from the fragment's generated
 * component, the companion container id is looked up when the fragment attaches, and the content
 * is drawn from the concierge theme inside VennTheme. injectDependencies has to set the fields
 * before onCreateView reads vennConfig.
 */
package concierge

import com.dorravex.android.R

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.booking.ui.ScreenContentLambda
import app.di.FragmentComponentImpl
import androidx.fragment.app.FragmentContainerView
import app.navigation.VennNavigator
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.homepage.ConciergeTheme
import app.analytics.AnalyticsTracker
import app.ui.base.BaseFragment
import app.ui.theme.VennTheme
import config.ButtonLinker
import config.VennConfig
import preferences.VennSharedPreferences

class ConciergeFragment : BaseFragment() {

    /**
     * This and the other lateinit fields throw UninitializedPropertyAccessException if they are
     * read before injectDependencies sets them.
     */
    lateinit var vennConfig: VennConfig
    lateinit var vennAnalytics: AnalyticsTracker
    lateinit var vennSharedPreferences: VennSharedPreferences
    lateinit var appState: VennNavigator
    /** Follows the concierge's link buttons. */
    lateinit var buttonLinker: ButtonLinker

    override fun getScreenName(): String = "Concierge"

    override fun shouldShowBottomNav(): Boolean = true

    val isTransparent = true

    var containerId: Int? = null

    /**
     * Runs once, on first access, against the hosting activity; the !! throws if the activity has
     * no companionContainer view.
     */
    private val lazyContainerId: Lazy<Int> = lazy {
        requireActivity().findViewById<FragmentContainerView>(R.id.companionContainer)!!.id
    }

    /** Fills the fields above from the fragment's component, as the fragment's Hilt base would. */
    override fun injectDependencies() {
        super.injectDependencies()
        // Returns early once vennConfig is set, so repeated calls keep the first instances instead
        // of pulling new ones.
        if (::vennConfig.isInitialized) return
        // Throws ClassCastException if the generated component is not a FragmentComponentImpl.
        val component = generatedComponent() as FragmentComponentImpl
        vennConfig = component.appComponent.vennConfigProvider.get()
        vennAnalytics = component.appComponent.analyticsTrackerProvider.get()
        vennSharedPreferences = component.appComponent.vennSharedPreferencesProvider.get()
        appState = component.featureComponent.createRouter()
        // The router provider's result is cast to ButtonLinker, and the cast throws if it is some
        // other type.
        buttonLinker = component.featureComponent.routerProvider.get() as ButtonLinker
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Forces the lazy lookup at attach time, so the activity's layout must already contain
        // companionContainer by then.
        containerId = lazyContainerId.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // Picks the concierge theme from the theme and info config for the Concierge screen;
            // the cast throws if the theme that comes back is not a ConciergeTheme.
            val theme = VennStyles.getTheme(
                vennConfig.themeConfig.conciergeTheme,
                vennConfig.infoConfig,
                ScreenConfigurations.Concierge
            ).theme as ConciergeTheme
            setContent {
                VennTheme(
                    vennConfig = vennConfig,
                ) {
                    // The concierge's links and close button (ScreenContentLambda kind 7).
                    ScreenContentLambda(7, theme, this@ConciergeFragment)(currentComposer, 0)
                }
            }
        }
    }
}
