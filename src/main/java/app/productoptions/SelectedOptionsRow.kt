package app.productoptions

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

object SelectedOptionsRow {

    /**
     * The product cell's row of the options chosen for the basket line (the variation or selling
     * plan name), in the theme's variation style, when the options show the variation name. A tap
     * hands the name to [onOptionClicked]; [onExpandedChanged] is not called by the row.
     */
    @Composable
    fun Content(
        modifier: Modifier,
        state: ProductState,
        theme: ProductCellTheme?,
        options: ProductCellOptions,
        onExpandedChanged: ((Boolean) -> Unit)?,
        onOptionClicked: ((String) -> Unit)?,
    ) {
        if (options.isVariationNameVisible) {
            val known = state.basketQuantity as? ProductQuantityState.Known
            val name = state.getTheVariationName(known?.variationId, known?.sellingPlanId)
            Row(modifier) {
                ThemedLabel(
                    text = name,
                    theme = theme?.variation,
                    onClick = onOptionClicked?.let { { it(name) } },
                )
            }
        }
    }
}
