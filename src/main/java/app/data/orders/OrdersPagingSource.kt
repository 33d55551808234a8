/*
 * A Paging source whose list depends on the constructor that built it. For orders, it runs
 * FetchOrdersAction on the stored dispatcher. For the wishlist, it runs loadWishlistPage on the IO
 * dispatcher. The two fields hold each kind's collaborators untyped, so every use casts them
 * according to kind. Any exception thrown while loading is returned as an error result.
 */
package app.data.orders

import androidx.paging.PagingSource
import androidx.paging.PagingState
import venn.orders.OrdersDependencies
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.product2.loadWishlistPage
import app.flow.collect.WishlistRepository
import app.productcard.ProductStateMapper

// kind 0 pages orders, kind 1 pages the wishlist
public class OrdersPagingSource : PagingSource<Any, Any> {

    public val kind: Int

    public val dependency: Any

    public val extraDependency: Any

    /**
     * Kind 0: FetchOrdersAction later casts dependency to OrdersDependencies.
     */
    public constructor(service: OrdersDependencies) {
        this.kind = 0
        this.dependency = service
        // The orders kind keeps the IO dispatcher as its extra dependency and runs the fetch on it.
        this.extraDependency = Dispatchers.IO
    }

    public constructor(wishlistRepository: WishlistRepository, productMapper: ProductStateMapper) {
        this.kind = 1
        this.dependency = wishlistRepository
        this.extraDependency = productMapper
    }

    /**
     * Refresh ignores the paging state and restarts from a fixed key: a String for orders, which
     * FetchOrdersAction casts, and Int 0 for the wishlist.
     */
    override fun getRefreshKey(state: PagingState<Any, Any>): Any? =
        when (kind) {
            0 -> ""
            else -> 0
        }

    override suspend fun load(params: LoadParams<Any>): LoadResult<Any, Any> =
        try {
            when (kind) {
                0 ->
                    withContext(
                        extraDependency as CoroutineDispatcher,
                        FetchOrdersAction(params, this),
                    )
                else ->
                    withContext(Dispatchers.IO) {
                        // Params are cast to Int keys here, so this kind must only ever receive
                        // Int keys.
                        loadWishlistPage(params as LoadParams<Int>, this@OrdersPagingSource)
                    } as LoadResult<Any, Any>
            }
        } catch (e: IOException) {
            // Both catch branches wrap the failure in LoadResult.Error, so paging shows an error
            // state instead of throwing.
            LoadResult.Error(e)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
}
