package app.data.orders

import Op.E_2
import Op.y_2
import Xp.d_2
import venn.orders.OrdersDependencies
import W3.N0_2
import W3.O0_2
import W3.Q0_2
import W3.S0_2
import W3.T0_2
import java.io.IOException
import app.product2.WishlistPageLoader
import app.flow.collect.WishlistRepository
import app.productcard.ProductStateMapper

// kind 0 pages orders, kind 1 pages the wishlist
public class OrdersPagingSource : S0_2<Any, Any> {

    public val kind: Int

    public val dependency: Any

    public val extraDependency: Any

    public constructor(service: OrdersDependencies) {
        this.kind = 0
        this.dependency = service
        // The orders kind keeps d_2.b as its extra dependency and runs the fetch on it.
        this.extraDependency = d_2.b
    }

    public constructor(wishlistRepository: WishlistRepository, productMapper: ProductStateMapper) {
        this.kind = 1
        this.dependency = wishlistRepository
        this.extraDependency = productMapper
    }

    /**
     * Refresh restarts from the first page: an empty cursor for orders, index 0 for the wishlist.
     */
    override fun getRefreshKey(state: T0_2<Any, Any>): Any? =
        when (kind) {
            0 -> ""
            else -> 0
        }

    /**
     * Any exception, including IOException, becomes an error result instead of propagating, so a
     * failed page shows as a load error.
     */
    override suspend fun load(params: N0_2<Any>): Q0_2<Any, Any> =
        try {
            when (kind) {
                0 ->
                    E_2.K(
                        extraDependency as y_2,
                        FetchOrdersAction(params, this),
                    )
                else ->
                    E_2.K(
                        d_2.b,
                        WishlistPageLoader(params, this, null),
                    ) as Q0_2<Any, Any>
            }
        } catch (e: IOException) {
            O0_2(e)
        } catch (e: Exception) {
            O0_2(e)
        }
}
