/*
 * Lists text decoration choices under lowercase JSON names; TextStyle holds one in its nullable
 * textDecoration, which defaults to null.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VennTextDecoration {
    @SerialName("none")
    None,

    @SerialName("underline")
    Underline,

    @SerialName("icon")
    Icon,

    @SerialName("strikethrough")
    Strikethrough
}
