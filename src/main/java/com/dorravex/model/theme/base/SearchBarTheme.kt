/*
 * Holds the search bar's theme settings, decoded with kotlinx.serialization from keys named by
 * each SerialName, with its sub-themes, icons, padding and button styles.
 */
package com.dorravex.model.theme.base

import com.dorravex.model.shared.ImageConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so each key may be absent: a missing key leaves the property null,
 * except border, which falls back to BorderStyle.empty.
 */
@Serializable
data class SearchBarTheme(
    @SerialName("enabled")
    val enabled: LabelTheme? = null,
    @SerialName("border")
    val border: BorderStyle = BorderStyle.empty,
    @SerialName("separator")
    val separator: ListSeparatorTheme? = null,
    @SerialName("searchIcon")
    val searchIcon: ImageConfig? = null,
    @SerialName("clearButtonTheme")
    val clearButtonTheme: ClearButtonTheme? = null,
    @SerialName("basketIcon")
    val basketIcon: ImageTheme? = null,
    @SerialName("wishlistIcon")
    val wishlistIcon: ImageTheme? = null,
    @SerialName("placeholder")
    val placeholder: LabelTheme? = null,
    @SerialName("padding")
    val padding: Padding? = null,
    @SerialName("cancelButton")
    val cancelButton: LabelTheme? = null,
    @SerialName("header")
    val header: LabelTheme? = null,
)
