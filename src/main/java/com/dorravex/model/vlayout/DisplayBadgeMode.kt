/*
 * Three modes that serialize as "display", "hide" and "all" rather than by their Kotlin constant
 * names.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DisplayBadgeMode {
    @SerialName("display")
    Display,

    @SerialName("hide")
    Hide,

    @SerialName("all")
    All,
}
