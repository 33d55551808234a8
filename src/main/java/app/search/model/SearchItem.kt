package app.search.model

import androidx.annotation.DrawableRes

/**
 * An entry of a searchable sheet list: its name, its shown label and its code, all matched by the
 * sheet's search, and the drawable shown beside it.
 */
data class SearchItem(
    val name: String,
    val label: String,
    val code: String,
    @DrawableRes val iconRes: Int,
)
