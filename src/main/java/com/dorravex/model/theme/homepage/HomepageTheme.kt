/*
 * Holds homepage styling decoded with kotlinx.serialization, where every property has a default so
 * any key can be left out of the input. The two lookup methods choose navigation bar data by
 * homepage index and return null when nothing is configured for that index.
 */
package com.dorravex.model.theme.homepage

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomepageTheme(
    @SerialName("backgroundImage")
    val backgroundImage: ImageTheme? = null,
    @SerialName("navigationBar")
    val navigationBar: HomepageNavBarTheme? = null,
    @SerialName("conciergeButton")
    val conciergeButton: ConciergeButtonThemes? = null,
    @SerialName("fullBleed")
    val fullBleed: Boolean = false,
    @SerialName("navigationBars")
    val navigationBars: List<HomepageNavBarTheme>? = null,
    @SerialName("chatButton")
    val chatButton: LabelTheme? = null
) {
    // Uses the per-homepage bar when a list is configured, otherwise the single navigation bar.
    fun getNavBarTheme(homepageIndex: Int = 0): HomepageNavBarTheme? = navigationBars?.getOrNull(homepageIndex) ?: navigationBar

    /**
     * Reads only the single navigationBar's logo list, not navigationBars; index 2 with two logos
     * gives null.
     */
    fun logoOverride(homepageIndex: Int = 0): HomepageThemeNavLogo? {
        return navigationBar?.navLogos?.getOrNull(homepageIndex)
    }
}
