/*
 * Draws either the modal search sheet or the filtered result list, chosen by kind, as a (content,
 * Composer, Int) function. The public constructors fix kind and reuse the two Any fields: for kind
 * 0, searchQuery holds the SheetState and onDismiss the dismiss callback; for kind 1, searchQuery
 * holds the query state and onDismiss the results state. invoke casts them back according to kind,
 * so each constructor must keep that pairing.
 */
package app.search.sheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.search.model.ConsentItemCallback
import app.search.model.SearchItem
import androidx.compose.material3.SheetState as SelectionCallback
import app.ui.icons.ComposeIcons
import kotlin.jvm.internal.Lambda

class SheetLambda private constructor(
    private val kind: Int,
    private val items: List<SearchItem>,
    private val state: ConsentItemCallback, private val onSelect: (Any?) -> Any?,
    private val searchQuery: Any, private val onDismiss: Any
) : Lambda<Unit>(3), Function3<Any, Composer, Int, Unit> {

    constructor(
        items: List<SearchItem>, state: ConsentItemCallback, callbacks: SelectionCallback,
        onDismiss: () -> Unit, onSelect: (Any?) -> Any?
    ) : this(0, items, state, onSelect, callbacks, onDismiss)

    constructor(
        items: List<SearchItem>, state: ConsentItemCallback, onSelect: (Any?) -> Any?,
        searchQuery: MutableState<String>, results: MutableState<List<SearchItem>>
    ) : this(1, items, state, onSelect, searchQuery, results)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(content: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A fixed 8 is passed as the flags instead of forwarding this call's changed
                    // value.
                    ComposeIcons.SearchModalSheet(items, state, searchQuery as SelectionCallback, onDismiss as () -> Unit, onSelect, composer, 8)
                }
            }
            else -> {
                val paddingValues = content as PaddingValues
                // If changed has no bits under 0xe for the padding, the composer is asked whether
                // paddingValues changed, and 4 or 2 is added to the flags to match; otherwise
                // changed is used as given. For example, changed 16 with unchanged padding gives
                // dirty 18, and 18 and 0x5b is 18, so a skipping composer skips the list.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // All items while the query is empty, otherwise the filtered results.
                    val query = (searchQuery as MutableState<String>).value
                    val filtered = if (query.isEmpty()) items else (onDismiss as MutableState<List<SearchItem>>).value
                    // The padding is applied before fillMaxSize, so the list fills only the space
                    // inside those insets.
                    ComposeIcons.SearchResultList(filtered, state, Modifier.padding(paddingValues).fillMaxSize(), onSelect, composer, 8)
                }
            }
        }
    }
}
