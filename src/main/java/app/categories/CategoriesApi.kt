package app.categories

import app.result.LoadResult
import com.dorravex.model.api.Category
import http.GetPath
import http.QueryParam

/**
 * Paths are relative to the client base URL; results arrive wrapped in LoadResult.
 */
interface CategoriesApi {

    @GetPath(path = "shopify/category")
    suspend fun getCategory(@QueryParam(value = "handle") handle: String): LoadResult<com.dorravex.model.api.Category>

    @GetPath(path = "shopify/categories")
    suspend fun getCategories(@QueryParam(value = "ids") ids: String, @QueryParam(value = "limit") limit: Int, @QueryParam(value = "page") page: Int): LoadResult<List<Category>>
}
