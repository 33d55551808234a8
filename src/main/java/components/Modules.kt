package components

import app.loyalty.tiers.ModuleComposeLambda
import app.loyalty.tiers.ModuleContentLambda
import app.loyalty.tiers.ProductComposableLambda
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.account.AccountStateHolder
import app.core.ClickModifiers
import app.gallery.GalleryItemContent
import app.loyalty.tiers.ImageGridLayout
import app.loyalty.tiers.ImageLayout
import app.loyalty.tiers.ProductNote
import app.pricing.PriceFormatter
import app.product.ui3.SingleVariationSelectorModule
import app.productpage.PdpState
import app.support2.ColorUtils2
import app.ui.label.ThemedLabel
import app.ui3.BasketCheckoutBar
import com.dorravex.model.config.Customer
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.shared.PageData
import com.dorravex.model.shared.UserPageInputData
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.vlayout.VGallery
import com.dorravex.model.vlayout.VProductInfoBar
import com.dorravex.model.vlayout.VReviewCards
import com.dorravex.model.vlayout.VTextBox
import currency.PriceCurrencyHandler
import infobar.CountrySettingsItem
import java.util.Locale
import locals.LocalInfoConfig
import reviews.ReviewCard
import wishlist.WishlistButton

/**
 * One module of the product page, by its type, on the module views the app has: the gallery (a tap
 * on an image goes to [onGalleryImageClicked]), the single variation selector, stacked image,
 * custom image grid, double label, delivery date, product grid (the recommendations of
 * [productData]), review cards (the page's Judge.me reviews), image carousels, tier image links,
 * spacers, loyalty calculations, product tags and expanding texts (the last six through their
 * modules' restart lambdas). Links go to [onOpenButtonLinkerClicked]; a grid image opens its
 * Instagram post by image URL. The other module types draw nothing here. The product note (for a
 * product with monogram rules) hands each edit to [onProductNoteUpdated]. A text box shows the
 * product attribute it names (or its body text) with its prefix and suffix; the info bar the price
 * of the selected (or pricing) variation, the sale price struck through, or sold out for a selected
 * sold-out variation, and the heart.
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
        // The product's media (else its images), a page each; a tap on one opens the gallery.
        ModuleType.VGallery -> productData.productState?.let { product ->
            val gallery = moduleConfig.newAttributes as? VGallery ?: VGallery()
            val count = product.mediaList?.takeIf { it.isNotEmpty() }?.size ?: product.imagesList.orEmpty().size
            val page = GalleryItemContent(product, product.imagesList, onGalleryImageClicked, gallery, moduleConfig, media3Cache) {}
            HorizontalPager(rememberPagerState { count }, Modifier.fillMaxWidth().height((moduleConfig.height ?: 300).dp)) {
                Box(Modifier.fillMaxSize().testTag("gallery_image")) { page.invoke(it, currentComposer, 0) }
            }
        }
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
        ModuleType.VTextBox -> (moduleConfig.newAttributes as? VTextBox)?.let { box ->
            val text = productData.productState?.getTextByProductAttribute(box.productAttribute, Locale.getDefault(), emptyList(), moduleData.selectedVariation) ?: box.bodyText
            if (!text.isNullOrEmpty()) {
                ThemedLabel(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = box.padding.dp, vertical = box.verticalPadding.dp),
                    text = box.prefix.orEmpty() + text + box.suffix.orEmpty(),
                    theme = box.textTheme ?: LabelTheme(textStyle = TextStyle(box.fontType ?: "regular", box.fontSize ?: 16, box.fontColor?.color ?: "#000000", box.capitalised == true)),
                    onClick = box.link?.let { link -> { openLink(link) } },
                )
            }
        }
        ModuleType.VProductInfoBar -> (moduleConfig.newAttributes as? VProductInfoBar)?.let { bar ->
            val product = productData.productState
            val selected = moduleData.selectedVariation
            Row(Modifier.fillMaxWidth().padding(horizontal = bar.padding.dp), verticalAlignment = Alignment.CenterVertically) {
                CountrySettingsItem.ProductInfoBar(
                    Modifier.weight(1f, true),
                    bar,
                    product,
                    priceCurrencyHandler,
                    currencyUtils,
                    product?.getProductVariationStateForPricing(selected, customer, LocalInfoConfig.current),
                    selected != null,
                    selected != null && selected.maxQuantity == 0,
                )
                if (bar.hideWishlistButton == false && product != null) {
                    WishlistButton(state = product, theme = null, onClick = { onAddToWishlistClicked(it) })
                }
            }
        }
        // Through their modules' restart lambdas, as on config pages (pages.PageModule).
        ModuleType.VImageCarousel -> ModuleContentLambda(moduleConfig, openLink, 0, 0).invoke(currentComposer, 0)
        ModuleType.VLoyaltyTierImageLinks -> ModuleContentLambda(moduleConfig, openLink, 0, 1).invoke(currentComposer, 0)
        ModuleType.VSpacer -> ModuleComposeLambda(moduleConfig, 0, 2).invoke(currentComposer, 0)
        ModuleType.VLoyaltyCalculation -> ProductComposableLambda(moduleConfig, productData.productState, 0, 0).invoke(currentComposer, 0)
        ModuleType.VProductTags -> ProductComposableLambda(moduleConfig, productData.productState, 0, 1).invoke(currentComposer, 0)
        ModuleType.VExpandingTextView -> ProductComposableLambda(moduleConfig, productData.productState, 0, 2).invoke(currentComposer, 0)
        else -> {}
    }
}
