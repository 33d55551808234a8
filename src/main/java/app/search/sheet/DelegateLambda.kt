/*
 * Re-runs one of three search sheet composables with the arguments captured at construction,
 * choosing which one by kind. The object is a (Composer, Int) function whose invoke ignores its
 * own changed argument and reuses the stored changedFlags instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.sheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.search.model.ConsentItemCallback
import app.search.model.SearchItem
import androidx.compose.material3.SheetState as SelectionCallback
import app.ui.icons.ComposeIcons
import kotlin.jvm.internal.Lambda

/**
 * callbacks is a material3 SheetState under a local import alias, not an app type.
 */
class DelegateLambda(
    private val items: List<SearchItem>,
    private val state: ConsentItemCallback,
    private val callbacks: SelectionCallback,
    private val onDismiss: () -> Unit,
    private val onSelect: (Any?) -> Any?,
    private val changedFlags: Int,
    private val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // kind 0 calls SearchSheet, 1 calls SearchSheetContent and every other value calls
        // SearchModalSheet, each with the same captured arguments.
        when (kind) {
            // OR-ing in 1 sets the lowest changed bit, which Compose reads as a force bit, so the
            // call runs instead of skipping.
            0 -> ComposeIcons.SearchSheet(items, state, callbacks, onDismiss, onSelect, composer, updateChangedFlags(changedFlags or 1))
            1 -> ComposeIcons.SearchSheetContent(items, state, callbacks, onDismiss, onSelect, composer, updateChangedFlags(changedFlags or 1))
            else -> ComposeIcons.SearchModalSheet(items, state, callbacks, onDismiss, onSelect, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
