/*
 * Draws every value of one option as a fixed-width cell inside a flow row, running as the row's
 * composable content lambda. For each value it works out the cell's inputs: the width plus 10 dp,
 * whether the value is selected, its stock state, its display details, and a selector type that
 * falls back to text. It also remembers one OptionClickHandler, keyed on the value, the selector
 * and both callbacks, and passes it to the cell as the click callback.
 */
package app.loyalty.tiers

import androidx.compose.runtime.Composer
import app.compose.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.model.shared.OptionsSelectorItem
import com.dorravex.model.shared.OptionsSelectorItemValue
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.OptionDisplayType
import com.dorravex.model.vlayout.VOptionsSelector
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight

/**
 * Flow row content of an options selector: draws one item per option value.
 */
class OptionsFlowRowContent(
    val item: OptionsSelectorItem,
    val width: Float,
    val selectedValue: String?,
    val selector: VOptionsSelector,
    val onSelect: (String) -> Unit,
    val onNotify: () -> Unit,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p2 is the active Composer and p3 is the change bit mask passed with the call. p1 is not
        // used.
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skips the content when nothing changed and the composer allows skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            // For example, changed = 16 gives 16 and 0x11 = 16, so the content is skipped when the
            // composer permits it. changed = 17 gives 17, so the values are always drawn.
            composer.skipToGroupEnd()
        } else {
            // Values are drawn in collection order, and an empty collection draws nothing.
            for (value in item.optionValues.toList()) {
                val modifier = Modifier.width((width + 10).dp).wrapContentHeight()
                val valueName = value.valueName
                val optionHexCode = item.optionHexCode
                // Selection compares names only, so a null selectedValue leaves every value
                // unselected.
                val selected = value.valueName == selectedValue
                val isOutOfStock = !value.isInStock
                val optionsDisplayDetails = item.optionDisplayDetails[value.valueName]
                val selectorType = selector.findOptionsSelectorType(item.optionIdentifier)
                    ?: OptionDisplayType.Text
                // Remembers the click handler for this value.
                composer.startReplaceGroup(-1224400529)
                // The non-short-circuit or makes every changed check run and record its slot on
                // each pass. Stopping early would shift the slots the composer compares on the
                // next recomposition.
                val invalid = composer.changedInstance(value) or composer.changedInstance(selector) or
                    composer.changed(onSelect) or composer.changed(onNotify)
                var handler = composer.rememberedValue()
                // Composer.Empty marks a slot that has never been written, so the first
                // composition always creates the handler.
                if (invalid || handler === Composer.Empty) {
                    handler = OptionClickHandler(value, selector, onSelect, onNotify, 0)
                    composer.updateRememberedValue(handler)
                }
                composer.endReplaceGroup()
                composer.call { OptionValueCell(
                    modifier,
                    selector,
                    valueName,
                    optionHexCode,
                    selected,
                    isOutOfStock,
                    selectorType,
                    optionsDisplayDetails,
                    handler as (String) -> Unit,
                ) }
            }
        }
        return Unit
    }
}
