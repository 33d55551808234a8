package app.screens

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.navigation.VennNavigator
import app.compose.call
import app.productpage.ComposeViewToastAction
import app.productpage.GalleryActionCallback
import app.productpage.PageStateActions
import app.productpage.PdpState
import app.productpage.ProductFragment
import app.ui.compose4.productPageScreen
import app.ui.theme.VennTheme
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.api.product.Product
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.model.theme.plp.CtaState
import com.dorravex.model.vlayout.VCustomImageGridItem
import com.dorravex.model.vlayout.VSubscriptionSelector
import core.ProductAdditionalData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import linkdata.AdditionalData
import product.OneTimeProductOverrideTask

/**
 * A screen's composable content, picked by [kind] over [host] and the [view] it is set on: 5 is
 * the product page of a [ProductFragment].
 */
internal class ScreenContent(
    private val kind: Int,
    private val host: Any?,
    private val view: ComposeView,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            5 -> composer.call { ProductPage(host as ProductFragment, view) }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

/**
 * The product page in the app theme: the page of the view model's state, each action going to the
 * fragment's router, button linker or view model.
 */
@Composable
private fun ProductPage(fragment: ProductFragment, view: ComposeView) {
    val viewModel = fragment.viewModel
    val router = fragment.router
    VennTheme(fragment.vennConfig, fragment.authRepository) {
        val state = viewModel.uiState.collectAsState()
        val productState = { state.value.data.productState }
        productPageScreen(
            state = state.value,
            scrollState = rememberScrollState(),
            buttonLinker = fragment.buttonLinker,
            media3Cache = fragment.commonRepository,
            imagePreferenceContext = fragment.imagePreference ?: ImagePreferenceContext(),
            priceCurrencyHandler = viewModel.priceCurrencyHandler,
            currencyUtils = viewModel.currencyUtils,
            customer = fragment.sharedPreferences.customer,
            onBackPressed = { router.goBack() },
            onBuyNowClicked = {
                productState()?.let { fragment.buttonLinker.handleLink(LinkConfig(LinkConfigType.BuyNow), ProductAdditionalData(it)) }
            },
            // The sticky bar hands an empty id when it knows no variation: the selected one is added.
            onAddToBagClicked = { viewModel.addToBasket((it as String?)?.takeIf { id -> id.isNotEmpty() }) },
            onCtaQuantityMinusClicked = { viewModel.changeQuantity(false) },
            onCtaQuantityPlusClicked = { viewModel.changeQuantity(true) },
            onProductCardClicked = { router.showProductDetail(it) },
            // The bars hand the product's state or the page product's id.
            onAddToWishlistClicked = { product -> (product as? ProductState ?: productState())?.let { viewModel.updateProductState(it) } },
            onSubscribeToRestockNotification = { variationId ->
                // The notification is for the page's product; a toast confirms it once subscribed,
                // on the view's thread (the view model calls back on its IO thread).
                productState()?.let {
                    viewModel.subscribeRestockNotification(it.id, variationId as String) { view.post { ComposeViewToastAction(view, 0).invoke() } }
                }
            },
            onQuantityUpdated = { quantity, product -> viewModel.addToBasket(product as ProductState, quantity as Int) },
            onGalleryImageClicked = GalleryActionCallback(fragment, 1),
            onOpenButtonLinkerClicked = { link: Any? ->
                // The smart sticky CTA hands its CTA state (its action), a module a link or a URL.
                val linkConfig = when (link) {
                    is CtaState -> link.action
                    is LinkConfig -> link
                    else -> null
                }
                if (linkConfig != null) {
                    fragment.buttonLinker.handleLink(linkConfig, productState()?.let { ProductAdditionalData(it) } ?: AdditionalData())
                } else if (link is String) {
                    router.openUrl(link)
                }
            } as (String?) -> Unit,
            onOpenWebView = GalleryActionCallback(fragment, 0),
            onShareUrlClicked = PageStateActions(fragment, 4),
            onProductNoteUpdated = { note ->
                viewModel.mutableUiState.update {
                    it.copy(data = it.data.copy(productState = it.data.productState?.copy(note = note as String?)))
                }
            },
            onOptionClickedAction = { name, value -> viewModel.selectOption(name as String, value as String) },
            goToShopPageWithoutTabBar = { (router as VennNavigator).showShopContainer(0, false, false, false, null, true) },
            onSearchBarSearch = PageStateActions(fragment, 7),
            onOpenCheckout = { router.showBasketWishlist() },
            // An image grid hands its item (the post's image), other modules the image's URL.
            onClickInstagramPost = { post -> ((post as? VCustomImageGridItem)?.imageUrl ?: post as? String)?.let { router.showInstagramPost(it) } },
            onOpenCategory = { it?.let { categoryId -> router.showCategoryProducts(categoryId, null) } },
            onOpenBlogPost = { post -> ((post as? BlogPost)?.id ?: post as? String)?.let { router.showBlogPost(it) } },
            onSelectedVariation = PageStateActions(fragment, 10),
            // A product of the page's outfit opens its own page; a product state chosen on the page replaces it.
            openNewProduct = { product -> if (product is Product) router.showProductDetail(product.id) else PageStateActions(fragment, 2)(product) },
            onOpenBasket = { router.showBasketWishlist() },
            onSelectedSellingPlan = PageStateActions(fragment, 0),
            onUpdateSubscriptionSelectorAmount = PageStateActions(fragment, 1),
            onGetOverriddenProductState = { moduleConfig: ModuleConfig?, onState: (PdpState) -> Unit ->
                // A subscription selector's one-time purchase product stands in for the page's
                // product; without one nothing is handed back.
                val override = (moduleConfig?.newAttributes as? VSubscriptionSelector)?.oneTimeProductOverride
                if (override != null) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        OneTimeProductOverrideTask(viewModel, override, { overridden ->
                            val current = viewModel.uiState.value
                            onState(current.copy(data = current.data.copy(productState = overridden as ProductState)))
                        }, null)(this)
                    }
                }
            },
            onProductBundleClicked = { productState()?.let { router.showProductBundle(it.id) } },
            // Whatever the caller hands (an amount or an id), the page product's picker opens.
            onNumberPickerClicked = { _: Any? -> router.showQuantityPicker(productState()) },
        )
    }
}
