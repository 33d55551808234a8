/*
 * Holds the visual settings for a bottom sheet, decoded with kotlinx.serialization: background
 * color, label themes for title, cancel, selected and unselected entries, padding, corner radius,
 * separator and border.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key absent from the input becomes null, Padding.empty or a
 * corner radius of 0; an empty JSON object decodes to all defaults.
 */
@Serializable
data class BottomSheetStyle(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("cancel")
    val cancel: LabelTheme? = null,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("selected")
    val selected: LabelTheme? = null,
    @SerialName("unselected")
    val unselected: LabelTheme? = null,
    @SerialName("cornerRadius")
    val cornerRadius: Int = 0,
    @SerialName("separator")
    val separator: ListSeparatorTheme? = null,
    @SerialName("border")
    val border: BorderStyle? = null,
)
