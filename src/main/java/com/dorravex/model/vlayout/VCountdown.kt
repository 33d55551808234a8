/*
 * Serializable countdown layout item whose fields are all optional and default to null, holding
 * timer and label styling, a target timestamp with its time zone id, a metafield key and a link.
 * Two methods turn the styling fields into LabelTheme objects, one for the digits and one for the
 * text labels, filling in defaults where a field is null.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.FontType
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.Serializable

@Serializable
data class VCountdown(
    val backgroundColor: ColorConfig? = null,
    val timerFontType: FontType? = null,
    val timerFontSize: Int? = null,
    val timerFontColor: ColorConfig? = null,
    val labelFontSize: Int? = null,
    val labelFontColor: ColorConfig? = null,
    val labelFontType: FontType? = null,
    val timestamp: String? = null,
    val endTimeZoneId: String? = null,
    val metafieldKey: String? = null,
    val link: LinkConfig? = null,
): VLayoutItemAttributes(){
    /**
     * Builds the digit style, using size 18 and "bold" when unset; a null timerFontColor leaves
     * textColor null.
     */
    fun generateDigitLabelTheme(): LabelTheme {
        val fontSize = timerFontSize ?: 18
        val color = timerFontColor?.color
        val fontType = timerFontType?.name ?: "bold"

        return LabelTheme(
            textStyle = TextStyle(
                fontStyle = fontType,
                fontSize = fontSize,
                textColor = color
            )
        )
    }

    /**
     * Labels fall back to size 12 and "regular" and add a fixed Padding that the digit theme
     * lacks.
     */
    fun generateDigitTextLabelTheme(): LabelTheme {
        val padding = Padding(4, 0, 0, 0)
        val fontSize = labelFontSize ?: 12
        val color = labelFontColor?.color
        val fontType = labelFontType?.name ?: "regular"
        return LabelTheme(
            textStyle = TextStyle(
                fontStyle = fontType,
                fontSize = fontSize,
                textColor = color
            ),
            padding = padding
        )
    }

}
