/*
 * Filters search items by a query and publishes the matches to Compose state on the main thread.
 */
package app.search.sheet

import androidx.compose.runtime.MutableState
import app.search.model.SearchItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun filterSearch(items: List<SearchItem>, query: String, resultState: MutableState<List<SearchItem>>) {
    // An item matches on name, label or code, ignoring case; an empty query matches every item,
    // because contains("") is true.
    val filtered = items.filter {
        it.name.contains(query, ignoreCase = true) ||
                it.label.contains(query, ignoreCase = true) ||
                it.code.contains(query, ignoreCase = true)
    }
    // Only the assignment moves to Dispatchers.Main; the filtering runs on whatever dispatcher the
    // caller uses.
    withContext(Dispatchers.Main) { resultState.value = filtered }
}
