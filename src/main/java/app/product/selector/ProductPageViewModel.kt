/*
 * Holds the product tray's view state in one StateFlow that the product-load extension and these
 * methods update with copy, so each step changes only its own fields. A load fills productState,
 * closestStore and selectedVariation. selectVariation then derives in-store availability, and
 * startCartAnimation picks the sticky CTA from the current snapshot. Basket adds and restock
 * subscriptions run in the view model's scope and report back through callbacks.
 */
package app.product.selector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ConfigManager
import app.flow.internal.ProductLookup
import app.productcard.ProductStateMapper
import app.productlist.AddToBasketResult
import app.productlist.BasketAction
import basket.BasketRepository
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.plp.AnimatedCtaState
import config.VennConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import preferences.VennSharedPreferences
import restock.RestockNotificationsRepository

class ProductPageViewModel(
    internal val vennConfig: VennConfig,
    private val basketRepository: BasketRepository,
    internal val productDetailsRepository: ProductLookup,
    internal val restockNotificationsRepository: RestockNotificationsRepository,
    internal val productStateMapper: ProductStateMapper,
    internal val vennSharedPreferences: VennSharedPreferences,

    ) : ViewModel() {
    /**
     * Starts with every field null until a product loads.
     */
    internal val mutableState =
        MutableStateFlow(ProductViewState(null, null, null, null, null, null))
    val state: StateFlow<ProductViewState> = mutableState

    /**
     * Subscribes to the variation's restock notification (the tray's stock alert); like the
     * product page's, [notificationAdded] runs after the repository call, on the IO dispatcher.
     */
    fun subscribeRestockNotification(productId: String, variationId: String, notificationAdded: () -> Unit) {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            restockNotificationsRepository.subscribe(productId = productId, variationId = variationId)
            notificationAdded.invoke()
        }
    }

    /** Loads the product into the tray's state (ProductLoadJob), in the view model's scope. */
    fun loadProduct(productId: String) {
        viewModelScope.launch { ProductLoadJob(productId) }
    }

    internal fun startCartAnimation(showCart: Boolean = false, cartAnimationFinished: () -> Unit = {},){
        val product = state.value.productState
        val productPageTheme = (vennConfig as ConfigManager).getThemeConfig().productPageTheme
        val cta = productPageTheme?.variationSelectorTrayTheme?.animatedStickyCta
        // Case order matters. Out of stock and not restockable gives SoldOut. Out of stock
        // otherwise, including an unknown isRestockable, gives Notify. In stock, unknown stock or
        // no selection gives Cart. For example, isInStock false with isRestockable true picks
        // WishlistNotifyState.
        val ctaButtons =
            if (state.value.selectedVariation?.isInStock == false && product?.isRestockable == false) {
                cta?.get(AnimatedCtaState.WishlistSoldOutState)
            } else if (state.value.selectedVariation?.isInStock == false) {
                cta?.get(AnimatedCtaState.WishlistNotifyState)
            } else {
                cta?.get(AnimatedCtaState.WishlistCartState)
            }

        viewModelScope.launch {
            // showCart overrides the stock-based choice with PressCartState; a null map lookup is
            // stored as is.
            val finalCta = if (showCart) {
                cta?.get(AnimatedCtaState.PressCartState)
            } else {
                ctaButtons
            }

            mutableState.update {
                it.copy(
                    animatedStickyCTAState = finalCta,
                )
            }

            if (showCart) {
                // The finished callback fires two seconds later; nothing here switches the CTA
                // back.
                delay(2000)
                cartAnimationFinished()
            }
        }
    }

    internal fun selectVariation(selectedVariation: ProductVariationState?) {
        val closeStore = state.value.closestStore
        // Availability is recomputed only when a closest store is known; otherwise
        // storeAvailability keeps its previous value.
        if (closeStore != null) {
            val storeStock =
                state.value.productState?.storeStock?.get(state.value.closestStore?.locationId)
                    ?.find { it.variationId == selectedVariation?.id }
            // Stock entries are matched by the store's locationId and the variation id. Null, 0 or
            // negative quantities are NOT_AVAILABLE, 1 to 3 is LOW_STOCK, and above 3 is
            // AVAILABLE; for example, quantity 2 gives LOW_STOCK.
            val stockStatus =
                when {
                    storeStock == null -> StockStatus.NOT_AVAILABLE
                    storeStock.quantity == null -> StockStatus.NOT_AVAILABLE
                    storeStock.quantity == 0 -> StockStatus.NOT_AVAILABLE
                    storeStock.quantity!! in 1..3 -> StockStatus.LOW_STOCK
                    storeStock.quantity!! > 3 -> StockStatus.AVAILABLE
                    else -> StockStatus.NOT_AVAILABLE
                }

            mutableState.update {
                it.copy(
                    storeAvailability = stockStatus,
                )
            }

        }
        // The selection is written before startCartAnimation because that method reads it from
        // state.
        mutableState.update {
            it.copy(
                selectedVariation = selectedVariation,
            )
        }
        startCartAnimation()
    }

    fun addToBasket(variationId: String?, onBasketUpdated: (BasketAction) -> Unit) {
        viewModelScope.launch {
            // Reads one snapshot at launch; if no product is loaded, nothing is added and the
            // callback is not called.
            val state = state.value
            state.productState?.let { product ->
                val quantity = state.selectedVariation?.selectedQuantity ?: 1
                // An explicit variation id wins over the current selection; quantity defaults to
                // 1.
                val variationId = variationId ?: state.selectedVariation?.id ?: ""
                val basketAction =
                    AddToBasketResult(basketRepository.addToBasket(
                        product.product!!,
                        variationId,
                        state.selectedVariation?.selectedSellingPlan?.id,
                        quantity,
                        product.note
                    ))

                onBasketUpdated(basketAction)
            }
        }
    }
}
