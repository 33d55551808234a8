/*
 * Holds a filter selection with its loaded product pages and optional search total.
 */
package app.paging

import filtermodel.BrandItemRef

data class FilterOptionPages(
    val filterOptions: BrandItemRef,
    val pages: List<ProductPage>,
    val searchTotalProducts: String?
)
