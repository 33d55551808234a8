/*
 * Loads one wishlist page for paging. It fetches the items for the page key, maps each one to a
 * ProductState that carries its wishlist variation id and name, and returns a Page with
 * neighbouring keys.
 */
package app.product2

import androidx.paging.PagingSource
import app.data.orders.OrdersPagingSource
import app.productcard.ProductStateMapper
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import app.flow.collect.WishlistRepository

suspend internal fun loadWishlistPage(state: PagingSource.LoadParams<Int>, orderRepo: OrdersPagingSource) : PagingSource.LoadResult.Page<Int, ProductState>
{
    val pageIndex = state.key ?: 0
    val list =
        (orderRepo.dependency as WishlistRepository).getWishlistItemsPage(pageIndex)
    // The variation id and name each fall back to an empty string when the item has no variation
    // id or no variation matches it.
    val states = list.map { item ->
        (orderRepo.extraDependency as ProductStateMapper).buildProductState(item.product, true).copy(
            basketQuantity = ProductQuantityState.Wishlist(
                item.variationId ?: "",
                item.product.variations.find { it.variationId == item.variationId }?.variationName
                    ?: ""
            )
        )
    }
    // Page 0 has no previous key. For page 3 with 20 items, prevKey is 2, nextKey is 4 and
    // itemsBefore is 60. An empty page ends paging with a null nextKey.
    val prevPage = if (pageIndex == 0) null else pageIndex - 1

    // Int.MIN_VALUE leaves the number of following items undefined
    return PagingSource.LoadResult.Page(data = states, prevKey = prevPage, nextKey = if (list.isEmpty()) null else pageIndex + 1, itemsBefore = pageIndex * list.size, itemsAfter = Int.MIN_VALUE)}
