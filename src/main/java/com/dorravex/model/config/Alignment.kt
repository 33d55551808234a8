/*
 * Enumerates five alignment values, each read from or written as the lowercase name in its
 * SerialName.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class Alignment {
    @SerialName("left")
    Left,
    @SerialName("center")
    Center,
    @SerialName("right")
    Right,
    @SerialName("start")
    Start,
    @SerialName("end")
    End
}
