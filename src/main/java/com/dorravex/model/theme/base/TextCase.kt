/*
 * Defines three text case choices, serialized as their SerialName strings instead of constant
 * names.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TextCase {
    @SerialName("uppercase")
    UpperCase,
    @SerialName("lowercase")
    LowerCase,
    @SerialName("title")
    Title
}
