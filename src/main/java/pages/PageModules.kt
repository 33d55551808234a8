package pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.account.AccountStateHolder
import app.account.AccountTextField
import app.booking.ui.ComposeActionHandler
import app.brands.ProductQuantityPicker
import app.compose.product.ActionBinding
import app.dordatec.support.CommonHelpers
import app.loyalty.tiers.ImageGridLayout
import app.loyalty.tiers.ImageLayout
import app.loyalty.tiers.LoyaltySummaryLambda
import app.loyalty.tiers.ModuleComposeLambda
import app.loyalty.tiers.ModuleContentLambda
import app.loyalty.tiers.ProductComposableLambda
import app.loyalty.tiers.ProductImageModule
import app.loyalty.tiers.ProductNote
import app.loyalty.tiers.ProductRecommendationsSection
import app.loyalty.tiers.RelatedProductsRow
import app.pricing.PriceFormatter
import app.product.cell.ProductCellHost
import app.product.ui3.OptionsSelectorModule
import app.product.ui3.ProductRelationsModule
import app.product.ui3.SingleVariationSelectorModule
import app.support.HorizontalButtonStack
import app.support.loyaltyNextTier
import app.support2.ColorUtils2
import app.ui.compose4.categoryModuleList
import app.ui.compose4.videoModule
import app.ui3.BasketCheckoutBar
import com.dorravex.model.api.product.RelatedProduct
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.config.TierPointsRequirements
import com.dorravex.model.shared.PageData
import com.dorravex.model.shared.UserPageInputData
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.model.vlayout.VCategoryGrid
import com.dorravex.model.vlayout.VCategoryRow
import com.dorravex.model.vlayout.VCountdown
import com.dorravex.model.vlayout.VExpandingProductList
import com.dorravex.model.vlayout.VLoyaltyPointsCalculator
import com.dorravex.model.vlayout.VLoyaltyRewardsCarousel
import com.dorravex.model.vlayout.VProductInfoBar
import com.dorravex.model.vlayout.VProductRecommendations
import com.dorravex.model.vlayout.VRelatedProductsCarousel
import com.dorravex.model.vlayout.VRelatedProductsGrid
import com.dorravex.model.vlayout.VRelatedProductsSelector
import com.dorravex.model.vlayout.VReviewCards
import countdown.CountdownComposables
import currency.PriceCurrencyHandler
import expandinglist.ExpandingProductList
import infobar.CountrySettingsItem
import locals.LocalInfoConfig
import loyalty.LoyaltyRewardsActions
import loyalty.LoyaltyRewardsCarousel
import reviews.ReviewCard
import spacing.padding
import util.AppUtils
import util.applyBackground
import vlayout.LoyaltyPointsLabel

/**
 * One module of a config page (the homepage's and PageFragment's "vlayout" modules), drawn from
 * the page's loaded [pageData]: stacked and padded images, custom image grids, videos (cached by
 * [media3Cache]), category carousels and grids, double labels, button stacks ([selectedIndex] is
 * the selected button), product grids, category rows, product recommendations and expanding
 * product lists (their recommended products), blog post carousels, countdowns, each by its module
 * composable; image carousels, tier image links, spacers, text boxes, delivery dates, loyalty
 * calculations, product tags and expanding texts through their modules' restart lambdas.
 * A product page's modules draw the page's product: the info bar (priced by [priceCurrencyHandler]
 * and [priceFormatter]), the quantity picker, the single variation and options selectors, the
 * product note (the choices and the note kept by the module), its reviews, tags, relations and
 * related products. The loyalty page's modules draw its loyalty summary: the card, the tier title,
 * the points summary, the next tier's requirements, the rewards carousel and the virtual wallet
 * card (with the page's wallet pass); the points calculator shows its labels.
 * A product card opens the product, its basket button (and the quantity picker's) the quick add,
 * its restock button (and a sold-out variation's) the restock sheet; the row's "see all" and a
 * category grid's cell open their category; an image's, a blog post's, a web link's and the wallet
 * pass's link go to [onOpenButtonLinkerClicked]. The other module types have no composable and draw
 * nothing (the README names them).
 */
