package app.productlist

import com.dorravex.model.theme.plp.EditorialPaginationTheme

/**
 * Holds pagination config for editorial PLPs.
 */
internal data class EditorialPagination(
    val enablePaginationButton: Boolean,
    val initialListSize: Int?,
    val editorialPaginationTheme: EditorialPaginationTheme?,
)
