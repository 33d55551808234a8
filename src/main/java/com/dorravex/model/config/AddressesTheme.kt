/*
 * Holds optional styling values for a navigation bar, colors, labels, a text field, a checkbox and
 * a margin, read from or written to a keyed format through kotlinx.serialization.
 */
package com.dorravex.model.config

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.basket.CheckboxTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddressesTheme(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme? = null,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("foregroundColor")
    val foregroundColor: ColorConfig? = null,
    @SerialName("subtitle")
    val subtitle: LabelTheme? = null,
    @SerialName("textField")
    val textField: TextFieldTheme? = null,
    @SerialName("placeholder")
    val placeholder: LabelTheme? = null,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("saveButton")
    val saveButton: LabelTheme? = null,
    @SerialName("discardButton")
    val discardButton: LabelTheme? = null,
    @SerialName("defaultCheckbox")
    val defaultCheckbox: CheckboxTheme? = null,
    @SerialName("margin")
    val margin: Padding? = null,
)
