package app.basket

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.support2.ColorUtils2
import app.theme.mapping.FragmentStyle
import app.theme.mapping.Router
import com.dorravex.model.theme.login.LoginScreenType
import com.dorravex.model.theme.login.ToolbarStyle
import config.ButtonLinker

/**
 * The brands screen that the navigator's showBrands opens: the brand menus ([ColorUtils2.BrandsScreen])
 * in the fragment style and for the tab bar item that the navigator puts in the arguments. Its
 * Hilt base ([HiltBaseFragment]) sets the router and the button linker.
 */
class BrandsFragment : HiltBaseFragment() {

    lateinit var brandsTabListener: Router

    lateinit var buttonLinker: ButtonLinker

    private val tabBarItemId = lazy { FragmentArgumentReader(this, 0).invoke() as Int? }

    private val fragmentStyle = lazy { FragmentStyle.valueOf(FragmentArgumentReader(this, 1).invoke() as String) }

    override fun getScreenName(): String = "brands"

    override fun shouldShowBottomNav(): Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        selectedTabId = tabBarItemId.value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // A null view model with changed 0 makes the screen take the default one from the
                // fragment's view model store.
                ColorUtils2.BrandsScreen(
                    null,
                    fragmentStyle.value,
                    { buttonLinker.handleLink(it) },
                    { brandsTabListener.goBack() },
                    { brandsTabListener.showAccount(ToolbarStyle.BackButton, null, true) },
                    { brandsTabListener.showLoginScreen(ToolbarStyle.BackButton, LoginScreenType.AccountLogin) },
                    { brandsTabListener.showCategoryProducts(it, null) },
                    currentComposer,
                    0,
                )
            }
        }
}
