/*
 * Holds optional styling for one address entry, read through kotlinx.serialization; every property
 * defaults to null, so input that leaves out any key still decodes and that property stays null.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddressItemTheme(
    val border: BorderStyle? = null,
    val padding: Padding? = null,
    val name: LabelTheme? = null,
    val edit: LabelTheme? = null,
    val delete: LabelTheme? = null,
    @SerialName("default")
    val default: LabelTheme? = null,
    val address: LabelTheme? = null,
)
