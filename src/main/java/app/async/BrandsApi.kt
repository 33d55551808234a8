/*
 * Declares the Retrofit endpoint that fetches a category menu for a given handle query.
 */
package app.async

import app.result.LoadResult
import com.dorravex.model.api.brands.CategoryMenu
import retrofit2.http.GET
import retrofit2.http.Query

interface BrandsApi {
    @GET("shopify/menu")
    suspend fun fetchMenu(@Query("handle") handle: String): LoadResult<CategoryMenu>
}
