package app.homepage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import config.ButtonLinker
import app.navigation.VennNavigator
import app.theme.mapping.Router
import com.dorravex.model.theme.homepage.HomepageSwitcherTheme
import com.dorravex.model.theme.homepage.HomepageThemeNavLogo

/**
 * A root screen whose tracked screen name is "home"; the starting page comes from an injected Int.
 */
class HomepageFragment : InjectedFragment() {
    val switcherTheme by lazy { inject(HomepageSwitcherTheme::class) }
    val logoTheme by lazy { inject(HomepageThemeNavLogo::class) }
    /**
     * Resolved on first access, so injection happens no earlier than onAttach reads it.
     */
    val initialPart by lazy { inject(Int::class) }

    override val isRootScreen: Boolean
        get() = true

    lateinit var router: VennNavigator

    override val screenName: String
        get() = "home"

    lateinit var buttonLinker: ButtonLinker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sets the starting page before onCreateView builds the pager, so the first frame shows
        // the injected page.
        val parts = initialPart
        pageIndex = parts
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The whole UI is Compose; the fragment hands itself and this view to HomepageScreen.
        return ComposeView(context).apply {
            setContent {
                HomepageScreen(fragment = this@HomepageFragment, composeView = this)
            }
        }
    }

    /**
     * Exposes the lateinit router as a Router; throws if it has not been assigned yet.
     */
    fun getRouter(): Router {
        return router
    }
}
