package orientation

import app.di.ConfigManager
import com.dorravex.model.theme.product.ProductCardOrientation

/**
 * The card orientation a product cell is drawn in: a horizontal (list) card only where the config
 * themes a list cell (a styled list cell or the product list's list cell); otherwise the grid card.
 */
object OrientationResolver {

    fun resolve(configProvider: ConfigManager, orientation: ProductCardOrientation): ProductCardOrientation {
        if (orientation != ProductCardOrientation.HORIZONTAL) return orientation
        val hasListCell = configProvider.getInfoConfig().theme.productCellListTheme.isNotEmpty() ||
            configProvider.getThemeConfig().productListTheme?.listTheme?.cell != null
        return if (hasListCell) ProductCardOrientation.HORIZONTAL else ProductCardOrientation.VERTICAL
    }
}
