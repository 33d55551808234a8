package mapping

import app.pricing.PriceFormatter
import app.productcard.ProductStateMapper
import preferences.VennSharedPreferences

/**
 * The orders screen's state mapper (OrdersViewModel.stateMapper): the price formatter, the product
 * state mapper and the shared preferences that the DI component hands it.
 */
class AttentiveConfigBuilder(
    val attentiveConfigRepository: PriceFormatter,
    val productsRepository: ProductStateMapper,
    val vennSharedPreferences: VennSharedPreferences,
)
