/*
 * Holds the shop screen's appearance settings as a kotlinx-serializable value, read from the JSON
 * keys named in each SerialName; every field has a default, so keys missing from the input fall
 * back to those defaults.
 */
package com.dorravex.model.theme.shop

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TabBarTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShopTheme(
    @SerialName("tabBar")
    val tabBar: TabBarTheme? = null,
    @SerialName("masterList")
    val masterList: ListTheme? = null,
    @SerialName("showAll")
    val showAll: LabelTheme? = null,
    @SerialName("list")
    val list: ListTheme? = null,
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("shopLinks")
    val shopLinks: ShopLinkTheme? = null,
    @SerialName("expandedMasterLists")
    val expandedMasterLists: List<Int> = emptyList(),
    @SerialName("navigationBar")
    val navigationBarTheme: NavigationBarTheme = NavigationBarTheme(),
    @SerialName("backgroundColor")
    val backgroundColor: String? = null
) {

    companion object {
        /**
         * A shared instance with every default: null sub-themes and background colour,
         * Padding.empty, no expanded master lists and a default NavigationBarTheme.
         */
        val empty = ShopTheme()
    }
}
