/*
 * Describes how a list is styled, as a serializable value whose keys match the property names;
 * every property has a default, so keys left out of the input still decode.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sub-themes default to null and need a null check, while padding and borderStyle default to
 * Padding.empty and BorderStyle.empty.
 */
@Serializable
data class ListTheme(
    @SerialName("sectionHeader")
    val sectionHeader: ListSectionHeaderTheme? = null,
    @SerialName("cell")
    val cell: ListCellTheme? = null,
    @SerialName("cellSpacing")
    val cellSpacing: Int = 0,
    @SerialName("columnCount")
    val columnCount: Int = 1,
    @SerialName("header")
    val header: LabelTheme? = null,
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle = BorderStyle.empty,
    @SerialName("backgroundColor")
    val backgroundColor: String = "#00FFFFFF",
    @SerialName("separator")
    val separator: ListSeparatorTheme? = null,
)
