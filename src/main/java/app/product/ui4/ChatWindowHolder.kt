package app.product.ui4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.dorravex.model.config.FontType
import com.dorravex.model.config.toFontType
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.base.VennTextDecoration

/**
 * Turns a theme's text style into the Compose text style that labels draw with.
 */
object ChatWindowHolder {

    /**
     * Size in sp, colour (with the style's opacity), weight and slant of the font type, decoration,
     * alignment and letter spacing ([kerning], in sp). A null style gives the default text style.
     */
    fun toComposeTextStyle(
        style: TextStyle?,
        alignment: LabelAlignment?,
        kerning: Int,
    ): androidx.compose.ui.text.TextStyle {
        if (style == null) return androidx.compose.ui.text.TextStyle.Default
        val fontType = style.fontStyle.toFontType()
        return androidx.compose.ui.text.TextStyle(
            color = parseColor(style.textColor)?.let { it.copy(alpha = it.alpha * (style.opacity ?: 1f)) }
                ?: Color.Unspecified,
            fontSize = style.fontSize.sp,
            fontWeight = when (fontType) {
                FontType.Bold, FontType.SecondaryBold -> FontWeight.Bold
                FontType.Medium, FontType.SecondaryMedium -> FontWeight.Medium
                FontType.Light, FontType.SecondaryLight -> FontWeight.Light
                else -> FontWeight.Normal
            },
            fontStyle = if (fontType == FontType.Italic || fontType == FontType.SecondaryItalic) FontStyle.Italic else FontStyle.Normal,
            letterSpacing = kerning.sp,
            textDecoration = when (style.textDecoration) {
                VennTextDecoration.Underline -> TextDecoration.Underline
                VennTextDecoration.Strikethrough -> TextDecoration.LineThrough
                else -> TextDecoration.None
            },
            textAlign = when (alignment) {
                LabelAlignment.Center -> TextAlign.Center
                LabelAlignment.End -> TextAlign.End
                else -> TextAlign.Start
            },
        )
    }

    /** "#RRGGBB" or "#AARRGGBB"; null when the text is missing or no colour. */
    fun parseColor(hex: String?): Color? =
        hex?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
}
