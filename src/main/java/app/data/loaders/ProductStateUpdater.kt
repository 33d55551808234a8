package app.data.loaders

import app.productpage.PdpState
import com.dorravex.model.shared.product.ProductState

/** A product page state update: the page data takes the [refreshedProduct] state. */
class ProductStateUpdater(private val refreshedProduct: ProductState) : (PdpState) -> PdpState {
    override fun invoke(state: PdpState): PdpState =
        state.copy(data = state.data.copy(productState = refreshedProduct))
}
