package pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.loyalty.tiers.ImageGridLayout
import app.loyalty.tiers.ImageLayout
import app.loyalty.tiers.LoyaltySummaryLambda
import app.loyalty.tiers.ModuleComposeLambda
import app.loyalty.tiers.ModuleContentLambda
import app.loyalty.tiers.ProductComposableLambda
import app.loyalty.tiers.ProductImageModule
import app.support.HorizontalButtonStack
import app.support2.ColorUtils2
import app.account.AccountStateHolder
import app.ui.compose4.categoryModuleList
import app.ui.compose4.videoModule
import app.ui3.BasketCheckoutBar
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.shared.PageData
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.vlayout.VCategoryRow
import util.AppUtils

/**
 * One module of a config page (the homepage's and PageFragment's "vlayout" modules), drawn from
 * the page's loaded [pageData]: stacked and padded images, custom image grids, videos (cached by
 * [media3Cache]), category carousels, double labels, button stacks ([selectedIndex] is the
 * selected button), product grids and category rows (their recommended products), each by its
 * module composable; image carousels, tier image links, spacers, text boxes, delivery dates,
 * loyalty calculations, product tags, expanding texts and the loyalty card through their modules'
 * restart lambdas (the page's product, if any, for the three before the card; the card draws the
 * loyalty page's summary). A product card opens the product, its basket button the quick add,
 * its restock button the restock sheet; the row's "see all" opens its category; an image's link
 * goes to [onOpenButtonLinkerClicked]. The other module types have no composable here yet and draw
 * nothing.
 */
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
) {
    // The page has no wishlist or quantity action for product cards, so those do nothing.
    val onProductCard = { product: Any? -> onProductCardClicked((product as ProductState).id) }
    val onRestock = { product: Any? -> onSubscribeToRestockNotification((product as ProductState).id) }
    val onAddToBasket = { product: Any? -> onQuickAdd((product as ProductState).id) }
    val onLink = { link: Any? -> onOpenButtonLinkerClicked(link as LinkConfig?) }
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
        else -> Unit
    }
}
