package cell

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.product.RenderQuantityPicker
import app.productcard.ProductImage
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * The top of a product cell: the product's image with the add-to-basket and wishlist buttons that
 * [options] enable, and, for a product already in the basket with the quantity picker enabled, the
 * picker below it, whose minus and plus report the product and its new quantity to
 * [onViewProductClickAction].
 */
@Composable
fun productCell(
    modifier: Modifier,
    productDisplay: ProductState,
    options: ProductCellOptions,
    productCellTheme: ProductCellTheme?,
    origin: ScreenOrigin,
    onViewProductClickAction: (ProductState, Int) -> Unit,
    onAddToWishlistClickAction: (ProductState) -> Unit,
    onAddToBasketClickAction: (ProductState) -> Unit,
) {
    Column(modifier) {
        ProductImage(
            modifier = Modifier.fillMaxWidth(),
            state = productDisplay,
            options = options,
            theme = productCellTheme,
            screenOrigin = origin,
            onAddToBasketClicked = onAddToBasketClickAction,
            onAddToWishlistClicked = onAddToWishlistClickAction,
        )
        if (options.isQuantityPickerEnabled && productDisplay.basketQuantity is ProductQuantityState.Known) {
            RenderQuantityPicker(
                modifier = Modifier.fillMaxWidth(),
                state = productDisplay,
                onQuantityUpdated = onViewProductClickAction,
                onNumberPickerClicked = {},
            )
        }
    }
}
