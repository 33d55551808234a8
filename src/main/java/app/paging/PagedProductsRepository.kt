/*
 * Maps a search or category key, a paging key and a filter selection to exactly one VennEndpoint
 * call, and wraps the result in PagedProducts. fetchPagedProducts tests its branches in order, so
 * the first match wins. For list-returning calls, the next cursor is the shopifyCursor of the last
 * product, and an empty list gives a null cursor. fetchFilteredProducts builds a sort field, a
 * direction and a quoted tag query from the filter selection for the non-V2 filtered category
 * path. Combinations that match no branch yield an empty result with no cursor.
 */
package app.paging

import config.VennConfig
import app.filters.filterMap
import app.filters.sortOf
import app.network.VennEndpoint
import filtermodel.BrandItemRef
import app.productcard.BrandKey
import app.productcard.CategoryOpen
import app.productcard.SearchOpen
import com.dorravex.model.api.Tag
import com.dorravex.model.api.filter.FilterValueId
import com.dorravex.model.api.filter.SortBy
import com.dorravex.model.api.product.PagedProducts
import com.dorravex.model.api.product.Product
import kotlin.collections.firstOrNull
import kotlin.collections.joinToString

class PagedProductsRepository(
    private val vennEndPoint: VennEndpoint,
    private val vennConfig: VennConfig
) {
    /**
     * Branch order decides category cursor requests. When useFiltersV2 is true the V2 call is
     * used, and when it is false with non-empty filters the filtered call is used. Everything
     * else, including a null useFiltersV2, falls through to categoryProductsByCursor.
     */
    suspend fun fetchPagedProducts(
        key: BrandKey,
        pagingKey: PagingKey,
        filters: BrandItemRef,
    ): PagedProducts {
        return if (key is SearchOpen && pagingKey is NumberPagingKey) {
            (vennEndPoint.searchProducts(
                query = key.query,
                maxResults = 20,
                page = pagingKey.value,
                filters = filterMap(filters),
                sortBy = sortOf(filters)
            ) ?: emptyList()).let {
                PagedProducts(
                    it,
                    it.lastOrNull()?.shopifyCursor
                )
            }
        } else if (key is SearchOpen && pagingKey is CursorPagingKey) {
            vennEndPoint.searchProductsByCursor(
                query = key.query,
                maxResults = 20,
                cursor = pagingKey.value,
                filters = filterMap(filters),
                sortBy = sortOf(filters)
            ).let {
                // Unlike the list-based branches, this one forwards the server's own next cursor
                // and total. A null response gives empty products and a null cursor and total.
                PagedProducts(
                    it?.products ?: emptyList(),
                    it?.nextCursor,
                    searchTotalProducts = it?.totalProducts
                )
            }
        } else if (
            key is CategoryOpen
            && pagingKey is CursorPagingKey
            && vennConfig.infoConfig.useFiltersV2 == true
        ) {
                // A null V2 response becomes an empty page with no cursor.
                vennEndPoint.categoryProductsV2(
                    key.category.id, filterMap(filters), sortOf(filters), pagingKey.value
                ) ?: PagedProducts(emptyList(), null)
        } else if (
            key is CategoryOpen
            && pagingKey is CursorPagingKey
            && vennConfig.infoConfig.useFiltersV2 == false
            && filters != BrandItemRef.EMPTY
        ) {
            fetchFilteredProducts(
                key, filters, pagingKey
            ).let {
                PagedProducts(
                    it,
                    it.lastOrNull()?.shopifyCursor
                )
            }
        } else if (key is CategoryOpen && pagingKey is NumberPagingKey) {
            (vennEndPoint.categoryProductsByNumber(
                category = key.category.id,
                maxResults = 20,
                page = pagingKey.value,
            ) ?: emptyList()).let {
                PagedProducts(
                    it,
                    it.lastOrNull()?.shopifyCursor
                )
            }
        } else if (key is CategoryOpen && pagingKey is CursorPagingKey) {
            (vennEndPoint.categoryProductsByCursor(
                maxResults = 20,
                category = key.category.id,
                cursor = pagingKey.value
            ) ?: emptyList()).let {
                PagedProducts(
                    it,
                    it.lastOrNull()?.shopifyCursor
                )
            }
        } else {
            // Reached, for example, when a SearchOpen or CategoryOpen key arrives with a PagingKey
            // subtype other than NumberPagingKey or CursorPagingKey.
            PagedProducts(emptyList(), null)
        }
    }

    private suspend fun fetchFilteredProducts(
        key: CategoryOpen,
        filters: BrandItemRef,
        pagingKey: CursorPagingKey
    ): List<Product> {
        // The sort option is taken from the first value of the first filter
        val sortBy = filters.groups.firstOrNull()?.filters?.firstOrNull()?.id?.value()?.let { sortValue ->
            when (sortValue) {
                "MOST_POPULAR" -> SortBy.MostPopular
                "PRICE_LOW_TO_HIGH" -> SortBy.PriceLowHigh
                "RECOMMENDED" -> SortBy.Recommended
                "NEW" -> SortBy.New
                "PRICE_HIGH_TO_LOW" -> SortBy.PriceHighLow
                else -> SortBy.Recommended
            }
        } ?: SortBy.Recommended
        // Unrecognised sort values have already fallen back to Recommended, which is sent as
        // "RELEVANCE". Both price orders share "PRICE" and differ only through reverse.
        val sort = when (sortBy) {
            SortBy.New -> "CREATED"
            SortBy.MostPopular -> "BEST_SELLING"
            SortBy.Alphabetically, SortBy.AlphabeticallyDescending -> "Alphabetically"
            SortBy.PriceLowHigh, SortBy.PriceHighLow -> "PRICE"
            SortBy.Date, SortBy.DateDescending -> "DATE"
            SortBy.Recommended -> "RELEVANCE"
        }

        // Only PriceHighLow reverses the order; PriceLowHigh uses the same "PRICE" field
        // ascending.
        val reverse = when (sortBy) {
            SortBy.PriceHighLow -> true
            else -> false
        }

        // Only groups whose every value has an Other id become tag clauses. Groups are keyed by
        // name, so toMap keeps the last of two groups that share a name.
        val query = filters.groups
            .filter { it.filters.all { value -> value.id is FilterValueId.Other } }
            .map { filter ->
                filter.name to filter.filters.map { value ->
                    Tag(value.name, value.id.value())
                }
            }
            .toMap()
            .let { tagMap ->
                if (tagMap.isEmpty()) {
                    // With no qualifying groups, no query is sent and only the collection, sort
                    // and cursor apply.
                    null
                } else {
                    val lists = ArrayList<String>()
                    // The category's tags are ANDed into the first clause, and each filter group's
                    // values are ORed into its own clause. For example, category tag values a and
                    // b with one group holding red and blue give "(a AND b) AND (red OR blue)",
                    // wrapped in double quotes.
                    lists.add(key.category.tags.joinToString(" AND ") { tag -> tag.value })
                    tagMap.keys.forEach { title ->
                        tagMap[title]?.let { tags ->
                            lists.add(tags.joinToString(" OR ") { tag -> tag.value })
                        }
                    }
                    // Empty clauses, such as a category with no tags, are dropped before joining,
                    // so no empty "()" appears.
                    val queryString = lists.filterNot { list -> list.isEmpty() } .joinToString(" AND ") { "($it)" }

                    if (queryString.isEmpty()) null else "\"$queryString\""
                }
            }
        // An empty cursor is sent as null, and a null response becomes an empty list.
        return vennEndPoint.filteredProducts(
            collectionId = key.category.id,
            sortBy = sort,
            reverse = reverse,
            query = query,
            after = pagingKey.value.ifEmpty { null }
        ) ?: emptyList()
    }
}
