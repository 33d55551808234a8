package layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.compose.product.ViewLambda
import app.di.ConfigManager
import app.product.selector.StockStatus
import app.ui.label.ThemedLabel
import com.dorravex.model.config.StoreStockLocation
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme

/** The variation selector tray's body (app.pdp.content.ProductComposeLambda's default kind). */
object BoxScopeAlignment {

    /**
     * The tray's content under its title, in [modifier]: the [variations] as rows, the selected one
     * marked (a tap goes to [onVariationClicked]); the closest store holding the selection, which
     * a tap opens on the map ([onStoreClicked] with its latitude and longitude); and, while the
     * selection is out of stock, a notify-me button ([onNotifyMeClicked] with the product).
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun VariationSelectorTrayContent(
        modifier: Modifier,
        variations: List<ProductVariationState>,
        productState: ProductState,
        closestStore: StoreStockLocation?,
        storeAvailability: StockStatus?,
        theme: VariationSelectorTrayTheme?,
        configManager: ConfigManager,
        selectedVariation: ProductVariationState?,
        onVariationClicked: (Any?) -> Any?,
        onNotifyMeClicked: (Any?) -> Any?,
        onStoreClicked: (Any?, Any?) -> Any?,
    ) {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            LazyColumn(Modifier.weight(1f, fill = false)) {
                ViewLambda(variations, selectedVariation, theme, onVariationClicked, 4).invoke(this)
            }
            if (closestStore != null && storeAvailability != null) {
                Row(
                    Modifier.fillMaxWidth().clickable {
                        onStoreClicked(closestStore.latitude.toString(), closestStore.longitude.toString())
                    },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    theme?.storeStock?.let { ThemedLabel(text = it.text ?: "", theme = it) }
                    ThemedLabel(text = closestStore.name ?: "", theme = theme?.storeStockName)
                }
            }
            if (selectedVariation != null && !selectedVariation.isInStock) {
                ThemedLabel(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.notify_me),
                    theme = theme?.addToCartButton,
                    onClick = { onNotifyMeClicked(productState) },
                )
            }
        }
    }
}
