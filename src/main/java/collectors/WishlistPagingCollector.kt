package collectors

import androidx.paging.PagingData
import androidx.paging.map
import com.dorravex.model.shared.product.ProductState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-emits a page of product states into [downstream] each time the wishlist's product ids
 * change, with every product's isInWishlist set from those ids. [owner] is the list's view model
 * and [kind] says which list built it (1: the product list); the marking is the same for all.
 */
class WishlistPagingCollector(
    private val downstream: FlowCollector<Any?>,
    private val pagingData: PagingData<Any>,
    private val owner: Any?,
    private val kind: Int,
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        downstream.emit(pagingData.map { item ->
            if (item is ProductState) item.copy(isInWishlist = value.contains(item.id)) else item
        })
    }
}
