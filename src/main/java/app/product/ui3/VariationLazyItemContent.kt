/*
 * Draws a single lazy-row item. The variation at the given index becomes a VariationOption,
 * selected when it equals the chosen variation and disabled under the same stock, out-of-stock and
 * preview rules that VariationClickHandler uses. The click handler is remembered per index and
 * inputs, so recompositions reuse it. The showOptionsOnly flag is passed straight through as
 * showText.
 */
package app.product.ui3

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.model.config.AndroidAttributesConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.VSingleVariationSelector

/**
 * Renders the variation at a given index of a lazy row as an option, disabled when it
 * cannot be selected; clicks go through a [VariationClickHandler].
 */
class VariationLazyItemContent(
    private val spacing: Float,
    private val attributes: AndroidAttributesConfig,
    private val product: ProductState?,
    private val selectedVariation: ProductVariationState?,
    private val selector: VSingleVariationSelector,
    private val variations: List<ProductVariationState?>,
    private val onSelect: (ProductVariationState) -> Unit,
    private val onUnavailable: (ProductState) -> Unit,
    private val showOptionsOnly: Boolean,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val isSelected = variations[index]!! == selectedVariation
        // Example: an in-stock variation gives false at once, while an out-of-stock one with
        // out-of-stock selection off on a non-preview product gives true.
        val isDisabled = variations[index]!!.isInStock.not() &&
            attributes.allowSelectingOutOfStock.not() &&
            if (product != null && product.isPreview) {
                selector.options?.canSelectInPreview != true
            } else {
                true
            }
        VariationOption(
            modifier = Modifier.width(spacing.dp).wrapContentHeight(),
            selector = selector,
            variation = variations[index],
            isSelected = isSelected,
            isDisabled = isDisabled,
            showText = showOptionsOnly,
            onClick =
                remember(variations, index, attributes, product, selector, onSelect, onUnavailable) {
                    // The handler rereads variations[index] for its stock check instead of the
                    // clicked variation, so the list and the index must still match the rendered
                    // item.
                    VariationClickHandler(
                        variations,
                        index,
                        attributes,
                        product,
                        selector,
                        onSelect,
                        onUnavailable,
                    )
                },
        )
    }
}
