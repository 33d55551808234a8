/*
 * Text alignment read from JSON as start, end or center, with textValue holding that same word.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LabelAlignment(val textValue: String) {
    @SerialName("start")
    Start("start"),

    @SerialName("end")
    End("end"),

    @SerialName("center")
    Center("center");

    /**
     * A non-null overrides wins, so Start.override(Center) gives Center and Start.override(null)
     * keeps Start.
     */
    fun override(overrides: LabelAlignment?): LabelAlignment = overrides ?: this
}
