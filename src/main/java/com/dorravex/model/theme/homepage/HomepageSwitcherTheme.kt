/*
 * Serializable switcher entry that pairs an icon string with a LinkConfig; both fields are
 * optional and default to null.
 */
package com.dorravex.model.theme.homepage

import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomepageSwitcherTheme(
    @SerialName("icon") val icon: String? = null,
    @SerialName("link") val link: LinkConfig? = null
)
