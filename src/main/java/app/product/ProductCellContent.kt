/*
 * Composes the text column of a product cell. It shows an optional line from the product's meta
 * fields, then the name in at most two lines. Next comes the variation name, only when the basket
 * quantity is known, and last a second optional meta line.
 */
package app.product

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import app.ui.label.ThemedLabel

@Composable
fun RenderProductCell(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Only the first meta field with this key counts, and a null value shows nothing. The
            // Row is still emitted when it is empty.
            state.metaFields.firstOrNull { it.key == "product-charity-key-title" }?.value?.let {
                ThemedLabel(text = it, theme = theme?.attributeDescription)
            }
        }
        ThemedLabel(
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            text = state.productName,
            theme = theme?.subtitle,
        )
        // Any other quantity state adds no variation line.
        when (val q = state.basketQuantity) {
            is ProductQuantityState.Known -> ThemedLabel(
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                text = q.variationName,
                theme = theme?.subtitle,
            )
            else -> {}
        }
        state.metaFields.firstOrNull { it.key == "user-bid-time" }?.value?.let {
            ThemedLabel(text = it, theme = theme?.attributeDescription)
        }
    }
}
