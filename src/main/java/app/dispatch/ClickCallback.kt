package app.dispatch

import app.theme.mapping.Router

/**
 * Remembered click of a carousel cell; [kind] picks what is done with [target] and the cell's
 * [item]: 1 (brand), 18 (category) and 21 (store location) hand the item to the callback in
 * [target], 13 (smart search suggestion) opens the search results for the tapped term.
 */
class ClickCallback(private val kind: Int, private val target: Any?, private val item: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            13 -> (target as Router).showSearchResults(item as String, false)
            else -> (target as (Any?) -> Any?).invoke(item)
        }
    }
}
