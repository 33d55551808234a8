package app.productlist

import com.dorravex.model.theme.plp.EditorialPaginationTheme

/**
 * Holds pagination config for editorial PLPs.
 */
data class EditorialPagination(
    val enablePaginationButton: Boolean,
    val initialListSize: Int?,
    val editorialPaginationTheme: EditorialPaginationTheme?,
)
