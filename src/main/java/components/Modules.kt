package components

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.account.AccountStateHolder
import app.core.ClickModifiers
import app.loyalty.tiers.ImageGridLayout
import app.loyalty.tiers.ImageLayout
import app.loyalty.tiers.ProductNote
import app.pricing.PriceFormatter
import app.product.ui3.SingleVariationSelectorModule
import app.productpage.PdpState
import app.support2.ColorUtils2
import app.ui3.BasketCheckoutBar
import com.dorravex.model.config.Customer
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.shared.PageData
import com.dorravex.model.shared.UserPageInputData
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.vlayout.VReviewCards
import currency.PriceCurrencyHandler
import reviews.ReviewCard

/**
 * One module of the product page, by its type, on the module views the app has: the single
 * variation selector, stacked image, custom image grid, double label, delivery date, product grid
 * (the recommendations of [productData]) and review cards (the page's Judge.me reviews). Links go
 * to [onOpenButtonLinkerClicked]; a grid image opens its Instagram post by image URL. The other
 * module types draw nothing here. The product note (for a product with monogram rules) hands each
 * edit to [onProductNoteUpdated].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun Modules(
    moduleConfig: ModuleConfig,
    productData: PageData,
    moduleData: UserPageInputData,
    media3Cache: AccountStateHolder,
    priceCurrencyHandler: PriceCurrencyHandler,
    currencyUtils: PriceFormatter,
    customer: Customer?,
    onProductCardClicked: (String) -> Unit,
    onAddToBagClicked: (Any?) -> Unit,
    onAddToWishlistClicked: (Any?) -> Unit,
    onSubscribeToRestockNotification: (Any?) -> Unit,
    onQuantityUpdated: (Any?, Any?) -> Unit,
    onGalleryImageClicked: Function4<Any?, Any?, Any?, Any?, Any?>,
    onOpenButtonLinkerClicked: (String?) -> Unit,
    onOpenWebView: Function4<Any?, Any?, Any?, Any?, Any?>,
    onProductNoteUpdated: (Any?) -> Unit,
    onShareUrlClicked: (String?) -> Unit,
    onOptionClickedAction: (Any?, Any?) -> Unit,
    goToShopPage: () -> Unit,
    onSearchBarSearch: (Any?) -> Unit,
    onOpenCheckout: (Any?) -> Unit,
    onClickInstagramPost: (Any?) -> Unit,
    onOpenCategory: (String?) -> Unit,
    onOpenBlogPost: (Any?) -> Unit,
    onCtaQuantityMinusClicked: () -> Unit,
    onCtaQuantityPlusClicked: () -> Unit,
    onBuyNowClicked: () -> Unit,
    onSelectedVariation: (Any?) -> Unit,
    openNewProduct: (Any?) -> Unit,
    onSelectedSellingPlan: (Any?) -> Unit,
    onUpdateSubscriptionSelectorAmount: (Int?) -> Unit,
    onGetOverriddenProductState: (ModuleConfig?, (PdpState) -> Unit) -> Unit,
    onNumberPickerClicked: (Int) -> Unit,
) {
    // The page hands links of any kind (a link config, a CTA state or a URL) to the one callback.
    val openLink = onOpenButtonLinkerClicked as (Any?) -> Unit
    when (moduleConfig.moduleType) {
        ModuleType.VSingleVariationSelector -> productData.productState?.let { productState ->
            SingleVariationSelectorModule(
                moduleConfig = moduleConfig,
                isQuickShop = false,
                productState = productState,
                selectedVariation = moduleData.selectedVariation,
                onVariationSelected = { onSelectedVariation(it) },
                onRestockNotificationClicked = { onSubscribeToRestockNotification(it.id) },
            )
        }
        ModuleType.VStackImage -> ImageLayout(moduleConfig) { openLink(it) }
        ModuleType.VCustomImageGrid -> ImageGridLayout(
            moduleConfig,
            productData.customImageGridList,
            { openLink(it) },
            { item -> item.imageUrl?.let { onClickInstagramPost(it) } },
        )
        ModuleType.VDoubleLabel -> BasketCheckoutBar.ModuleDoubleLabel(moduleConfig)
        ModuleType.VDeliveryDateInfo -> ClickModifiers.deliveryDateModule(moduleConfig, currentComposer, 0)
        ModuleType.VProductGrid -> ColorUtils2.ProductRecommendations(
            0,
            currentComposer,
            moduleConfig,
            productData.recommendedListState,
            { onProductCardClicked(if (it is ProductState) it.id else it as String) },
            onAddToWishlistClicked,
            onSubscribeToRestockNotification,
            onAddToBagClicked,
            openLink,
            onNumberPickerClicked as (Any?) -> Unit,
            onQuantityUpdated,
        )
        // A product with monogram rules takes a note; each edit goes to the page's note.
        ModuleType.VProductNote -> ProductNote(moduleConfig, productData.productState) { onProductNoteUpdated(it) }
        ModuleType.VReviewCards -> {
            val theme = moduleConfig.newAttributes as? VReviewCards
            val reviews = productData.judgeMeResponseState?.reviews.orEmpty()
            if (theme != null && reviews.isNotEmpty()) {
                LazyRow {
                    items(reviews) { review -> ReviewCard(theme, review) }
                }
            }
        }
        else -> {}
    }
}
