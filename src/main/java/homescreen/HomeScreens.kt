/*
 * Drives the homepage from a PageViewModel obtained from the composition's ViewModel owner. A
 * launched effect applies the homepage theme's full-bleed setting and starts loading the
 * homepages. The composable meanwhile collects the view model's uiState and redraws whenever it
 * changes. Until that state is HomepageData, only a centred loading indicator shows. After that
 * the bar and the pager read everything from that data, and user actions leave only through the
 * callbacks.
 */
package homescreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.wrappers.HomepageScreenContent
import app.di.ConfigManager
import app.homepage.HomepageData
import app.homepage.LoadHomepagesCoroutine
import app.homepage.PageViewModel
import app.ui.theme.VennTheme
import com.dorravex.model.shared.PageData
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import loading.LoadingIndicator
import locals.LocalThemeConfig
import pages.PageModule

/** The screens of the homepage. */
object HomeScreens {

    /**
     * The homepage of HomepageFragment (ScreenContentLambda kind 20): the configured homepages
     * (only the secondary one when [isSecondaryHomepage]) are loaded into the homepage's
     * PageViewModel, the system bars follow the homepage theme's full bleed, and once loaded the
     * homepage bar (logo, settings, shop, account, basket and blog buttons) sits over a pager of
     * the homepages, each a column of its modules; [homepagePayload] is the index of the page
     * shown first. The other callbacks are the modules' destinations.
     */
    @Composable
    fun homeScreen(
        modifier: Modifier?,
        homepagePayload: String?,
        onOpenButtonLinkerClicked: (Any?) -> Unit,
        isSecondaryHomepage: Boolean,
        setFullBleedMode: (Any?, Any?) -> Unit,
        onSettingsClicked: () -> Unit,
        onShopClicked: (Any?) -> Unit,
        onAccountClicked: () -> Unit,
        onLoginClicked: () -> Unit,
        onBasketClicked: () -> Unit,
        onChatClicked: () -> Unit,
        onSubscribeToRestockNotification: (Any?) -> Unit,
        onShareUrlClicked: (Any?) -> Unit,
        onQuickAdd: (Any?) -> Unit,
        onProductCardClicked: (Any?) -> Unit,
        onGalleryImageClicked: Function4<Any?, Any?, Any?, Any?, Any?>,
        onOpenWebView: Function4<Any?, Any?, Any?, Any?, Any?>,
        onSearchBarSearch: (Any?) -> Unit,
        onOpenTerms: (Any?) -> Unit,
        onClickInstagramPost: (Any?) -> Unit,
        onOpenCategory: (Any?) -> Unit,
        onOpenBlogPost: (Any?) -> Unit,
        onNumberPickerClicked: (Any?) -> Unit,
    ) {
        // viewModel() returns the same instance on every recomposition under one
        // ViewModelStoreOwner, so loaded homepages survive recomposition.
        val viewModel: PageViewModel = viewModel()
        // The as cast throws ClassCastException when vennConfig is not a ConfigManager, so that
        // type is a precondition of this screen.
        val config = viewModel.vennConfig as ConfigManager
        // Keyed on isSecondaryHomepage, the block runs on first composition and again only when
        // that flag changes, cancelling the previous run; other recompositions do not reload.
        LaunchedEffect(isSecondaryHomepage) {
            setFullBleedMode(config.getThemeConfig().homepageTheme?.fullBleed, config.getInfoConfig().alwaysShowStatusBar)
            val customer = viewModel.vennSharedPreferences.customer
            // The load starts from page data whose maps are all empty and whose two nullable
            // fields are null; only the stored customer is filled in.
            val pageData = PageData(emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), null, null, customer = customer)
            // The loader is built and invoked inside the effect's coroutine, so it starts after
            // composition and never during it.
            LoadHomepagesCoroutine(isSecondaryHomepage, viewModel, pageData)()
        }
        val state by viewModel.uiState.collectAsState()
        // Any uiState that is not HomepageData maps to null, which keeps the loading branch
        // showing.
        val data = state as? HomepageData
        VennTheme(viewModel.vennConfig) {
            Box((modifier ?: Modifier).fillMaxSize()) {
                if (data == null) {
                    LoadingIndicator(Modifier.align(Alignment.Center), LocalThemeConfig.current.loadingIndicatorColor.color)
                } else {
                    Column(Modifier.fillMaxSize()) {
                        // The bar's logo fills the height it is given: the bar gets a top bar's height.
                        Box(Modifier.fillMaxWidth().height(56.dp), propagateMinConstraints = true) {
                        // The account lambda reads the stored customer at tap time, so a sign-in
                        // that happens after composition still leads to the account.
                        HomepageScreenContent(
                            data.navLogo,
                            config,
                            onSettingsClicked,
                            { onShopClicked(false) },
                            // A signed-in customer goes to the account, anyone else to the login.
                            { if (viewModel.vennSharedPreferences.customer != null) onAccountClicked() else onLoginClicked() },
                            onBasketClicked,
                            data.themeSwitcher,
                            onBasketClicked,
                            data.basketItemCount,
                            { onOpenButtonLinkerClicked(LinkConfig(LinkConfigType.Blogs)) },
                        )
                        }
                        // The payload is parsed and clamped to a valid page index. With 3 pages,
                        // "2" gives 2, "7" gives 2, and "abc" or null gives 0. With no pages,
                        // maxOf makes the range 0..0 rather than 0..-1, which coerceIn would
                        // reject with an exception, so the result is 0.
                        val initialPage = (homepagePayload?.toIntOrNull() ?: 0).coerceIn(0, maxOf(data.items.size - 1, 0))
                        // The initial page is used only when the state is first created, so a
                        // later payload change does not move the pager; the page count lambda
                        // follows data.items.size.
                        val pagerState = rememberPagerState(initialPage) { data.items.size }
                        // weight(1f) gives the pager all the height left below the 56dp bar.
                        HorizontalPager(pagerState, Modifier.fillMaxWidth().weight(1f)) { page ->
                            LazyColumn(Modifier.fillMaxSize()) {
                                // Each module also receives its page index, so a module knows
                                // which homepage it sits on.
                                items(data.items[page]) { module ->
                                    PageModule(
                                        module,
                                        data.pageData,
                                        { link: LinkConfig? -> onOpenButtonLinkerClicked(link) },
                                        { id: String -> onOpenCategory(id) },
                                        { url: String -> onClickInstagramPost(url) },
                                        { id: String -> onProductCardClicked(id) },
                                        { id: String -> onQuickAdd(id) },
                                        { id: String -> onSubscribeToRestockNotification(id) },
                                        onNumberPickerClicked,
                                        page,
                                        viewModel.accountStateHolder,
                                        viewModel.priceCurrencyHandler,
                                        viewModel.priceFormatter,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
