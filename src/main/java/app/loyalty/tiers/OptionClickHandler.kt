package app.loyalty.tiers

import com.dorravex.model.shared.OptionsSelectorItemValue
import com.dorravex.model.vlayout.VOptionsSelector

/** Handles a click on an option value: values in stock are selected; values out of
 *  stock are selected only when the selector allows it, and may request a restock
 *  notification. */
class OptionClickHandler(
    val value: OptionsSelectorItemValue,
    val selector: VOptionsSelector,
    val onSelect: (String) -> Unit,
    val onRestockNotify: () -> Unit,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val v = p1 as String
        // A value in stock is always selected, and no restock notification is requested for it.
        when {
            value.isInStock ->
                onSelect(v)

            else -> {
                // The two checks are independent: an out-of-stock value can be selected, trigger a
                // notification, both, or neither.
                if (selector.options?.canSelectOutOfStock() == true) {
                    onSelect(v)
                }
                if (selector.options?.restockNotificationEnabled() == true) {
                    onRestockNotify()
                }
            }
        }
    }
}
