/*
 * Renders the current pager page as a vertically scrolling column with one HomepageModule per
 * module config in that page's list. Some callbacks are wrapped into combined lambdas, remembered
 * per config and keyed on the callbacks they call. Slots this screen doesn't handle get remembered
 * no-op lambdas. A page-link click launches runPayloadLink in the given coroutine scope to animate
 * the pager, then reports the link to onMenuCollapse.
 */
package app.homepage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.fullscreen.FullScreenController
import app.links.PageCloser
import app.modules.HomepageModule
import app.state.NavBarThemeState
import com.dorravex.model.config.Customer
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun PagerScope.HomepagePageContent(
    homepageData: Data,
    pagerState: PagerState,
    navBarTheme: NavBarThemeState,
    closePageWithLink: PageCloser,
    fullScreenFlow: FullScreenController,
    customer: Customer,
    onItemClick: (Any?) -> Unit,
    onAddToBasket: (Any?) -> Unit,
    onNavBarLinkClick: (Any?) -> Unit,
    onBasketClick: (Any?) -> Unit,
    onBasketLinkClick: (Any?, Any?, Any?, Any?) -> Unit,
    coroutineScope: CoroutineScope,
    onMenuCollapse: (Any?) -> Unit,
    onQuantityChange: (Any?, Any?, Any?, Any?) -> Unit,
    onProductSearch: (Any?) -> Unit,
    onPullToRefresh: () -> Unit,
    onDismiss: (Any?) -> Unit,
    onNavigateToPage: (Any?) -> Unit,
    onNavigateConnection: (Any?) -> Unit,
    onScrollReset: (Any?) -> Unit,
    onModuleEvent: (Any?) -> Unit,
    onModuleResult: (Any?) -> Unit,
) {
    // The scroll state is remembered once here and not keyed by page, so the scroll offset carries
    // over when the pager changes page.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // items must have an entry for every pager page index; all configs of the page are
        // composed at once, not lazily.
        homepageData.items[pagerState.currentPage].forEachIndexed { _, config ->
            val onBasketItemAction = remember(onAddToBasket, onNavBarLinkClick) {
                { value: Any? ->
                    onAddToBasket(value)
                    // One value goes to both callbacks, basket first and then the nav-bar link.
                    onNavBarLinkClick(value)
                }
            }
            // A new wrapper is created only when onAddToBasket changes, so HomepageModule sees a
            // stable callback between recompositions.
            val onAddToBasketCallback = remember(onAddToBasket) {
                { value: Any? -> onAddToBasket(value) }
            }
            val onQuantityTextChange = remember(onAddToBasket, onNavBarLinkClick) {
                { first: Any?, second: Any? ->
                    onAddToBasket(first)
                    // The two-argument form splits its inputs: first goes to onAddToBasket and
                    // second goes to onNavBarLinkClick.
                    onNavBarLinkClick(second)
                }
            }
            // Links with a page payload move the pager to that page.
            val onPageLinkClick = remember(coroutineScope, pagerState, onMenuCollapse) {
                { link: LinkConfig ->
                    coroutineScope.launch { runPayloadLink(link, pagerState) }
                    // Runs at once, without waiting for the launched animation, and also for links
                    // that have no payload.
                    onMenuCollapse(link)
                }
            }
            // The arguments are positional, so their order must match HomepageModule's parameters
            // exactly; onItemClick fills two separate slots.
            HomepageModule(
                config,
                pagerState.currentPage,
                homepageData.data,
                homepageData.userPageInputData,
                navBarTheme,
                closePageWithLink,
                fullScreenFlow,
                customer,
                onItemClick,
                onBasketItemAction,
                onBasketClick,
                onAddToBasketCallback,
                onQuantityTextChange,
                onBasketLinkClick,
                onPageLinkClick,
                onQuantityChange,
                remember { { _: Any? -> } },
                onProductSearch,
                remember { { _: Any?, _: Any? -> } },
                onPullToRefresh,
                onDismiss,
                onNavigateToPage,
                onNavigateConnection,
                onScrollReset,
                remember(onModuleEvent) { { value: Any? -> onModuleEvent(value) } },
                remember { {} },
                remember { {} },
                remember { {} },
                remember { { _: Any? -> } },
                onItemClick,
                remember { { _: Any? -> } },
                remember { { _: Any? -> } },
                remember { { _: Any?, _: Any? -> } },
                onModuleResult,
            )
        }
    }
}
