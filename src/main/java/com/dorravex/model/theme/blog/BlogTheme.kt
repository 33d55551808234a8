/*
 * Serializable styling for a blog screen, covering its post list, categories, layout, colors,
 * navigation bar and optional filter, sort and bottom-sheet settings.
 */
package com.dorravex.model.theme.blog

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.theme.plp.BottomSheetStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when any key is absent; the filter and sort
 * flags are nullable but default to false, and bottomSheetStyle maps to the JSON key
 * "bottomSheet".
 */
@Serializable
data class BlogTheme(
    val blogList: BlogThemeList = BlogThemeList.empty,
    val categoriesList: BlogThemeCategories = BlogThemeCategories.empty,

    val padding: Padding = Padding.empty,
    val backgroundColor: String = "#FFFFFF",
    val borderStyle: BorderStyle = BorderStyle.empty,
    val navigationBar: NavigationBarTheme = NavigationBarTheme.empty,
    val headers: LabelTheme? = null,

    val isFilteringEnabled: Boolean? = false,
    val filterButton: LabelTheme? = null,
    val isSortingEnabled: Boolean? = false,
    val sortButton: LabelTheme? = null,

    @SerialName("bottomSheet")
    val bottomSheetStyle: BottomSheetStyle? = null,
) {
    companion object {
        /**
         * Built only from constructor defaults, so it has a white "#FFFFFF" background, both flags
         * false and every nullable theme null.
         */
        val empty = BlogTheme()
    }
}
