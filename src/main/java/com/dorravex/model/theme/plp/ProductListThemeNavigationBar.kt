/*
 * Holds the product list bar's decoded settings and turns the shared part into a
 * NavigationBarTheme through toNavigationBarTheme. The filter and sort buttons and the four
 * switches (filtering, sorting, expanding, custom column size) are not carried into that theme.
 * They stay on this object for callers to read. Every field defaults to null, so an absent key
 * decodes without error.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.navbar.NavigationBarOptions
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The product list's navigation bar: the common bar settings plus the list's own buttons and
 * switches (sorting, filtering, expanding, custom column sizes).
 */
@Serializable
data class ProductListThemeNavigationBar(
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null,
    @SerialName("options")
    val options: NavigationBarOptions? = null,
    @SerialName("backButton")
    val backButton: LabelTheme? = null,
    @SerialName("cancelButton")
    val cancelButton: LabelTheme? = null,
    @SerialName("filterButton")
    val filterButton: LabelTheme? = null,
    @SerialName("sortButton")
    val sortButton: LabelTheme? = null,
    @SerialName("isFilteringEnabled")
    val isFilteringEnabled: Boolean? = null,
    @SerialName("isSortingEnabled")
    val isSortingEnabled: Boolean? = null,
    @SerialName("isExpandable")
    val isExpandable: Boolean? = null,
    @SerialName("isCustomColumnSizeEnabled")
    val isCustomColumnSizeEnabled: Boolean? = null,
    @SerialName("displayBasketIcon")
    val displayBasketIcon: Boolean? = null,
    @SerialName("displayWishlistIcon")
    val displayWishlistIcon: Boolean? = null,
) {
    /**
     * The common bar theme; what is not set here keeps NavigationBarTheme's default.
     */
    fun toNavigationBarTheme(): NavigationBarTheme {
        val default = NavigationBarTheme.empty
        // Two merge rules apply. backgroundColor, borderStyle (stored as border) and options fall
        // back to the default's value when they are null here. title, backButton, cancelButton and
        // the two icon flags are copied as they stand, so a null here replaces the default with
        // null. For example, an unset backButton gives a theme whose backButton is null, even if
        // the default had one.
        return default.copy(
            title = title,
            backgroundColor = backgroundColor ?: default.backgroundColor,
            border = borderStyle ?: default.border,
            options = options ?: default.options,
            backButton = backButton,
            cancelButton = cancelButton,
            displayBasketIcon = displayBasketIcon,
            displayWishlistIcon = displayWishlistIcon,
        )
    }
}
