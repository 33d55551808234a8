/*
 * Retrofit endpoints: relevant tags arrive wrapped in LoadResult, filter groups arrive bare, and
 * Retrofit drops a null query parameter from the request.
 */
package app.sorting

import app.result.LoadResult
import com.dorravex.model.api.Tag
import com.dorravex.model.api.filter.FilterGroup
import retrofit2.http.GET
import retrofit2.http.Query

interface FilterApi {

    @GET("shopify/relevant-tags")
    suspend fun getRelevantTags(@Query("categoryId") categoryId: String): LoadResult<List<Tag>>

    @GET("/filters")
    suspend fun getFilters(
        @Query("categoryId") categoryId: String?,
        @Query("query") query: String?,
    ): List<FilterGroup>
}
