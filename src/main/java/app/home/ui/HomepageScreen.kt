package app.home.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.di.LocaleResolver
import app.homepage.HomepageData
import app.homepage.HomepageModule
import app.homepage.ModuleItem
import app.loyalty.tiers.ImageGridLayout
import app.loyalty.tiers.ImageLayout
import app.pricing.PriceFormatter
import app.support2.ColorUtils2
import com.dorravex.model.config.Customer
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.shared.PageData
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig
import config.VennConfig
import currency.PriceCurrencyHandler
import util.AppUtils

/**
 * The loaded home page: one page per configured homepage (swiped sideways, the settled page
 * becoming the view model's tab), each a scrolling column of its modules over the page data.
 * A module's link reaches [onItemClick] with the module, a product card [onProductOpened] with
 * the product's id, its wishlist button [onAddToWishlistClicked]; the wishlisted products of the
 * page data are reported to [onWishlistChanged] as they change.
 *
 * The modules drawn are those whose composables the app has: the stacked image, the custom image
 * grid, the product grid (recommendations) and the category row; the other module types have no
 * renderer yet and take no space.
 */
@Composable
fun HomepageScreen(
    data: HomepageData,
    vennConfig: VennConfig,
    localeResolver: LocaleResolver,
    pageTitle: String?,
    onItemClick: (ModuleItem) -> Unit,
    priceCurrencyHandler: PriceCurrencyHandler,
    priceFormatter: PriceFormatter,
    customer: Customer?,
    onTabChange: (Int) -> Unit,
    onWishlistChanged: (List<HomepageModule.ProductHolder>?) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onTabClick: (Int) -> Unit,
    onSearchChanged: (HomepageModule.SearchPosition) -> Unit,
    onFilterChanged: (List<HomepageModule.SearchOption.FacetGroup>) -> Unit,
    onSortChanged: (Int) -> Unit,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onAddToWishlistRequested: () -> Unit,
    onWishlistToggle: (Boolean) -> Unit,
    onProductOpened: (String) -> Unit,
    onBannerClicked: (String) -> Unit,
    onLinkClicked: (String) -> Unit,
    onCloseRequested: (Boolean) -> Unit,
    onShareRequested: (String) -> Unit,
) {
    // The page count follows the latest data (the pager keeps its first count lambda).
    val pageCount = rememberUpdatedState(data.items.size)
    val pagerState = rememberPagerState { pageCount.value }
    // The settled page is the homepage shown: its switcher, logo and bar theme follow it.
    LaunchedEffect(pagerState.settledPage) { onTabChange(pagerState.settledPage) }
    LaunchedEffect(data.pageData.wishlistItems) {
        onWishlistChanged(data.pageData.wishlistItems.values.flatten().map { HomepageModule.ProductHolder(it) })
    }
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            itemsIndexed(data.items.getOrNull(page).orEmpty()) { _, module ->
                HomepageModuleContent(
                    module = module,
                    pageData = data.pageData,
                    onLink = { link -> onItemClick(ModuleItem(module, link)) },
                    onProduct = { product -> onProductOpened(product.id) },
                    onWishlist = onAddToWishlistClicked,
                )
            }
        }
    }
}

/** One module of a home page, by its type; types without a renderer draw nothing. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun HomepageModuleContent(
    module: ModuleConfig,
    pageData: PageData,
    onLink: (LinkConfig?) -> Unit,
    onProduct: (ProductState) -> Unit,
    onWishlist: (ProductState) -> Unit,
) {
    val onProductCard: Function1<Any?, Unit> = { (it as? ProductState)?.let(onProduct) }
    val onWishlistClick: Function1<Any?, Unit> = { (it as? ProductState)?.let(onWishlist) }
    val onLinkClick: Function1<Any?, Unit> = { onLink(it as LinkConfig?) }
    val none: Function1<Any?, Unit> = { }
    val noQuantity: Function2<Any?, Any?, Unit> = { _, _ -> }
    when (module.moduleType) {
        ModuleType.VStackImage -> ImageLayout(module) { link -> onLink(link) }
        ModuleType.VCustomImageGrid -> ImageGridLayout(module, pageData.customImageGridList, onLink) { item -> onLink(item.link) }
        ModuleType.VProductGrid -> ColorUtils2.ProductRecommendations(
            0, currentComposer, module, pageData.recommendedListState,
            onProductCard, onWishlistClick, none, none, onLinkClick, none, noQuantity,
        )
        ModuleType.VCategoryRow -> AppUtils.WishlistRecommendations(
            module, pageData.recommendedListState,
            onProductCard, onWishlistClick, none, noQuantity, none, none, onLinkClick, none,
            currentComposer, 0,
        )
        else -> Unit
    }
}
