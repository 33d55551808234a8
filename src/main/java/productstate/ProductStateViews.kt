/*
 * Draws a product's state as one full-width themed label holding its name, with no theme argument
 * passed to the label.
 */
package productstate

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel
import com.dorravex.model.shared.product.ProductState

/** Views of a product's state. */
object ProductStateViews {

    /** The product's name. */
    @Composable
    fun productState(product: ProductState) {
        ThemedLabel(modifier = Modifier.fillMaxWidth(), text = product.productName)
    }
}
