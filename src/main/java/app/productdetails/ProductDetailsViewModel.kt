package app.productdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.collect.WishlistRepository
import app.productlist.AddToBasketResult
import app.productlist.BasketAction
import app.storefront.LayoutDataLoader
import basket.BasketRepository
import com.dorravex.model.shared.PageData
import com.dorravex.model.shared.UserPageInputData
import com.dorravex.model.shared.product.ProductState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The details screen's state: the shown product ([productData]) and the chosen variation ([variationData]). */
data class ProductDetailsUiState(
    val productData: PageData = PageData(emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), null, null),
    val variationData: UserPageInputData = UserPageInputData(),
)

/** Basket and wishlist actions of the product details screen. */
class ProductDetailsViewModel(
    internal val pageService: LayoutDataLoader,
    private val basketRepository: BasketRepository,
    private val wishlistRepository: WishlistRepository,
) : ViewModel() {
    internal val mutableUiState = MutableStateFlow(ProductDetailsUiState())
    val uiState: StateFlow<ProductDetailsUiState> = mutableUiState

    /**
     * Adds [variationId] (or the chosen variation) of the shown product in the chosen quantity;
     * with no product or no variation nothing is added. [onBasketUpdated] gets the result.
     */
    fun addToBasket(variationId: String?, onBasketUpdated: ((BasketAction) -> Unit)?) {
        val state = uiState.value
        val productState = state.productData.productState ?: return
        val product = productState.product ?: return
        val selected = state.variationData.selectedVariation
        val id = variationId ?: selected?.id ?: return
        val result = basketRepository.addToBasket(
            product, id, selected?.selectedSellingPlan?.id, state.variationData.ctaQuantity, productState.note
        )
        onBasketUpdated?.invoke(AddToBasketResult(result))
    }

    /** Adds [variationId], or the chosen variation when null. */
    fun addVariationToBasket(variationId: String? = null) = addToBasket(variationId, null)

    /** Toggles [productState]'s bookmark for the chosen variation (or its first one). */
    fun addToWishlist(productState: ProductState) {
        val variationId = uiState.value.variationData.selectedVariation?.id ?: productState.variations.firstOrNull()?.id
        viewModelScope.launch { wishlistRepository.toggleBookmark(productState.id, variationId) }
    }
}
