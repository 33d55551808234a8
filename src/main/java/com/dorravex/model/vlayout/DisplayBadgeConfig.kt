/*
 * Holds a nullable string list and a nullable DisplayBadgeMode; missing keys decode to these null
 * defaults.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DisplayBadgeConfig(
    @SerialName("badgeList")
    val badgeList: List<String>? = null,
    @SerialName("mode")
    val mode: DisplayBadgeMode? = null,
)
