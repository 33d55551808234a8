/*
 * Holds the recommendation screen state as a flow that starts in LoadingState, and sends wishlist
 * and basket actions to background work. The init block launches OccasionsLoader on the IO
 * dispatcher. ensureRecommendationLoaded starts one RecommendationsLoader per product id, and each
 * loader calls back into updateRecommendations. That method stores the rows per product id and
 * republishes them only when the flow already holds Ready.
 */
package app.main2

import basket.BasketRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.productcard.ProductStateMapper
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import config.VennConfig
import app.network.VennEndpoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.flow.collect.WishlistRepository

class RecommendationsViewModel(
    val vennConfig: VennConfig,
    val productsEndpoint: VennEndpoint,
    val wishlistRepository: WishlistRepository,
    val basketRepository: BasketRepository,
    val productStateMapper: ProductStateMapper,
) : ViewModel() {

    var products: List<Product> = emptyList()

    private val _recommendationsState = MutableStateFlow<RecommendationState>(LoadingState)
    internal val recommendationsFlow: MutableStateFlow<RecommendationState>
        get() = _recommendationsState

    init {
        viewModelScope.launch(Dispatchers.IO) {
            OccasionsLoader(this@RecommendationsViewModel).load()
        }
    }

    /**
     * Rows per product id; while the state is not Ready they are only kept here, and they appear
     * with the first update made after Ready.
     */
    private val recommendationsMap = hashMapOf<String, ArrayList<List<ProductState>>>()

    private val requestedRecommendations = hashSetOf<String>()

    /** Toggles [product]'s bookmark (its first variation). */
    fun onAddToWishlistClicked(product: ProductState) {
        viewModelScope.launch(Dispatchers.IO) { ProductAvailabilityUpdater(this@RecommendationsViewModel)(product) }
    }

    /** Sets [product]'s basket quantity to [quantity], for the variation already in the basket. */
    fun onQuantityUpdated(quantity: Int, product: ProductState) {
        // Without a known basket quantity and a variation id the call does nothing.
        val basketQuantity = product.basketQuantity as? ProductQuantityState.Known ?: return
        val variationId = basketQuantity.variationId ?: return
        basketRepository.updateQuantity(productId = product.id, variationId = variationId, quantity = quantity, note = product.note)
    }

    /** Loads [product]'s recommendation rows the first time it is shown; later calls for it do nothing. */
    fun ensureRecommendationLoaded(product: ProductState) {
        // An id stays in the set even if its load fails, so it is never requested again.
        if (!requestedRecommendations.add(product.id)) return
        viewModelScope.launch(Dispatchers.IO) { RecommendationsLoader(product, this@RecommendationsViewModel).load() }
    }

    // Several products' loaders call this at once on the IO dispatcher, so one runs at a time.
    @Synchronized
    internal fun updateRecommendations(
        id: String,
        relatedProducts: ArrayList<List<ProductState>>,
    ) {
        recommendationsMap[id] = relatedProducts
        val currentState = recommendationsFlow.value as? Ready
        // The map is copied so that writes for later products do not alter the snapshot already
        // published.
        currentState?.let { state ->
            recommendationsFlow.value = Ready(
                products = state.products,
                recommendationsMap = HashMap(recommendationsMap),
            )
        }
    }
}
