/*
 * Declares one lazy list item per value of an option. Each item is drawn by an OptionsLazyItems
 * that shares the same option, width, selection, selector and callbacks.
 */
package app.loyalty.tiers

import androidx.compose.foundation.lazy.LazyListScope
import com.dorravex.model.shared.OptionsSelectorItem
import com.dorravex.model.vlayout.VOptionsSelector
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.composableOf2

/** Lazy row content of an options selector: one item per option value. */
class OptionsRowLambda(
    val item: OptionsSelectorItem,
    val width: Float,
    val selectedValue: String?,
    val selector: VOptionsSelector,
    val onSelect: (String) -> Unit,
    val onNotify: () -> Unit,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val scope = p1 as LazyListScope
        // The count is read when the builder runs, and no key is given, so items are identified by
        // their position in the option's values.
        scope.items(item.optionValues.size, itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(-947945753, true, OptionsLazyItems(item, width, selectedValue, selector, onSelect, onNotify))))
    }
}
