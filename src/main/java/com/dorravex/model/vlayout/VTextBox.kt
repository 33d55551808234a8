/*
 * Models a text box layout item that is decoded from serialized data, with every property
 * defaulted so that absent keys decode to null, or to zero for the two padding values. The one
 * method turns either a supplied label theme or the loose font fields into a single LabelTheme for
 * display.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.extension.toLabelAlignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.base.VennTextDecoration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name identifies this type when it is encoded polymorphically. Only
 * textInset feeds the label theme's padding; padding, verticalPadding, cornerRadius and
 * backgroundColor are not read by getLabelTheme.
 */
@SerialName("VTextBox")
@Serializable
data class VTextBox(
    @SerialName("cornerRadius")
    val cornerRadius: Float? = null,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("padding")
    val padding: Int = 0,
    @SerialName("verticalPadding")
    val verticalPadding: Int = 0,
    @SerialName("bodyText")
    val bodyText: String? = null,
    @SerialName("capitalised")
    val capitalised: Boolean? = null,
    @SerialName("customFont")
    val customFont: Boolean? = null,
    @SerialName("fontColor")
    val fontColor: ColorConfig? = null,
    @SerialName("fontSize")
    val fontSize: Int? = null,
    @SerialName("fontType")
    val fontType: String? = null,
    @SerialName("textAlignment")
    val textAlignment: Alignment? = null,
    @SerialName("link")
    val link: LinkConfig? = null,
    @SerialName("showProductButtons")
    val showProductButtons: Boolean? = null,
    @SerialName("displayShareButton")
    val displayShareButton: Boolean? = null,
    @SerialName("productAttribute")
    val productAttribute: TextBoxProductAttribute? = null,
    @SerialName("metafieldKey")
    val metafieldKey: String? = null,
    @SerialName("textInset")
    val textInset: Padding? = null,
    @SerialName("prefix")
    val prefix: String? = null,
    @SerialName("suffix")
    val suffix: String? = null,
    @SerialName("textKerning")
    val textKerning: Float? = null,
    @SerialName("contentType")
    val contentType: ContentType? = null,
    @SerialName("variantMetafieldKey")
    val variantMetafieldKey: String? = null,
    @SerialName("textTheme")
    val textTheme: LabelTheme? = null,
    @SerialName("textDecoration")
    val textDecoration: VennTextDecoration? = null,
    @SerialName("source")
    val source: VTextBoxSource? = null
) : VLayoutItemAttributes() {
    // Falls back to a theme built from the individual text fields when no textTheme is set.
    fun getLabelTheme(): LabelTheme {
        // A non-null textTheme wins outright, so fontSize, fontColor and the other styling fields
        // are ignored rather than merged into it. With every field null, the result is regular
        // style, size 16, no text color, not capitalised, Padding.empty and centred text. For
        // example, fontSize 20 and textAlignment unset give size 20 with Center alignment.
        return textTheme ?: LabelTheme(
            textStyle = TextStyle(
                fontStyle = fontType ?: "regular",
                fontSize = fontSize ?: 16,
                textColor = fontColor?.color,
                capitalise = capitalised ?: false,
                textDecoration = textDecoration,
                textKerning = textKerning
            ),
            padding = textInset ?: Padding.empty,
            textAlignment = textAlignment?.toLabelAlignment() ?: LabelAlignment.Center
        )
    }
}
