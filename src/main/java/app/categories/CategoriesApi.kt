/*
 * Declares the Retrofit endpoints for loading one category by handle and a page of categories by
 * comma-joined ids, each wrapped in LoadResult.
 */
package app.categories

import app.result.LoadResult
import com.dorravex.model.api.Category
import retrofit2.http.GET
import retrofit2.http.Query

interface CategoriesApi {

    @GET("shopify/category")
    suspend fun getCategory(@Query("handle") handle: String): LoadResult<com.dorravex.model.api.Category>

    @GET("shopify/categories")
    suspend fun getCategories(@Query("ids") ids: String, @Query("limit") limit: Int, @Query("page") page: Int): LoadResult<List<Category>>
}
