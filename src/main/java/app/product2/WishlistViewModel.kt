/*
 * Holds the wishlist screen state and the collaborators its helper classes read through. On
 * creation it starts four concurrent jobs: upsell loading, paging setup, basketFlow and
 * loadWishlist. Each job receives this view model. uiState carries the loading flag, pages, upsell
 * list, basket count and one-shot events. productIdsState lists ids to hide from the paged list.
 * The list grows when a product is added to the basket directly or removed, and the paging combine
 * filters those ids out.
 */
package app.product2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.flow.collect.WishlistRepository
import basket.BasketRepository
import app.flow.internal.ProductPagingRepository
import app.flow.internal.ProductLookup
import app.productcard.ProductStateMapper
import config.VennConfig
import app.analytics.AnalyticsTracker
import app.data.orders.OrdersPagingSource
import app.util.event.AddressCallback

/**
 * The collaborators are public so that the helpers given this instance can reach them.
 */
@HiltViewModel
class WishlistViewModel @Inject constructor(
    val wishlistRepository: WishlistRepository,
    val basketRepository: BasketRepository,
    val productsRepository: ProductPagingRepository,
    val productLookup: ProductLookup,
    val productStateMapper: ProductStateMapper,
    val vennConfig: VennConfig,
    val analytics: AnalyticsTracker,
) : ViewModel() {
    /**
     * Each update swaps in a new list, which differs from the old one, so the StateFlow emits.
     * Adding to the current list in place would not emit.
     */
    val productIdsState: MutableStateFlow<MutableList<String>> = MutableStateFlow(mutableListOf())

    /**
     * A new instance for each request from the pager.
     */
    val wishlistDataSource: OrdersPagingSource
        get() = OrdersPagingSource(wishlistRepository, productStateMapper)

    /**
     * The state starts with no pages. WishlistPagingSetup later sets items and clears isLoading.
     */
    val uiState = MutableStateFlow(
        ViewState(isLoading = true, items = null, upsell = emptyList(), basketTotalCount = 0, wishlistEvent = null),
    )

    /**
     * Observers read this view; writes go through uiState.
     */
    val uiStateFlow: StateFlow<ViewState> = uiState

    /**
     * The four launches have no ordering between them, so upsell and paging results can arrive in
     * either order.
     */
    init {
        viewModelScope.launch {
            val starter = UpsellStarter(this@WishlistViewModel)
            starter.start()
        }

        viewModelScope.launch {
            val setup = WishlistPagingSetup(this@WishlistViewModel)
            setup.setup()
        }

        viewModelScope.launch {
            basketFlow(this@WishlistViewModel)
        }

        viewModelScope.launch(Dispatchers.IO) {
            loadWishlist(this@WishlistViewModel)
        }
    }

    /**
     * The product must be in the lookup cache, or nothing happens. A bundle opens the bundle page,
     * and more than one variation opens the selection sheet. Otherwise the product is added
     * directly.
     */
    fun addToBasket(product: ProductState) {
        val productState: ProductState = product
        val product = productLookup.findCachedProduct(product.id)
        product?.let {
            if (productState.hasBundleProducts == true) {
                uiState.update { it.copy(wishlistEvent = AddressCallback(GoToBundlePage(productState.id))) }
            } else {
                if (product.variations.size > 1) {
                    uiState.update {
                        it.copy(wishlistEvent = AddressCallback(DisplayVariationSelectionSheet(productState.id)))
                    }
                } else {
                    // With no in-stock variation, the id falls back to an empty string.
                    val variationId = productState.getLowestPricedVariationInStock()?.id ?: ""

                    // The repository result is posted as an AddToBasketResult event.
                    basketRepository.addToBasket(
                        product = product,
                        selectedSellingPlanId =
                            (productState.basketQuantity as? ProductQuantityState.Known)?.sellingPlanId,
                        variationId = variationId,
                    ).let { result ->
                        uiState.update { it.copy(wishlistEvent = AddressCallback(AddToBasketResult(result))) }
                    }

                    // addProductToBasket runs in the background, and the id is hidden right away
                    // without waiting for it.
                    viewModelScope.launch(Dispatchers.IO) {
                        addProductToBasket(this@WishlistViewModel, productState, variationId)
                    }
                    // This hides the product from the paged wishlist through the combine in
                    // WishlistPagingSetup.
                    productIdsState.update { it.plus(productState.id).toMutableList() }
                }
            }
        }
    }

    /**
     * Hides the product at once while defaultVariation runs for it on IO.
     */
    fun removeProduct(product: ProductState) {
        viewModelScope.launch(Dispatchers.IO) {
            defaultVariation(this@WishlistViewModel, product)
        }
        productIdsState.update { it.plus(product.id).toMutableList() }
    }

    /**
     * Does nothing unless the basket quantity is Known with a variation id. The selling plan is
     * read from that same Known state.
     */
    fun updateBasketQuantity(
        product: ProductState,
        quantity: Int,
    ) {
        (product.basketQuantity as? ProductQuantityState.Known)
            ?.variationId
            ?.let {
                basketRepository.updateQuantity(
                    productId = product.id,
                    variationId = it,
                    quantity = quantity,
                    note = product.note,
                    selectedSellingPlanId = (product.basketQuantity as? ProductQuantityState.Known)?.sellingPlanId,
                )
            }
    }

    /**
     * Empties the current id list in place, which does not emit to collectors.
     */
    override fun onCleared() {
        productIdsState.value.clear()
        super.onCleared()
    }
}
