/*
 * Serializable nav bar theme whose fields map to the serialized names given by SerialName; all
 * five are optional and default to null.
 */
package com.dorravex.model.theme.homepage

import com.dorravex.model.theme.base.SearchBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomepageNavBarTheme(

    @SerialName("backgroundColor") val backgroundColor: String?=null,
    @SerialName("navLogos") val navLogos: List<HomepageThemeNavLogo>?=null,
    @SerialName("homepageSwitcher") val homepageSwitcher: List<HomepageSwitcherTheme>?=null,
    @SerialName("searchBar") val searchBar: SearchBarTheme? = null,
    @SerialName("hidden") val hidden: Boolean? = null) {
}
