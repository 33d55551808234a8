package app.homepage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import app.booking.ui.ScreenContentLambda
import config.ButtonLinker
import app.navigation.VennNavigator
import app.theme.mapping.Router
import com.dorravex.model.theme.homepage.HomepageSwitcherTheme
import com.dorravex.model.theme.homepage.HomepageThemeNavLogo

/**
 * A root screen whose tracked screen name is "home"; the selected tab comes from the tab bar item id argument.
 */
class HomepageFragment : InjectedFragment() {
    val switcherTheme by lazy { ArgumentReader(this, 2).invoke() as Boolean }
    val logoTheme by lazy { ArgumentReader(this, 0).invoke() as String? }
    /**
     * The tab bar item id argument, read on first access (onAttach).
     */
    val initialPart by lazy { ArgumentReader(this, 1).invoke() as Int? }

    override fun shouldShowBottomNav(): Boolean = true

    lateinit var router: VennNavigator

    override fun getScreenName(): String = "home"

    lateinit var buttonLinker: ButtonLinker

    /** The title the home screen's bar shows; null until the page gives one. */
    val titleState: MutableState<String?> = mutableStateOf(null)

    /** Whether the page is drawn full bleed, under the transparent bar. */
    val fullBleedState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Takes the homepage theme's fullBleed and the info config's alwaysShowStatusBar (either may be
     * null when not configured) and applies them to the system bars.
     */
    fun setFullBleedMode(fullBleed: Boolean?, alwaysShowStatusBar: Boolean?) {
        fullBleedState.value = fullBleed ?: false
        setAppUiVisibility(fullBleed, alwaysShowStatusBar)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sets the selected tab before onCreateView builds the screen, so the first frame shows it.
        val parts = initialPart
        selectedTabId = parts
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The whole UI is Compose; the fragment hands itself and this view to the home screen content (ScreenContentLambda kind 20).
        return ComposeView(context).apply {
            setContent {
                ScreenContentLambda(20, this@HomepageFragment, this)(currentComposer, 0)
            }
        }
    }

    /**
     * Exposes the lateinit router as a Router; throws if it has not been assigned yet.
     */
    fun getRouter(): Router {
        return router
    }

    /** The router under the name that the screen content lambdas call. */
    fun router(): Router = router
}
