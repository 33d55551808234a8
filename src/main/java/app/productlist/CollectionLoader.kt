/*
 * Turns the resolved target of a product list into screen state, then loads its filter options.
 * Category metafields and the product list theme decide the editorial and pagination content. That
 * content lands in the shared initial state in one update. The stored column choice, a collection
 * view log and the filter stream follow in that order, and the filter stream keeps the call
 * suspended while it emits.
 */
package app.productlist

import app.productcard.CategoryOpen
import app.productcard.ProductListItem
import app.productcard.SearchOpen
import app.productcard.SearchRequest
import com.dorravex.model.theme.plp.PaginationStyle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Resolves the category or search behind a product list and fills the list state with its
 * editorial, search and pagination content. For a category it also applies the stored column
 * size and logs the collection view, then loads the filter options of the category or search.
 */
class CollectionLoader(
    private val viewModel: ProductListViewModel,
    private val productListItem: ProductListItem
) {
    /**
     * Every later step reads the value resolved first, so the steps run in order inside one call;
     * the call returns early for a target that is neither a category nor a search, and otherwise
     * returns only once the filter stream ends.
     */
    suspend operator fun invoke() {

        // Only a CategoryOpen or a SearchOpen result drives the later steps; any other result
        // leaves the category fields empty and skips filters.
        val resolved = viewModel.resolveCategory(productListItem)
        val activeCategory = (resolved as? CategoryOpen)

            // Editorial content applies only to a category whose "editorial_plp" metafield is
            // exactly "true". A product count value that is present but not numeric gives a null
            // product count.
            val editorialContent = if (activeCategory != null && activeCategory.category.metaFields.find { it.key == "editorial_plp" }?.value == "true") {
                EditorialPLPContent(
                    productCount = activeCategory.category.metaFields.find { it.key == "editorial_plp_product_count" }?.value?.toIntOrNull(),
                    name = activeCategory.category.name,

                    imageUrl = activeCategory.category.metaFields.find { it.key == "editorial_plp_image" }?.value,
                    body = activeCategory.category.metaFields.find { it.key == "editorial_plp_body" }?.value
                )
            } else {
                null
            }

            // The header shows only for a search request that asks for it; the query is copied,
            // while the count is not filled here.
            val searchContent = if ((productListItem is SearchRequest) && productListItem.showSearchHeader) {
                SearchPLPContent(
                    searchCount = "",
                    searchQuery = productListItem.searchQuery
                )
            } else {
                null
            }


            // A pagination theme with no style is dropped here, so pagination needs both a style
            // and a category.
            val paginationThemeConfigPlp = viewModel.vennConfig.themeConfig.productListTheme?.editorialPagination?.takeIf { it.paginationStyle != null }
            val editorialPagination = when {
                paginationThemeConfigPlp != null && activeCategory != null -> {
                    // Only the first-page manual style builds pagination. Every other style leaves it null.
                    when (paginationThemeConfigPlp.paginationStyle) {
                        PaginationStyle.FIRST_PAGE_MANUAL_PAGINATION -> {

                            // The metafield key comes from the theme config: a value of 24 gives
                            // an initial size of 24 with the button on, 0 gives size 0 with it
                            // off, and a missing or non-numeric value gives null with it off.
                            val collectionProductCount = activeCategory.category.metaFields
                                .find { it.key == paginationThemeConfigPlp.collectionMetafield }?.value
                                ?.toIntOrNull()

                            EditorialPagination(
                                enablePaginationButton = collectionProductCount != null && collectionProductCount > 0,
                                initialListSize = collectionProductCount,
                                editorialPaginationTheme = paginationThemeConfigPlp,
                            )
                        }
                        else -> null
                    }

                }

                else -> null
            }


        // One update writes every list field, so a search or other target also clears the
        // category, related categories (to an empty list) and featured content left by an earlier
        // load.
        viewModel.initialState.update { currentState ->
                currentState.copy(
                    title = activeCategory?.category?.name  ?: "",
                    category =  activeCategory,
                    relatedCategories = activeCategory?.category?.relatedCategories ?: emptyList(),


                    featuredContent = activeCategory?.category?.featuredContent,

                    editorialContent = editorialContent,
                    searchContent = searchContent,
                    editorialPagination = editorialPagination,
                )
            }


            val themeConfig = viewModel.vennConfig.themeConfig.productListTheme?.navigationBar
            val isEnableCustomColumnSize = themeConfig?.isCustomColumnSizeEnabled == true
            if (isEnableCustomColumnSize) {
                // -1 marks no stored choice and picks the first theme button; a stored value of 3
                // picks the button with 3 columns, and no matching button leaves the choice null.
                val plpColumnSize = viewModel.vennSharedPreferences.preferences.getInt( "plpColumnSize", -1)
                val customColumnSizeButton =
                    if (plpColumnSize == -1) viewModel.vennConfig.themeConfig.productListTheme?.customColumnSizeButtons?.get(
                        0
                    )
                    else viewModel.vennConfig.themeConfig.productListTheme?.customColumnSizeButtons?.find { it.columns ==  viewModel.vennSharedPreferences.preferences.getInt( "plpColumnSize", -1)}

                viewModel.initialState.update {
                    it.copy(
                        chosenCustomColumnSize = customColumnSizeButton
                    )
                }
            }

            (activeCategory?.category)?.let { category ->
                val categoryId = category.id
                val categoryName = category.name
                val categoryHandle = category.handle

                // Logged only for a category, after the state is written.
                viewModel.analyticsRepository.logViewCollection(
                    categoryId = categoryId,
                    categoryName = categoryName,
                    categoryHandle = categoryHandle)
            }


            if (activeCategory == null && resolved !is SearchOpen) return

            // The key is the category id, or the search query when no category resolved; the
            // second argument is true only for a search.
            val filterKey = activeCategory?.category?.id ?: (resolved as? SearchOpen)?.query ?: ""
            // Each emitted set is published under the same key, and a publish still running is
            // cancelled when a newer set arrives.
            viewModel.filterOptionsService.getFilterOptions(filterKey, activeCategory == null)
                .collectLatest { filterOptions ->
                    viewModel.filterOptionsService.publishFilterGroups(filterKey, filterOptions)
                }


    }
}
