/*
 * Draws the single option value at a given lazy list index as a cell; it is the item content of
 * the lazy row declared in OptionsRowLambda. It reads the index and change mask from its
 * arguments, decides whether the item can be skipped, and otherwise builds the same cell inputs as
 * the flow row version. It also remembers an OptionClickHandler, created with kind 1, keyed on the
 * value, the selector and both callbacks.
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

/** Lazy item content of an options selector: draws the option value at the given index. */
class OptionsLazyItems(
    val item: OptionsSelectorItem,
    val width: Float,
    val selectedValue: String?,
    val selector: VOptionsSelector,
    val onSelect: (String) -> Unit,
    val onNotify: () -> Unit,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // p1 is the LazyItemScope and is not used. p2 is the item index, p3 the Composer and p4
        // the change mask.
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        var changed = (p4 as Number).toInt()
        // Skips the item when the index is unchanged and the composer allows skipping.
        if ((changed and 0x30) == 0) {
            // When the caller has not said whether the index changed, the composer is asked: 32
            // records that it changed, 16 that it is the same.
            changed = changed or (if (composer.changed(index)) 32 else 16)
        }
        if ((changed and 0x91) == 144 && composer.skipping) {
            // For changed = 128 with an unchanged index, the mask becomes 144, and 144 and 0x91 =
            // 144, so the item is skipped if allowed. With a changed index the mask becomes 160,
            // which gives 128, so the item is drawn.
            composer.skipToGroupEnd()
        } else {
            // The index must be below the number of option values. OptionsRowLambda declares
            // exactly that many items.
            val value = item.optionValues.toList()[index]
            val modifier = Modifier.width((width + 10).dp).wrapContentHeight()
            val valueName = value.valueName
            val optionHexCode = item.optionHexCode
            val selected = value.valueName == selectedValue
            val isOutOfStock = !value.isInStock
            val optionsDisplayDetails = item.optionDisplayDetails[value.valueName]
            val selectorType = selector.findOptionsSelectorType(item.optionIdentifier)
                ?: OptionDisplayType.Text
            // Remembers the click handler for this value.
            composer.startReplaceGroup(-1224400529)
            // The non-short-circuit or keeps all four changed checks running on every pass, so the
            // composer's slot positions stay stable between recompositions.
            val invalid = composer.changedInstance(value) or composer.changedInstance(selector) or
                composer.changed(onSelect) or composer.changed(onNotify)
            var handler = composer.rememberedValue()
            if (invalid || handler === Composer.Empty) {
                handler = OptionClickHandler(value, selector, onSelect, onNotify, 1)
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
        return Unit
    }
}
