/*
 * Holds the brands screen's styling as one serializable value built from named keys; every
 * property has a default, so a decoded object can omit any key and still yield nulls and a hidden
 * search bar.
 */
package com.dorravex.model.theme.brands

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.base.TabBarTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme

/**
 * Three properties take JSON keys unlike their names ("list", "favourites", "featured"), and
 * "featured" is separate from "featuredBrand".
 */
@Serializable
data class BrandsTheme(
    @SerialName("navigationBar") val navigationBar: NavigationBarTheme? = null,
    @SerialName("header") val header: LabelTheme? = null,
    @SerialName("showSearchbar") val showSearchbar: Boolean = false,
    @SerialName("featuredBrand") val featuredBrand: FeaturedBrandTheme? = null,
    @SerialName("scroller") val scroller: ScrollerTheme? = null,
    @SerialName("list") val brandsList: ListTheme? = null,
    @SerialName("tabBar") val tabBar: TabBarTheme? = null,
    @SerialName("favourites") val favouriteBrands: FavouriteBrandsTheme? = null,
    @SerialName("featured") val featuredBrands: FeaturedBrandsTheme? = null
)
