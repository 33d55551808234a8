package app.flow.collect

import com.dorravex.model.api.wishlist.SyncWishlistRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The signed-in customer's wishlist on the platform server: the whole list of bookmarks is sent
 * after each change.
 */
interface WishlistApi {
    @POST("wishlist/sync")
    suspend fun syncWishlist(@Body request: SyncWishlistRequest)
}
