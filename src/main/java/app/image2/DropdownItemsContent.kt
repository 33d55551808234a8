package app.image2

import P.A_2
import androidx.compose.runtime.Composer
import app.booking.ui.ScreenContentLambda2
import app.brands.ActionCallback
import com.dorravex.model.theme.base.DropdownTheme
import app.compose.components.G_2
import n0.Z_2
import v0.c_2

/**
 * Renders one menu entry per item, leaving out the entry at excludedIndex; an index outside the
 * list leaves out nothing.
 */
class DropdownItemsContent(
        private val items: List<String>,
        private val excludedIndex: Int,
        private val onSelect: (String) -> Unit,
        private val menuState: Z_2<Boolean>,
        private val onItemClick: (String) -> Unit,
        private val theme: DropdownTheme?
) : Function3<A_2, Composer, Int, Unit> {
    override fun invoke(p1: A_2, p2: Composer, p3: Int) {
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }

        // Indices refer to positions in items, so a duplicate string at another index is still
        // shown.
        val visibleItems = items.filterIndexed { index, _ -> index != excludedIndex }

        visibleItems.forEach { item ->
            p2.startReplaceGroup(-1746271574)
            // Click handler is remembered per item and recreated when the callback or item changes
            val changed = p2.changed(onSelect) or p2.changed(item)
            // The remembered slot lives inside the per-item replace group, so each item keeps its
            // own handler.
            var onClick = p2.rememberedValue()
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
            // The content lambda is wrapped by c_2.d with a fixed key so it stays stable across
            // recompositions.
            G_2.b(
                clickHandler,
                null,
                false,
                null,
                c_2.d(62389775, ScreenContentLambda2(onItemClick, item, theme, 24), p2),
                p2,
                196608
            )
        }
    }
}
