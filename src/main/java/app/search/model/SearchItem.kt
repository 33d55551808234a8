package app.search.model

/** An entry of a searchable sheet list: its name, its shown label and its code, all matched by the sheet's search. */
data class SearchItem(
    val name: String,
    val label: String,
    val code: String,
)
