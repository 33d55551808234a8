/*
 * Describes how a text label is styled and laid out, as a kotlinx.serialization model whose JSON
 * keys are pinned by SerialName, so renaming a Kotlin property leaves the wire format unchanged.
 * Keys missing from the input take the constructor defaults, including a regular size-16 text
 * style and a fixed background color string. The type nests itself through highLightTheme, prefix
 * and suffix, so one label can carry full themes for its highlighted part and for the text around
 * it.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Instances are immutable, so variants come from copy. maxLine keeps null and nonzero counts as
 * they are: 3 stays 3, null stays null, and a negative count is not clamped.
 */
@Serializable
data class LabelTheme(
    @SerialName("text")
    val text: String? = null,
    @SerialName("textAlignment")
    val textAlignment: LabelAlignment = LabelAlignment.Start,
    @SerialName("textStyle")
    val textStyle: TextStyle = TextStyle("regular", 16, "#FFFFFF", false, null, null, null, null, null),
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle = BorderStyle.empty,
    @SerialName("backgroundColor")
    val backgroundColor: String = "#00FFFFFF",
    @SerialName("icon")
    val icon: String? = null,
    @SerialName("numberOfLines")
    val numberOfLines: Int? = null,
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("hyperlinkStyle")
    val hyperlinkStyle: HyperlinkStyle? = null,
    @SerialName("position")
    val position: PositionModel? = null,
    @SerialName("isHidden")
    val isHidden: Boolean? = false,
    @SerialName("size")
    val size: FixedSize? = null,
    @SerialName("margin")
    val margin: Padding? = null,
    @SerialName("highLightTheme")
    val highLightTheme: LabelTheme? = null,
    @SerialName("highLightDetails")
    val highLightDetails: HighLightDetails? = null,
    @SerialName("prefix")
    val prefix: LabelTheme? = null,
    @SerialName("suffix")
    val suffix: LabelTheme? = null,
    @SerialName("minLines")
    val minLines: Int? = null,
    @SerialName("overflows")
    val overflows: TextOverflow? = null,
    @SerialName("textMeasurement")
    val textMeasurement: TextMeasurement? = null,
) {
    // A line count of 0 is treated as a single line.
    val maxLine: Int?
        get() = if (numberOfLines == null || numberOfLines != 0) numberOfLines else 1
}
