/*
 * Holds the product list view's style settings, decoded with kotlinx.serialization. Every field
 * defaults to null, so JSON that omits a key still decodes; the JSON keys grid, list and
 * bottomSheet map to renamed properties. The one method derives a text-style button carousel from
 * a label theme.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import com.dorravex.model.config.ButtonCarouselCollectionStyle
import com.dorravex.model.theme.base.LabelTheme

/**
 * Defines style information for the product list view
 */

@Serializable
data class ProductListTheme(
    val cellTags: List<ProductCellTagConfigV2>? = null,
    val navigationBar: ProductListThemeNavigationBar? = null,
    @SerialName("grid") val gridTheme: ProductListThemeGrid? = null,
    @SerialName("list") val listTheme: ProductListThemeList? = null,
    val backgroundColor: String? = null,
    val buttons: ProductListButtonTheme? = null,
    @SerialName("bottomSheet") val bottomSheetStyle: BottomSheetStyle? = null,
    val relatedCategoryLabelStyle: LabelTheme? = null,
    val headerCarousel: VButtonCarousel? = null,
    val editorialHeader: EditorialHeaderTheme? = null,
    val customColumnSizeButtons: List<CustomColumnSizeButtonTheme>? = null,
    val emptyState: LabelTheme? = null,
    val editorialPagination: EditorialPaginationTheme? = null,
) {
    // Map the category label style to a text button carousel
    fun mapCategoryLabelToButtonCarousel(relatedCategoryLabelStyle: LabelTheme?): VButtonCarousel? {
        // The parameter shadows the property of the same name, so only the argument is read. A
        // null argument yields null. Otherwise the same label fills two constructor slots, with
        // TEXT style and other slots null or an empty list.
        return relatedCategoryLabelStyle?.let { label ->
            VButtonCarousel(
                null,
                null,
                ButtonCarouselCollectionStyle.TEXT,
                label,
                label,
                null,
                null,
                null,
                emptyList()
            )
        }
    }
}
