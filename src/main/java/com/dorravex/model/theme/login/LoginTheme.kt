/*
 * Holds the login screen's theme as a serializable model and turns its optional styles into the
 * concrete themes the screen draws with. Each generate method returns a configured style if one is
 * set. When it is not, it falls back to built-in defaults. Tab buttons fall back to
 * defaultTabButtonTheme, hint labels to a fixed grey style, and text fields are derived from
 * textfieldStyle together with the useIconInTextField flag.
 */
package com.dorravex.model.theme.login

import com.dorravex.model.config.CellSizeOverride
import com.dorravex.model.theme.base.AvailableTextFields
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.basket.CheckboxTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload that omits any key still decodes. availableTextFields
 * defaults to a fresh AvailableTextFields instead of null, and useIconInTextField defaults to
 * true.
 */
@Serializable
data class LoginTheme(
    val navigationBar: NavigationBarTheme? = null,
    val closeButton: LabelTheme? = null,
    val logo: ImageTheme? = null,
    val loginButton: LabelTheme? = null,
    val signupButton: LabelTheme? = null,
    val cancelButton: LabelTheme? = null,
    val textFieldTheme: TextFieldTheme? = null,
    val forgotPasswordButton: LabelTheme? = null,
    val loginLogoSize: CellSizeOverride? = null,
    val modalCloseSize: CellSizeOverride? = null,
    val placeholderStyle: LabelTheme? = null,
    val loginLogoPadding: Padding? = null,
    val textfieldStyle: LabelTheme? = null,
    val legalLabelStyle: LabelTheme? = null,
    val guestButton: LabelTheme? = null,
    val selectedButton: LabelTheme? = null,
    val unselectedButton: LabelTheme? = null,
    val sso: SsoTheme? = null,
    val useIconInTextField: Boolean = true,
    val checkboxListTheme: List<CheckboxTheme>? = null,
    @SerialName("backgroundImage")
    val backgroundImage: ImageTheme? = null,
    @SerialName("formBackgroundColor")
    val formBackgroundColor: String? = null,
    val subtitleText: LabelTheme? = null,
    val headerText: LabelTheme? = null,
    val bodyText: LabelTheme? = null,
    @SerialName("availableTextFields")
    val availableTextFields: AvailableTextFields = AvailableTextFields(),
) {
    /**
     * isClick picks one of two colour pairs for the text and background. The background string is
     * also used as the border colour, so the one-pixel outline always matches the fill.
     */
    fun defaultTabButtonTheme(isClick: Boolean): LabelTheme {
        val fontColor = if (isClick) "#414141" else "#B0B0B0"
        val backgroundColor = if (isClick) "#FFFFFF" else "#00FFFFFF"
        return LabelTheme(
            textAlignment = LabelAlignment.Center,
            textStyle = TextStyle(
                fontStyle = "regular",
                fontSize = 16,
                textColor = fontColor
            ),
            padding = Padding(8, 24, 8, 24),
            borderStyle = BorderStyle(
                width = 1,
                cornerRadius = 8,
                color = backgroundColor
            ),
            backgroundColor = if (isClick) "#FFFFFF" else "#00FFFFFF"
        )
    }

    /**
     * A configured selected or unselected theme replaces the default whole; no fields are merged.
     * For example, with selectedButton set and unselectedButton null, the unselected tab uses
     * defaultTabButtonTheme(false).
     */
    fun generateTabButtonTheme(isClick: Boolean): LabelTheme {
        return if (isClick) {
            selectedButton ?: defaultTabButtonTheme(true)
        } else {
            unselectedButton ?: defaultTabButtonTheme(false)
        }
    }

    fun generateHintLabelTheme(): LabelTheme {
        // A configured placeholderStyle is returned as is; otherwise hints use 14pt grey,
        // start-aligned text.
        return placeholderStyle ?: LabelTheme(
            textStyle = TextStyle(
                fontStyle = "regular",
                fontSize = 14,
                textColor = "#999999"
            ),
            textAlignment = LabelAlignment.Start
        )
    }

    // Without an icon in the field, the horizontal padding is forced to 8.
    fun generateTextFieldTheme(): TextFieldTheme {
        // Both arguments are built identically from textfieldStyle. A null textfieldStyle gives
        // all-null properties. A null padding stays null even when useIconInTextField is false,
        // because copy runs through a safe call. With a padding of left 16 and right 16 and no
        // icon, the result has left 8 and right 8, and the other sides are kept.
        return TextFieldTheme(
            TextFieldTheme(
                backgroundColor = textfieldStyle?.backgroundColor,
                textStyle = textfieldStyle?.textStyle,
                padding = if (useIconInTextField) textfieldStyle?.padding else textfieldStyle?.padding?.copy(left = 8, right = 8),
                borderStyle = textfieldStyle?.borderStyle,
                textAlignment = textfieldStyle?.textAlignment
            ),
            TextFieldTheme(
                backgroundColor = textfieldStyle?.backgroundColor,
                textStyle = textfieldStyle?.textStyle,
                padding = if (useIconInTextField) textfieldStyle?.padding else textfieldStyle?.padding?.copy(left = 8, right = 8),
                borderStyle = textfieldStyle?.borderStyle,
                textAlignment = textfieldStyle?.textAlignment
            )
        )
    }
}
