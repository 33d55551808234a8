/*
 * Adds the variations to a LazyListScope as one item per list position. Each item builds a
 * VariationLazyItemContent from the shared inputs and calls its Content for that index. The
 * useFullWidth flag reaches the item as its showOptionsOnly argument, which becomes the option's
 * showText.
 */
package app.product.ui3

import androidx.compose.foundation.lazy.LazyListScope
import com.dorravex.model.config.AndroidAttributesConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.VSingleVariationSelector

/**
 * Lazy row content with one item per variation; each item is rendered by
 * [VariationLazyItemContent].
 */
class VariationLazyRowContent(
    private val spacing: Float,
    private val attributes: AndroidAttributesConfig,
    private val product: ProductState?,
    private val selectedVariation: ProductVariationState?,
    private val selector: VSingleVariationSelector,
    private val variations: List<ProductVariationState?>,
    private val onSelect: (ProductVariationState) -> Unit,
    private val onUnavailable: (ProductState) -> Unit,
    private val useFullWidth: Boolean,
) {
    operator fun invoke(scope: LazyListScope) {
        with(scope) {
            // The item count is taken when invoke runs. A null entry still gets an item and fails
            // inside the item content's non-null assertion.
            items(variations.size) { index ->
                with(
                    VariationLazyItemContent(
                        spacing,
                        attributes,
                        product,
                        selectedVariation,
                        selector,
                        variations,
                        onSelect,
                        onUnavailable,
                        useFullWidth,
                    ),
                ) { Content(index) }
            }
        }
    }
}
