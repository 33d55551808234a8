package com.dorravex.model.theme.navbar

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.SearchBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization accepts JSON that omits any of them.
 * Nullable fields with a null default (title, height, displayBasketIcon and the rest) let the
 * absence of a value be told apart from an explicit setting.
 */
@Serializable
data class NavigationBarTheme(
    /**
     * Elevation of the navigation bar
     */
    val elevation: Float = 0f,

    /**
     * The theme for the title
     */
    val title: LabelTheme? = null,

    /**
     * The height of the navigation bar
     */
    val height: Int? = null,

    /**
     * The background color of the navigation bar in Hex format
     */
    val backgroundColor: String = "#00FFFFFF",

    /**
     * The border style of the navigation bar
     */
    val border: BorderStyle = BorderStyle.empty,

    /**
     * The theme for the separator
     */
    @SerialName("separator")
    val separatorTheme: ListSeparatorTheme? = null,

    /**
     * The theme for the search bar
     */
    @SerialName("searchBar")
    val searchBarTheme: SearchBarTheme = SearchBarTheme(),

    /**
     * The configuration options for the navigation bar
     */
    val options: NavigationBarOptions = NavigationBarOptions(),

    /**
     * Whether the navigation bar is hidden
     */
    val hidden: Boolean = false,

    /**
     * The theme for the back button
     */
    val backButton: LabelTheme? = null,

    /**
     * The theme for the cancel button
     */
    val cancelButton: LabelTheme? = null,

    /**
     * Whether to display the basket icon
     */
    val displayBasketIcon: Boolean? = null,

    /**
     * Whether to display the wishlist icon
     */
    val displayWishlistIcon: Boolean? = null,

    /**
     * The padding for the navigation bar
     */
    val padding: Padding? = null,
) {
    /**
     * empty is one shared instance built from the defaults: elevation 0, backgroundColor
     * "#00FFFFFF" (alpha 00, so fully transparent), not hidden. Because the class is immutable,
     * sharing it is fine, and copy() produces variants.
     */
    companion object {
        val empty = NavigationBarTheme()
    }
}
