/*
 * Lists the horizontal alignments that a tab arrangement can name, each read from a lowercase JSON
 * string.
 */
package com.dorravex.model.theme.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TabAlignment {
    @SerialName("start")
    Start,
    @SerialName("center")
    Center,
    @SerialName("end")
    End,
    @SerialName("spaced")
    Spaced
}
