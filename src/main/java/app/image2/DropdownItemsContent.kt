/*
 * Renders the entries of a dropdown menu as Compose column content, called with a ColumnScope, the
 * composer and change flags. It drops the entry at excludedIndex, then for each remaining string
 * remembers a click handler built from onSelect, the item and the shared menuState, and emits a
 * DropdownMenuItem. Each handler sits in its own replace group, so it survives recomposition and
 * is rebuilt only when onSelect or that item changes.
 */
package app.image2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import app.compose.call
import app.ui.label.ThemedLabel
import app.brands.ActionCallback
import com.dorravex.model.theme.base.DropdownTheme

class DropdownItemsContent(
        private val items: List<String>,
        private val excludedIndex: Int,
        private val onSelect: (String) -> Unit,
        private val menuState: MutableState<Boolean>,
        private val itemLabel: (String) -> String?,
        private val theme: DropdownTheme?
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }

        // Filtering is by position, not by value: items [a, b, c] with excludedIndex 1 leave [a,
        // c], and an index outside the list, such as -1, leaves every item.
        val visibleItems = items.filterIndexed { index, _ -> index != excludedIndex }

        visibleItems.forEach { item ->
            p2.startReplaceGroup(-1746271574)
            // Click handler is remembered per item and recreated when the callback or item changes
            val changed = p2.changed(onSelect) or p2.changed(item)
            var onClick = p2.rememberedValue()
            // Composer.Empty marks a slot that was never written, so the first composition always
            // builds a handler even when nothing is reported as changed.
            if (changed || onClick == Composer.Empty) {
                onClick = ActionCallback(
                    onSelect,
                    item,
                    menuState,
                    24
                )
                p2.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickHandler = onClick as () -> Unit
            p2.endReplaceGroup()
            // The entry shows the item's label in the dropdown's label style.
            p2.call { DropdownMenuItem(onClick = clickHandler) { ThemedLabel(text = itemLabel(item) ?: "", theme = theme?.label) } }
        }
    }
}
