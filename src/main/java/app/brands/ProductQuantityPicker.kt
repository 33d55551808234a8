package app.brands

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.UserPageInputData
import com.dorravex.model.shared.product.ProductState

/**
 * The product page's quantity module (ComposableLambda kind 8): minus, the chosen CTA quantity of
 * [userPageInputData] and plus, then the buy-now button. [onLink] and [onWishlist] are the page's
 * link and wishlist callbacks, passed through unused here.
 */
@Composable
fun ProductQuantityPicker(
    @Suppress("UNUSED_PARAMETER") moduleConfig: ModuleConfig,
    product: ProductState,
    userPageInputData: UserPageInputData,
    onQuantityMinus: () -> Unit,
    onQuantityPlus: () -> Unit,
    onBuyNow: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onLink: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") onWishlist: (Any?) -> Unit,
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onQuantityMinus, enabled = userPageInputData.ctaQuantity > 1) { ThemedLabel(text = "-") }
        ThemedLabel(text = userPageInputData.ctaQuantity.toString())
        IconButton(onClick = onQuantityPlus) { ThemedLabel(text = "+") }
        IconButton(onClick = onBuyNow, enabled = !product.isOutOfStock) {
            Icon(Icons.Filled.ShoppingCart, contentDescription = null)
        }
    }
}
