package homescreen

import android.app.Activity
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.basket.footer.ProductCellSlotLambda
import app.compose.call
import app.coroutine.state.UserPreferences
import app.di.ConfigManager
import app.homepage.HomeScreenContent
import app.homepage.HomepageLoading
import app.homepage.HomepageModule
import app.homepage.HomepageState
import app.homepage.LoadHomepagesCoroutine
import app.homepage.ModuleItem
import app.homepage.ObservePagesCoroutine
import app.homepage.PageViewModel
import com.dorravex.model.shared.PageData
import com.dorravex.model.theme.homepage.HomepageSwitcherTheme
import com.dorravex.model.theme.homepage.HomepageThemeNavLogo
import kotlinx.coroutines.launch

/** The home tab's screen (HomepageFragment's content, app.booking.ui.ScreenContentLambda kind 20). */
object HomeScreens {

    /**
     * The home screen: the home view model loads the configured homepages ([isSecondary]: only the
     * secondary one) and reports the homepage theme's full bleed and the status bar setting to
     * [onFullBleed]; the header bar (ProductCellSlotLambda's home header: logo, settings, shop,
     * account or login, basket, switcher) sits over the pages (HomeScreenContent). Links of the
     * header and the modules go to [onLink], products to [onProduct], shares to [onShare].
     */
    @JvmStatic
    fun homeScreen(
        modifier: Modifier?,
        homepagePayload: String?,
        onLink: Function1<Any?, Unit>,
        isSecondary: Boolean,
        onFullBleed: Function2<Any?, Any?, Unit>,
        onSettings: Function0<Unit>,
        onOpenShop: Function1<Any?, Unit>,
        onAccount: Function0<Unit>,
        onLogin: Function0<Unit>,
        onBasket: Function0<Unit>,
        onChat: Function0<Unit>,
        onRestock: Function1<Any?, Unit>,
        onShare: Function1<Any?, Unit>,
        onQuickAdd: Function1<Any?, Unit>,
        onProduct: Function1<Any?, Unit>,
        onMediaGallery: Function4<Any?, Any?, Any?, Any?, Any?>,
        onWebView: Function4<Any?, Any?, Any?, Any?, Any?>,
        onSearch: Function1<Any?, Unit>,
        onView: Function1<Any?, Unit>,
        onInstagram: Function1<Any?, Unit>,
        onProductList: Function1<Any?, Unit>,
        onBlog: Function1<Any?, Unit>,
        onNumberPicker: Function1<Any?, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        composer.call {
            HomeScreen(modifier ?: Modifier, isSecondary, onLink, onFullBleed, onSettings, onOpenShop, onAccount, onLogin, onBasket, onShare, onProduct)
        }
    }

    @Composable
    private fun HomeScreen(
        modifier: Modifier,
        isSecondary: Boolean,
        onLink: Function1<Any?, Unit>,
        onFullBleed: Function2<Any?, Any?, Unit>,
        onSettings: Function0<Unit>,
        onOpenShop: Function1<Any?, Unit>,
        onAccount: Function0<Unit>,
        onLogin: Function0<Unit>,
        onBasket: Function0<Unit>,
        onShare: Function1<Any?, Unit>,
        onProduct: Function1<Any?, Unit>,
    ) {
        val viewModel: PageViewModel = viewModel()
        val activity = LocalContext.current as Activity
        val stateHolder: MutableState<HomepageState> = remember { mutableStateOf<HomepageState>(HomepageLoading) }
        val headerHidden = remember { mutableStateOf(false) }
        val logoState = remember { mutableStateOf<HomepageThemeNavLogo?>(null) }
        val switcherState = remember { mutableStateOf<HomepageSwitcherTheme?>(null) }
        val wishlistState = remember { mutableStateOf<List<HomepageModule.ProductHolder>?>(null) }
        LaunchedEffect(viewModel) {
            // The pages load in the view model's scope; the theme flags are reported at once.
            val customer = (viewModel.vennSharedPreferences as UserPreferences).customer
            val pageData = PageData(emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), null, null, customer = customer)
            viewModel.viewModelScope.launch { LoadHomepagesCoroutine(isSecondary, viewModel, pageData)() }
            viewModel.viewModelScope.launch { ObservePagesCoroutine(viewModel)(this) }
            val config = viewModel.vennConfig as ConfigManager
            onFullBleed(config.getThemeConfig().homepageTheme?.fullBleed, config.getInfoConfig().alwaysShowStatusBar)
        }
        LaunchedEffect(viewModel) { viewModel.uiState.collect { stateHolder.value = it } }
        val header = remember(viewModel) {
            ProductCellSlotLambda(stateHolder, onSettings, onOpenShop, viewModel, onAccount, onLogin, onBasket, onLink, headerHidden, logoState, switcherState)
        }
        val content = remember(viewModel) {
            HomeScreenContent(
                viewModel, activity, stateHolder, null,
                { item: ModuleItem -> onLink(item.link) },
                { }, { }, { }, { }, { }, { }, { }, { },
                { id: String -> onProduct(id) },
                { }, { }, { },
                { url: String -> onShare(url) },
                logoState, switcherState, wishlistState,
            )
        }
        Scaffold(modifier = modifier, topBar = { header(currentComposer, 0) }) { padding -> content(padding) }
    }
}
