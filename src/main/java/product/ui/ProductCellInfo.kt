/*
 * Renders a product cell's text block as a top-aligned column. It shows an optional charity title,
 * the product name in up to two lines, the variation name when the basket quantity is known, and
 * an optional bid time. Both optional texts come from the first meta field with a matching key,
 * and a missing key or a null value skips that label. When the theme is null, each label gets a
 * null theme.
 */
package product.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import app.ui.label.ThemedLabel as Text

@Composable
fun render(modifier: Modifier, state: ProductState, theme: ProductCellTheme?) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The row is always emitted, so it stays empty when there is no charity title.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Optional charity title stored as a product meta field
            state.metaFields.firstOrNull { it.key == "product-charity-key-title" }?.value?.let {
                Text(
                    text = it,
                    theme = theme?.attributeDescription,
                )
            }
        }
        Text(
            text = state.productName,
            theme = theme?.subtitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        (state.basketQuantity as? ProductQuantityState.Known)?.let {
            // This line appears only for a Known basket quantity, and any other state omits it.
            Text(
                text = it.variationName,
                theme = theme?.subtitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // This uses the same first-match lookup as the charity title, keyed on user-bid-time.
        state.metaFields.firstOrNull { it.key == "user-bid-time" }?.value?.let {
            Text(
                text = it,
                theme = theme?.attributeDescription,
            )
        }
    }
}
