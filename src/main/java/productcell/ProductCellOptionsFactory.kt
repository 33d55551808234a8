package productcell

import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import config.VennConfig

/** The product cell options the info config gives for a card orientation. */
object ProductCellOptionsFactory {
    /** Horizontal cards are the basket's rows, so they take the basket options; others the product list's. */
    fun create(config: VennConfig, orientation: ProductCardOrientation): ProductCellOptions {
        val configuration = config.getInfoConfig().productCellOptionsConfiguration
        return if (orientation == ProductCardOrientation.HORIZONTAL) configuration.basket else configuration.plp
    }
}
