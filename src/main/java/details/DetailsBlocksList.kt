/*
 * Renders the info bar. It reads the module's attributes and asks the selected product for the
 * variation state to price. It formats that price through PriceFormatter, in the currency it
 * resolves from the InfoConfig that LocalInfoConfig supplies. The price label comes before the
 * optional wishlist and share buttons.
 */
package details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.pricing.PriceFormatter
import app.product.ui4.ChatWindowHolder
import app.ui.label.ThemedLabel
import com.dorravex.model.config.Customer
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.VProductInfoBar
import currency.PriceCurrencyHandler
import locals.LocalInfoConfig
import java.math.BigDecimal

/**
 * The product page's info bar module (app.brands.ComposableLambda kind 7; its attributes are a
 * VProductInfoBar): on the module's background, the price of the variation the customer pays for,
 * then, unless the module hides the product buttons, wishlist and share buttons for the product.
 */
@Composable
fun ProductVariantBar(
    moduleConfig: ModuleConfig,
    selectedProduct: ProductState?,
    @Suppress("UNUSED_PARAMETER") priceCurrencyHandler: PriceCurrencyHandler,
    priceFormatter: PriceFormatter,
    variationState: ProductVariationState?,
    customer: Customer?,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onShareUrlClicked: (ProductState?) -> Unit,
) {
    // Attributes of any other type make this cast throw.
    val bar = moduleConfig.newAttributes as VProductInfoBar
    val infoConfig = LocalInfoConfig.current
    // Null when no product is selected, which leaves the price label empty.
    val pricing = selectedProduct?.getProductVariationStateForPricing(variationState, customer, infoConfig)
    // A missing or unparseable background colour falls back to transparent, and bar.padding is
    // applied as dp on both sides.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ChatWindowHolder.parseColor(bar.backgroundColor?.color) ?: Color.Transparent)
            .padding(horizontal = bar.padding.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label whatever width the buttons leave.
        ThemedLabel(
            modifier = Modifier.weight(1f),
            text = pricing?.let {
                // valueOf goes through the Double's decimal string form, so a price of 19.99
                // becomes BigDecimal 19.99. The BigDecimal(double) constructor would instead give
                // the long binary expansion.
                priceFormatter.format2(infoConfig, BigDecimal.valueOf(it.price), priceFormatter.resolveCurrencyCode(infoConfig))
            } ?: "",
        )
        // Only an explicit true hides the buttons; null shows them. A selected product is also
        // required, since the wishlist callback takes a non-null ProductState.
        if (bar.hideProductButtons != true && selectedProduct != null) {
            IconButton(onClick = { onAddToWishlistClicked(selectedProduct) }) {
                Icon(Icons.Filled.FavoriteBorder, contentDescription = null)
            }
            IconButton(onClick = { onShareUrlClicked(selectedProduct) }) {
                Icon(Icons.Filled.Share, contentDescription = null)
            }
        }
    }
}
