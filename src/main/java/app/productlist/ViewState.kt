package app.productlist

import app.productcard.CategoryOpen
import com.dorravex.model.api.RelatedCategory
import com.dorravex.model.api.FeaturedContent
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme
import com.dorravex.model.theme.product.ProductCardOrientation

/**
 * Whole screen state; the nullable fields mean that content is missing or not loaded yet.
 */
data class ViewState(
    val isLoading: Boolean,
    val title: String,
    val category: CategoryOpen?,
    val orientation: ProductCardOrientation,
    val hasFiltersApplied: Boolean,
    val filterCount: Int,
    val relatedCategories: List<RelatedCategory>,
    val chosenCustomColumnSize: CustomColumnSizeButtonTheme?,
    val featuredContent: FeaturedContent?,
    val editorialContent: EditorialPLPContent?,
    val searchContent: SearchPLPContent?,
    val basketTotalCount: Int?,
    val editorialPagination: EditorialPagination?,
    /** Why the list failed to load; while set, the list's top bar is not drawn. */
    val error: Throwable? = null,
)
