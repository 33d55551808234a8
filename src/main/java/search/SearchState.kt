package search

import androidx.compose.ui.text.input.TextFieldValue

/**
 * What the navigation bar's search bar (AddressCard.searchBar) shows: the query typed so far, and
 * whether the screen draws no navigation bar at all.
 */
data class SearchState(
    val searchQuery: TextFieldValue = TextFieldValue(),
    val noNavigationBar: Boolean = false,
)
