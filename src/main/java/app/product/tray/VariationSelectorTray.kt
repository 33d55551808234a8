/*
 * Draws the tray as one column: a header row, a separator, a lazy list of the variations, then a
 * store row and at most one action button. Which of the last two parts appear depends on which
 * nullable inputs are set, so a tray with no store, no selection or no sticky-button state shows
 * only its header and list.
 */
package app.product.tray

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.compose.components.Separator
import app.compose.product.ViewLambda
import app.product.selector.StockStatus
import app.ui.label.ThemedLabel
import com.dorravex.model.config.StoreStockLocation
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme
import config.VennConfig
import util.applyBackground

/**
 * The variation selector tray: the theme's title with a cancel button ([onCancelClicked]), the
 * variations as rows (a tap goes to [onVariationClicked], the selected one marked), the closest
 * store holding the selection (a tap opens it on the map: [onStoreClicked] with its latitude and
 * longitude), a notify-me button ([onNotifyMeClicked]) while the selection is out of stock, and,
 * when the page has animated sticky buttons, the add-to-basket button
 * ([onAddSelectedVariationClicked] with the selection). [vennConfig] is the app's config the
 * tray is drawn under.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun VariationSelectorTray(
    animatedStickyCtaState: List<*>?,
    productState: ProductState?,
    closestStore: StoreStockLocation?,
    storeAvailability: StockStatus?,
    theme: VariationSelectorTrayTheme?,
    vennConfig: VennConfig,
    selectedVariation: ProductVariationState?,
    variations: List<ProductVariationState>,
    onCancelClicked: () -> Unit,
    onVariationClicked: (Any?) -> Any?,
    onAddSelectedVariationClicked: (Any?) -> Any?,
    onNotifyMeClicked: (Any?) -> Any?,
    onStoreClicked: (Any?, Any?) -> Any?,
) {
    // Only the top corners are rounded; with no theme or no border radius they are 12 dp.
    val corner = (theme?.borderStyle?.cornerRadius ?: 12).dp
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = corner, topEnd = corner))
            .applyBackground(theme?.backgroundColor ?: "#FFFFFF", RectangleShape),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The theme's title text wins, then the product's name, then an empty label.
            ThemedLabel(text = theme?.title?.text ?: productState?.productName ?: "", theme = theme?.title)
            // The weighted spacer takes the free width, pushing the cancel label to the row's end.
            Spacer(Modifier.weight(1f))
            ThemedLabel(
                text = theme?.cancel?.text ?: stringResource(R.string.cancel),
                theme = theme?.cancel,
                onClick = onCancelClicked,
            )
        }
        Separator(theme = theme?.separator)
        // Weight without fill lets the list shrink to its rows yet stop at the space left, so a
        // long list scrolls and the rows below stay on screen.
        LazyColumn(Modifier.weight(1f, fill = false)) {
            ViewLambda(variations, selectedVariation, theme, onVariationClicked, 4).invoke(this)
        }
        // Both the store and an availability are needed; the availability's value itself does not
        // change what the row shows.
        if (closestStore != null && storeAvailability != null) {
            Row(
                Modifier.fillMaxWidth().clickable {
                    // The coordinates go out as text, so a latitude of 51.5 is passed as "51.5".
                    onStoreClicked(closestStore.latitude.toString(), closestStore.longitude.toString())
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The stock label is drawn only when the theme has one; the store name is always
                // drawn, empty when unnamed.
                theme?.storeStock?.let { ThemedLabel(text = it.text ?: "", theme = it) }
                ThemedLabel(text = closestStore.name ?: "", theme = theme?.storeStockName)
            }
        }
        // An out-of-stock selection takes precedence: notify-me gets the product state, not the
        // variation, and the basket button is not shown.
        if (productState != null && selectedVariation != null && !selectedVariation.isInStock) {
            ThemedLabel(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.notify_me),
                theme = theme?.addToCartButton,
                onClick = { onNotifyMeClicked(productState) },
            )
        } else if (animatedStickyCtaState != null && selectedVariation != null) {
            // Reached with an in-stock selection, or with any selection when there is no product
            // state.
            ThemedLabel(
                modifier = Modifier.fillMaxWidth(),
                text = theme?.addToCartButton?.text ?: stringResource(R.string.cart),
                theme = theme?.addToCartButton,
                onClick = { onAddSelectedVariationClicked(selectedVariation) },
            )
        }
    }
}
