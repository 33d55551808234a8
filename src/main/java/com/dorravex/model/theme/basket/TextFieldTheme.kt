/*
 * Models an optional, JSON-serializable styling for a text field, with nested enabled and disabled
 * variants of the same shape, and derives a label theme for showing its error message.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON that omits any key still decodes, and because enabled
 * and disabled share this type, a variant can itself nest further variants.
 */
@Serializable
data class TextFieldTheme(
    @SerialName("enabled")
    val enabled: TextFieldTheme? = null,
    @SerialName("disabled")
    val disabled: TextFieldTheme? = null,
    @SerialName("placeholder")
    val placeholder: LabelTheme? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("textStyle")
    val textStyle: TextStyle? = null,
    @SerialName("padding")
    val padding: Padding? = null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null,
    @SerialName("errorColor")
    val errorColor: String? = null,
    @SerialName("errorTextStyle")
    val errorTextStyle: TextStyle? = null,
    @SerialName("errorText")
    val errorText: LabelTheme? = null,
    @SerialName("textAlignment")
    val textAlignment: LabelAlignment? = null,
    @SerialName("margin")
    val margin: Padding? = null,
) {
    // Falls back to the text style recoloured with the error colour, then to a plain red style.
    fun generateErrorTheme(): LabelTheme {
        val backgroundColor = backgroundColor ?: "#00FFFFFF"
        // errorTextStyle wins outright and errorColor is only consulted when recolouring
        // textStyle; with errorTextStyle null, textStyle set and errorColor null, the result is
        // textStyle recoloured to "#FF0000".
        val textStyle = errorTextStyle ?: textStyle?.copy(
            textColor = errorColor ?: "#FF0000"
        ) ?: TextStyle("regular", 10, "#FF0000", false, null, null, null, null)

        // Only the text style and background are carried over, so the other LabelTheme parameters
        // take their defaults, and padding, alignment and errorText here are not applied.
        return LabelTheme(
            textStyle = textStyle,
            backgroundColor = backgroundColor,
        )
    }
}
