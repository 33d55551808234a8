/*
 * Makes a one-time default selection for a single-variation selector. Each call first checks a
 * shared Compose MutableState flag. It may then pass the product's first in-stock variation to the
 * callback. Finally it sets the flag, so later calls do nothing.
 */
package app.product.ui3

import androidx.compose.runtime.MutableState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.VSingleVariationSelector

/**
 * Runs once: selects the first in-stock variation when autoSetDefaultVariation is true
 * and [userSelected] is false, then marks [defaultSelectedState] as done.
 */
class AutoSelectVariationAction(
    private val selector: VSingleVariationSelector,
    private val userSelected: Boolean,
    private val product: ProductState?,
    private val onVariationSelected: (ProductVariationState) -> Unit,
    private val defaultSelectedState: MutableState<Boolean>,
) {
    operator fun invoke() {
        if (!defaultSelectedState.value) {
            if (selector.autoSetDefaultVariation == true && !userSelected) {
                val first = product?.variations?.firstOrNull { it.isInStock }
                if (first != null) {
                    onVariationSelected(first)
                }
            }
            // The flag is set even when nothing was picked, for example when auto-select is off,
            // the user already chose, or no variation is in stock, so later calls skip the check
            // while the flag stays true.
            defaultSelectedState.value = true
        }
    }
}
