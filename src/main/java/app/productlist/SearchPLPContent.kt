/*
 * Holds a search's result count, as text, and its query.
 */
package app.productlist

data class SearchPLPContent(
    val searchCount: String,
    val searchQuery: String,
)
