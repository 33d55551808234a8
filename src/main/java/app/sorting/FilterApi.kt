package app.sorting

import app.result.LoadResult
import com.dorravex.model.api.Tag
import com.dorravex.model.api.filter.FilterGroup
import http.GetPath
import http.QueryParam

interface FilterApi {

    /**
     * Unlike getFilters, this wraps the result in LoadResult, so failures come back as a value.
     */
    @GetPath("shopify/relevant-tags")
    suspend fun getRelevantTags(@QueryParam("categoryId") categoryId: String): LoadResult<List<Tag>>

    /**
     * Exactly one of categoryId or query is expected to be set by callers in this package.
     */
    @GetPath("/filters")
    suspend fun getFilters(
        @QueryParam("categoryId") categoryId: String?,
        @QueryParam("query") query: String?,
    ): List<FilterGroup>
}