@OptIn(ExperimentalLayoutApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun PageModule(
    moduleConfig: ModuleConfig,
    pageData: PageData,
    onOpenButtonLinkerClicked: (LinkConfig?) -> Unit,
    onOpenCategory: (String) -> Unit,
    onClickInstagramPost: (String) -> Unit,
    onProductCardClicked: (String) -> Unit,
    onQuickAdd: (String) -> Unit,
    onSubscribeToRestockNotification: (String) -> Unit,
    onNumberPickerClicked: (Any?) -> Unit,
    selectedIndex: Int,
    media3Cache: AccountStateHolder,
    priceCurrencyHandler: PriceCurrencyHandler,
    priceFormatter: PriceFormatter,
) {
    // The page has no wishlist or quantity action for product cards, so those do nothing.
    val onProductCard = { product: Any? -> onProductCardClicked((product as ProductState).id) }
    val onRestock = { product: Any? -> onSubscribeToRestockNotification((product as ProductState).id) }
    val onAddToBasket = { product: Any? -> onQuickAdd((product as ProductState).id) }
    val onLink = { link: Any? -> onOpenButtonLinkerClicked(link as LinkConfig?) }
    // A web address (a label's link) opens in the web view.
    val onOpenWebView = { url: Any?, _: Any?, _: Any?, _: Any? -> onOpenButtonLinkerClicked(LinkConfig(LinkConfigType.Url, payload = url as String?)) }
    val onRelatedProduct = { related: RelatedProduct -> related.productId?.let(onProductCardClicked); Unit }
    val product = pageData.productState
    // The products a module's recommendations loaded (keyed by the module's uuid).
    val recommended = pageData.recommendedListState.entries.firstOrNull { it.key.uuid == moduleConfig.uuid }
    when (moduleConfig.moduleType) {
        ModuleType.VStackImage -> ImageLayout(moduleConfig) { onOpenButtonLinkerClicked(it) }
        // A grid item without an image url opens no post.
        ModuleType.VCustomImageGrid -> ImageGridLayout(moduleConfig, pageData.customImageGridList, onOpenButtonLinkerClicked) { item ->
            item.imageUrl?.let(onClickInstagramPost)
        }
        ModuleType.VCategoriesCarousel -> categoryModuleList(moduleConfig, pageData.categoryList as Map<Any, Any>) { id ->
            id?.let(onOpenCategory)
        }
        ModuleType.VDoubleLabel -> BasketCheckoutBar.ModuleDoubleLabel(moduleConfig)
        // The player hands its LinkConfig to the callback videoModule types as a string one.
        ModuleType.VVideoPlayer -> videoModule(
            moduleConfig, pageData.productState, pageData.customer, media3Cache, onOpenButtonLinkerClicked as (String?) -> Unit,
        )
        ModuleType.VImageWithPadding -> ProductImageModule.renderProductImage(moduleConfig, pageData.productState, onOpenButtonLinkerClicked)
        ModuleType.VHorizontalStackButton -> HorizontalButtonStack(
            moduleConfig, selectedIndex, onLink, currentComposer, 0,
        )
        ModuleType.VProductGrid -> ColorUtils2.ProductRecommendations(
            0, currentComposer, moduleConfig, pageData.recommendedListState, onProductCard, { _: Any? -> }, onRestock,
            onAddToBasket, onLink, onNumberPickerClicked, { _: Any?, _: Any? -> },
        )
        ModuleType.VCategoryRow -> AppUtils.WishlistRecommendations(
            moduleConfig,
            pageData.recommendedListState,
            onProductCard,
            { _: Any? -> },
            onRestock,
            { _: Any?, _: Any? -> },
            { row: Any? -> (row as VCategoryRow).categoryId?.let(onOpenCategory) },
            onAddToBasket,
            onLink,
            onNumberPickerClicked,
            currentComposer,
            0,
        )
        ModuleType.VImageCarousel -> ModuleContentLambda(moduleConfig, onOpenButtonLinkerClicked, 0, 0).invoke(currentComposer, 0)
        ModuleType.VLoyaltyTierImageLinks -> ModuleContentLambda(moduleConfig, onOpenButtonLinkerClicked, 0, 1).invoke(currentComposer, 0)
        ModuleType.VDeliveryDateInfo -> ModuleComposeLambda(moduleConfig, 0, 0).invoke(currentComposer, 0)
        ModuleType.VSpacer -> ModuleComposeLambda(moduleConfig, 0, 2).invoke(currentComposer, 0)
        ModuleType.VTextBox -> ModuleComposeLambda(moduleConfig, 0, 3).invoke(currentComposer, 0)
        ModuleType.VLoyaltyCalculation -> ProductComposableLambda(moduleConfig, pageData.productState, 0, 0).invoke(currentComposer, 0)
        ModuleType.VProductTags -> ProductComposableLambda(moduleConfig, pageData.productState, 0, 1).invoke(currentComposer, 0)
        ModuleType.VExpandingTextView -> ProductComposableLambda(moduleConfig, pageData.productState, 0, 2).invoke(currentComposer, 0)
        // The loyalty card, once the loyalty page's summary has loaded.
        ModuleType.VLoyaltyBarcodeCard -> pageData.loyaltySummary?.let { LoyaltySummaryLambda(moduleConfig, it, 0, 1).invoke(currentComposer, 0) }
        // The loyalty page's summary: the tier title, the points and the next tier (its
        // requirements from the config's loyalty info, the points left as the store's currency).
        ModuleType.VLoyaltyTierTitle -> pageData.loyaltySummary?.let { LoyaltySummaryLambda(moduleConfig, it, 0, 0).invoke(currentComposer, 0) }
        ModuleType.VLoyaltyPointsSummary -> CommonHelpers.LoyaltyPointsSummaryModule(
            moduleConfig, pageData.currentLocale, pageData.loyaltySummary, onOpenWebView,
        )
        ModuleType.VLoyaltyNextTierRequirements -> loyaltyNextTier(moduleConfig, pageData.loyaltySummary, pageData.selectedCurrencyCode) { tier ->
            onOpenButtonLinkerClicked((tier as TierPointsRequirements).link)
        }
        ModuleType.VLoyaltyRewardsCarousel -> pageData.loyaltySummary?.let { summary ->
            var selectedReward by remember { mutableStateOf<String?>(null) }
            LoyaltyRewardsCarousel(
                Modifier.fillMaxWidth(),
                moduleConfig.newAttributes as VLoyaltyRewardsCarousel,
                summary.rewards,
                selectedReward,
                LoyaltyRewardsActions { selectedReward = it.id },
            )
        }
        ModuleType.VLoyaltyPointsCalculator -> (moduleConfig.newAttributes as VLoyaltyPointsCalculator).let { calculator ->
            LoyaltyPointsLabel(Modifier.fillMaxWidth().padding(calculator.padding), calculator, null)
        }
        // The add-to-wallet label opens the pass's save link outside the app.
        ModuleType.VVirtualWalletCard -> ProductCellHost.renderWalletCard(moduleConfig, pageData.loyaltySummary, pageData.walletInfo) { url ->
            onOpenButtonLinkerClicked(LinkConfig(LinkConfigType.Url, payload = url, payloadAndroid = "forceBrowser"))
        }
        ModuleType.VBlogPostCarousel -> AppUtils.BlogPostCarouselModule(moduleConfig, pageData.blogPostList) { post ->
            post.id?.let { onOpenButtonLinkerClicked(LinkConfig(LinkConfigType.Blog, payload = it)) }
        }
        ModuleType.VCategoryGrid -> pageData.categoryList.entries.firstOrNull { it.key == moduleConfig.uuid }?.let { categories ->
            // Two cells a row, as tall as its cells (the page's list scrolls).
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxWidth().heightIn(max = 2000.dp),
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                userScrollEnabled = false,
                content = ComposeActionHandler(categories, moduleConfig.newAttributes as VCategoryGrid, { category: Any? ->
                    onOpenCategory((category as com.dorravex.model.api.Category).id)
                }, 20) as LazyGridScope.() -> Unit,
            )
        }
        ModuleType.VCountdown -> (moduleConfig.newAttributes as VCountdown).let { countdown ->
            val modifier = Modifier.fillMaxWidth().applyBackground(countdown.backgroundColor?.color, RectangleShape).padding(vertical = 8.dp)
            CountdownComposables.countdown(
                countdown.link?.let { link -> modifier.clickable { onOpenButtonLinkerClicked(link) } } ?: modifier, countdown, product,
            )
        }
        ModuleType.VProductRecommendations -> (moduleConfig.newAttributes as VProductRecommendations).let { recommendations ->
            recommended?.takeIf { it.value.isNotEmpty() }?.let { products ->
                Column(Modifier.applyBackground(recommendations.productRecommendationBackground?.color, RectangleShape).padding(horizontal = recommendations.padding.dp)) {
                    ProductRecommendationsSection(
                        recommendations, 160f, products, onProductCard, { _: Any? -> }, onAddToBasket, onRestock, { _: Any?, _: Any? -> }, onLink, onNumberPickerClicked,
                    ).invoke((moduleConfig.height ?: 300).dp)
                }
            }
        }
        ModuleType.VExpandingProductList -> product?.let {
            ExpandingProductList(moduleConfig.newAttributes as VExpandingProductList, recommended?.value, it) { tapped -> onProductCardClicked(tapped.id) }
        }
        ModuleType.VReviewCards -> {
            val reviews = pageData.judgeMeResponseState?.reviews.orEmpty()
            if (reviews.isNotEmpty()) {
                LazyRow { items(reviews) { review -> ReviewCard(moduleConfig.newAttributes as VReviewCards, review) } }
            }
        }
        ModuleType.VProductTagCarousel -> product?.let {
            ActionBinding(moduleConfig.newAttributes, ArrayList(it.product?.tagsSeparated.orEmpty()), 0, 11).invoke(currentComposer, 0)
        }
        ModuleType.VProductRelations -> ProductRelationsModule(moduleConfig, product) { relation ->
            relation.productId?.let(onProductCardClicked)
        }
        ModuleType.VRelatedProductsCarousel -> product?.let {
            AccountTextField.renderRelatedProducts(moduleConfig.newAttributes as VRelatedProductsCarousel, it.relatedProductIds, it.id, onRelatedProduct)
        }
        ModuleType.VRelatedProductsSelector -> product?.let {
            val selector = moduleConfig.newAttributes as VRelatedProductsSelector
            LazyRow(
                Modifier.fillMaxWidth().applyBackground(selector.backgroundColor?.color, RectangleShape).padding(selector.padding),
                horizontalArrangement = Arrangement.spacedBy(selector.itemSpacing.dp),
                content = ComposeActionHandler(it.relatedProductIds, selector, onRelatedProduct, 21) as LazyListScope.() -> Unit,
            )
        }
        // The first seeMoreLimit related products (all without a limit), then "+N" shows the rest.
        ModuleType.VRelatedProductsGrid -> product?.takeIf { it.relatedProductIds.isNotEmpty() }?.let {
            val grid = moduleConfig.newAttributes as VRelatedProductsGrid
            val count = it.relatedProductIds.size
            val limit = minOf(grid.seeMoreLimit ?: count, count)
            val shown = remember { mutableIntStateOf(limit) }
            val showSeeMore = remember { mutableStateOf(limit < count) }
            val expanded = remember { mutableStateOf(false) }
            FlowRow(
                Modifier.fillMaxWidth().applyBackground(grid.backgroundColor, RectangleShape).padding(grid.padding),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                maxItemsInEachRow = grid.maxItemsInRow ?: Int.MAX_VALUE,
            ) {
                RelatedProductsRow(it, shown.intValue, grid, onRelatedProduct, showSeeMore, expanded, shown)
            }
        }
        // The chosen variation, options, quantity and note stay with the module (the page keeps none).
        ModuleType.VProductInfoBar -> product?.let {
            val bar = moduleConfig.newAttributes as VProductInfoBar
            CountrySettingsItem.ProductInfoBar(
                Modifier.fillMaxWidth().padding(horizontal = bar.padding.dp), bar, it, priceCurrencyHandler, priceFormatter,
                it.getProductVariationStateForPricing(null, pageData.customer, LocalInfoConfig.current), false,
            )
        }
        ModuleType.VSingleVariationSelector -> product?.let {
            var selected by remember { mutableStateOf<ProductVariationState?>(null) }
            SingleVariationSelectorModule(
                moduleConfig = moduleConfig,
                isQuickShop = false,
                productState = it,
                selectedVariation = selected,
                onVariationSelected = { variation -> selected = variation },
                onRestockNotificationClicked = { _ -> onSubscribeToRestockNotification(it.id) },
            )
        }
        ModuleType.VOptionsSelector -> product?.let {
            var selectedOptions by remember { mutableStateOf(emptyMap<String, String>()) }
            OptionsSelectorModule(
                moduleConfig, it, pageData.optionsSelector, selectedOptions,
                { option, value -> selectedOptions = selectedOptions + (option to value) },
                { _ -> onSubscribeToRestockNotification(it.id) },
            )
        }
        ModuleType.VProductQuantityPicker -> product?.let {
            var quantity by remember { mutableIntStateOf(1) }
            ProductQuantityPicker(
                moduleConfig, it, UserPageInputData(ctaQuantity = quantity),
                { if (quantity > 1) quantity-- }, { quantity++ }, { onQuickAdd(it.id) }, onLink, { _: Any? -> },
            )
        }
        ModuleType.VProductNote -> product?.let {
            var note by remember { mutableStateOf(it.note) }
            ProductNote(moduleConfig, it.copy(note = note)) { text -> note = text }
        }
        else -> Unit
    }
}
