/*
 * Holds the styling for an address list screen as one serializable bundle of optional parts
 * (navigation bar, background, title and subtitle labels, add button, item, separator and margin),
 * each read from a key of the same name.
 */
package com.dorravex.model.config

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a missing key decodes as null instead of failing, and
 * callers must handle any part being absent.
 */
@Serializable
data class AddressListTheme(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme? = null,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("subtitle")
    val subtitle: LabelTheme? = null,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("addButton")
    val addButton: LabelTheme? = null,
    @SerialName("addressItem")
    val addressItem: AddressItemTheme? = null,
    @SerialName("separator")
    val separator: ListSeparatorTheme? = null,
    @SerialName("margin")
    val margin: Padding? = null
)
