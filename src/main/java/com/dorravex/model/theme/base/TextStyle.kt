/*
 * Holds a text style read from JSON through kotlinx.serialization: each property uses a key of the
 * same name, and a key missing from the input takes the default shown.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An explicit JSON null for a nullable field such as textColor or opacity gives null, not the
 * default.
 */
@Serializable
data class TextStyle(
    @SerialName("fontStyle")
    val fontStyle: String = "regular",
    @SerialName("fontSize")
    val fontSize: Int = 16,
    @SerialName("textColor")
    val textColor: String? = "#000000",
    @SerialName("capitalise")
    val capitalise: Boolean = false,
    @SerialName("textDecoration")
    val textDecoration: VennTextDecoration? = null,
    @SerialName("opacity")
    val opacity: Float? = 1.0f,
    @SerialName("textKerning")
    val textKerning: Float? = 0.0f,
    @SerialName("placeholderColor")
    val placeholderColor: String? = null,
    @SerialName("textCase")
    val textCase: TextCase? = null
)
