/*
 * Drops from a paging stream every product whose id is in the given id list. The result is a new
 * PagingData and the source is left as it is.
 */
package app.product2

import androidx.paging.PagingData
import androidx.paging.filter
import com.dorravex.model.shared.product.ProductState

class WishlistPagingFilter(
    private val pagingData: PagingData<ProductState>,
    private val wishlistIds: List<String>,
) {
    fun filter(): PagingData<ProductState> {
        // Each item is checked by a linear scan of the list, and an empty list keeps every
        // product.
        val filter: suspend (ProductState) -> Boolean = { !wishlistIds.contains(it.id) }
        return pagingData.filter(
            predicate = filter,
        )
    }
}
