/*
 * Draws related products into a flow row: one themed image per item up to visibleCount, a selected
 * border on the item matching the current product, and each image forwarding taps to onClick. An
 * optional "+N" label comes last, and tapping it stores the full list size and marks the list
 * expanded.
 */
package app.loyalty.tiers

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import clicks.simpleClickable
import com.dorravex.model.api.product.RelatedProduct
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.vlayout.VRelatedProductsGrid
import app.image2.ThemedImage
import app.ui.label.ThemedLabel as ThemedText
import modifiers.conditional
import modifiers.selectedBorder

@Composable
fun FlowRowScope.RelatedProductsRow(
    productState: ProductState,
    visibleCount: Int,
    grid: VRelatedProductsGrid,
    onClick: (RelatedProduct) -> Unit,
    showSeeMore: MutableState<Boolean>,
    seeMoreExpanded: MutableState<Boolean>,
    seeMoreState: MutableIntState,
) {
    // subList needs visibleCount between 0 and the list size or it throws; for example, 5 items
    // with visibleCount 3 shows the first three.
    for (relatedItem in productState.relatedProductIds.subList(0, visibleCount)) {
        ThemedImage(
            modifier = Modifier
                .conditional(relatedItem.productId == productState.id, null) { selectedBorder(grid) }
                .simpleClickable(remember(relatedItem, productState, onClick) { { onClick(relatedItem) } }),
            url = relatedItem.image,
            imageTheme = grid.productImage
        )
    }
    // Same as showSeeMore being true and the list not yet expanded.
    if (!(!showSeeMore.value || seeMoreExpanded.value)) {
        // The count assumes three images are shown, so 7 related items give "+4" whatever
        // visibleCount is.
        val seeMoreText = "+${productState.relatedProductIds.size - 3}"
        ThemedText(
            text = seeMoreText,
            theme = grid.seeMoreButton
                ?: LabelTheme(
                    textStyle = TextStyle(textColor = "#000000", fontSize = 16),
                ),
            onClick = remember(productState) {
                {
                    // Setting expanded makes the check above false, so this label disappears on
                    // the next recomposition.
                    seeMoreState.intValue = productState.relatedProductIds.size
                    seeMoreExpanded.value = true
                }
            },
        )
    }
}
