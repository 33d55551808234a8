package app.data.loaders

import app.productpage.PdpState
import com.dorravex.model.shared.product.ProductState

/** Puts [refreshedProduct] into the product page's state as its product. */
internal class ProductStateUpdater(private val refreshedProduct: ProductState) : (PdpState) -> PdpState {
    override fun invoke(state: PdpState): PdpState =
        state.copy(data = state.data.copy(productState = refreshedProduct))
}
