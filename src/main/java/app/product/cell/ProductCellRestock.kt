/*
 * Lays a product's image and, while it is out of stock, a notify-me label in one full-width
 * column, handing the same restock callback to both.
 */
package app.product.cell

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.label.ThemedLabel
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import image.ProductCellImage

/**
 * The restock section of the product cell views (renderRestockSection): the product image and,
 * while the product is out of stock, the notify-me label that subscribes to its restock.
 */
@Composable
fun ProductCellContent2(
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    state: ProductState,
    screenOrigin: ScreenOrigin,
    onSubscribeToRestockNotification: (ProductState) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Add-to-basket is an empty lambda here, so any basket action the image offers does
        // nothing in this section.
        ProductCellImage(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            options = options,
            theme = theme,
            screenOrigin = screenOrigin,
            onSubscribeToRestockNotification = onSubscribeToRestockNotification,
            onAddToBasketClicked = {},
        )
        // The check reruns on each recomposition, so the label appears or disappears as stock
        // changes, and an in-stock product shows the image alone.
        if (state.isOutOfStock) {
            // A null theme or missing actions passes a null label theme.
            ThemedLabel(
                text = stringResource(2131953453),
                theme = theme?.actions?.notifyMe,
                onClick = { onSubscribeToRestockNotification(state) },
            )
        }
    }
}
