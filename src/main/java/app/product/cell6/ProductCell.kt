package app.product.cell6

import android.content.res.Resources
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.compose.applyBorder as border
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import util.applyBackground as background

/**
 * ProductCell
 *
 * Args:
 * state: [ProductState]
 * options: [ProductCellOptions]
 * theme: [ProductCellTheme]
 * screenOrigin: [ScreenOrigin]
 * onQuantityUpdated, onAddToWishlistClicked, onSubscribeToRestockNotification,
 * onAddToBasketClicked, onNumberPickerClicked: cell actions
 *
 * The cell is a [ConstraintLayout] whose shadow, border, corner radius and
 * background come from [theme].
 */
@Composable
fun productCell(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    screenOrigin: ScreenOrigin,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onSubscribeToRestockNotification: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
) {

    // Theme elevation in dp, truncated to a whole number
    val elevation = theme?.elevation?.toInt() ?: 0
    // Only the shadow uses this radius; the background below is drawn with a rectangle.
    val cornerRadius = theme?.borderStyle?.cornerRadius ?: 0

    // Apply a cell shadow, border, minimum size and background
    val update = modifier
        .shadow(elevation.dp, RoundedCornerShape(cornerRadius.dp))
        .border(theme?.borderStyle)
        .sizeIn(minWidth = 60.dp, minHeight = 140.dp)
        .background(theme?.backgroundColor, RectangleShape)

    // Compose the Layout
    ConstraintLayout(modifier = update) {
        // Callbacks are passed through unchanged; this function attaches no behaviour of its own
        // to them.
        ProductCellContent(
            productState = state,
            options = options,
            theme = theme,
            origin = screenOrigin,
            onProductClick = onSubscribeToRestockNotification,
            onAddToBasket = onAddToBasketClicked,
            onWishlistClick = onAddToWishlistClicked,
            onQuantityChange = onQuantityUpdated,
            onQuantityPick = onNumberPickerClicked,
        )
    }

}
