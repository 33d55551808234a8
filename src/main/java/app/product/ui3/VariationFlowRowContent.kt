/*
 * Emits one VariationOption per variation inside a Compose flow row. Each option is selected when
 * it equals the chosen variation, and disabled under the same stock and preview rules that its
 * click lambda applies. The click lambda is remembered on the attributes, product, selector and
 * callbacks, so it is rebuilt only when one of these changes. Selectable clicks go to onSelect,
 * and refused ones send the product to onUnavailable.
 */
package app.product.ui3

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.model.config.AndroidAttributesConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.VSingleVariationSelector

/**
 * Renders every variation as an option in a flow row, disabled when it cannot be selected;
 * a click selects the variation or passes the product to [onUnavailable].
 */
class VariationFlowRowContent(
    private val variations: List<ProductVariationState?>,
    private val spacing: Float,
    private val selector: VSingleVariationSelector,
    private val selectedVariation: ProductVariationState?,
    private val attributes: AndroidAttributesConfig,
    private val product: ProductState?,
    private val onSelect: (ProductVariationState) -> Unit,
    private val onUnavailable: (ProductState) -> Unit,
) {
    @Composable
    fun FlowRowScope.Content() {
        // Every entry must be non-null, because the non-null assertion below throws on a null
        // variation.
        variations.forEach { variation ->
            val isSelected = variation == selectedVariation
            // The option is disabled only when it is out of stock, out-of-stock selection is off,
            // and the product is either not a preview or a preview whose selector does not allow
            // preview selection. For example, an out-of-stock variation on a preview with
            // canSelectInPreview true stays enabled.
            val isDisabled = variation!!.isInStock.not() &&
                attributes.allowSelectingOutOfStock.not() &&
                if (product != null && product.isPreview) {
                    selector.options?.canSelectInPreview != true
                } else {
                    true
                }
            VariationOption(
                modifier = Modifier.width(spacing.dp).wrapContentHeight(),
                selector = selector,
                variation = variation,
                isSelected = isSelected,
                isDisabled = isDisabled,
                showText = false,
                onClick =
                    remember(attributes, product, selector, onSelect, onUnavailable) {
                        { variationSelection: ProductVariationState ->
                            val isInStock = variationSelection.isInStock
                            if (isInStock || attributes.allowSelectingOutOfStock) {
                                onSelect(variationSelection)
                            } else if (product != null && product.isPreview) {
                                if (selector.options?.canSelectInPreview == true) {
                                    onSelect(variationSelection)
                                } else {
                                    onUnavailable(product)
                                }
                            } else {
                                // A refused click on a null product throws here, so the refusal
                                // path requires a product.
                                onUnavailable(product!!)
                            }
                        }
                    },
            )
        }
    }
}
