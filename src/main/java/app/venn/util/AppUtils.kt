/*
 * Turns a theme's plain values into Compose content. The image function loads a remote url with
 * Coil's AsyncImage, and the text function maps the theme's strings for case, decoration and
 * colour onto a Material Text inside a backgrounded Box. Neither function keeps state, so each
 * call draws only from its arguments.
 */
package app.venn.util

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import app.support2.ColorUtils2
import coil.compose.AsyncImage
import util.applyBackground

/** The custom tab bar's (app.tabbar.TabBarView) image and text items. */
class AppUtils {

    /** The image at [url], fitted into [modifier]'s size at [alignment]; nothing for a null url. */
    @Composable
    fun renderImageWithUrl(
        context: Context,
        modifier: Modifier,
        url: String?,
        placeholderResId: Int?,
        contentScale: ContentScale?,
        alignment: Alignment,
    ) {
        // Returning here composes nothing at all, not even the placeholder, which only shows while
        // a non-null url loads.
        if (url == null) return
        // A null contentScale falls back to Fit, which scales the whole image into the modifier's
        // bounds and keeps its aspect ratio.
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = modifier,
            placeholder = placeholderResId?.let { painterResource(it) },
            alignment = alignment,
            contentScale = contentScale ?: ContentScale.Fit,
        )
    }

    /**
     * [text] in the theme's [color] (hex) and [size] (sp): [textDecoration] "underline" or
     * "lineThrough", [textTransform] "uppercase", "lowercase" or "capitalize".
     */
    @Composable
    fun renderDefaultText(
        context: Context,
        modifier: Modifier,
        textDecoration: String?,
        textTransform: String?,
        color: String?,
        size: Double,
        fontFamily: FontFamily?,
        text: String?,
        textAlign: TextAlign,
        maxLines: Int?,
        backgroundColor: String?,
    ) {
        // "capitalize" splits on single spaces and upper-cases only each word's first character,
        // leaving the rest as it is: "hello wORLD" becomes "Hello WORLD". A null text stays null
        // and is drawn as an empty string.
        val shown = when (textTransform) {
            "uppercase" -> text?.uppercase()
            "lowercase" -> text?.lowercase()
            "capitalize" -> text?.split(" ")?.joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
            else -> text
        }
        // The background goes on the Box, not the Text, so it fills the whole modifier area rather
        // than just the glyphs.
        Box(modifier = modifier.applyBackground(backgroundColor, RectangleShape)) {
            // A null colour gives Color.Unspecified, so the Text takes its colour from the
            // surrounding style. A null maxLines means no line limit, and any decoration string
            // other than the two named ones draws none.
            Text(
                text = shown.orEmpty(),
                color = if (color != null) Color(ColorUtils2.parseColorOrDefault(-16777216, color)) else Color.Unspecified,
                fontSize = size.sp,
                fontFamily = fontFamily,
                textAlign = textAlign,
                maxLines = maxLines ?: Int.MAX_VALUE,
                textDecoration = when (textDecoration) {
                    "underline" -> TextDecoration.Underline
                    "lineThrough" -> TextDecoration.LineThrough
                    else -> null
                },
            )
        }
    }
}
