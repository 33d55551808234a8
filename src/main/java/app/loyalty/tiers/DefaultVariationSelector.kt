/*
 * Makes a one-time default variation choice. If the selector asks for it, or there is one option
 * with one value, every option of the first in-stock variation goes to the callback.
 */
package app.loyalty.tiers

import androidx.compose.runtime.MutableState
import com.dorravex.model.shared.OptionsSelectorItem
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.vlayout.VOptionsSelector

class DefaultVariationSelector(
    private val selector: VOptionsSelector?,
    private val options: List<OptionsSelectorItem>,
    private val product: ProductState?,
    private val autoSelectDone: MutableState<Boolean>,
    private val onOptionSelected: (String, String) -> Unit,
) {
    operator fun invoke() {
        if (autoSelectDone.value) return
        val shouldAutoSet = selector?.autoSetDefaultVariation == true ||
            (options.size == 1 && options[0].optionValues.size == 1)
        if (shouldAutoSet) {
            val firstValid = product?.variations?.firstOrNull { it.isInStock }
            firstValid?.options?.forEach { onOptionSelected(it.name, it.value) }
        }
        // The flag is set even when nothing was picked, such as when no variation is in stock, so
        // later calls return at once.
        autoSelectDone.value = true
    }
}
