/*
 * Holds two optional TabStyle values under keys selectedTabStyle and tabStyle; a missing key
 * leaves null.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TabBarTheme(
    @SerialName("selectedTabStyle") val selectedTabStyle: TabStyle? = null,
    @SerialName("tabStyle") val tabStyle: TabStyle? = null
)
