package app.util

import android.content.Context
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.startup2.ThemeTypefaces

/** The theme's fonts for Compose text. */
object FontUtils {
    /** The theme font named [fontName] ("bold", "secondaryRegular", ...) at [weight]; null when it doesn't load. */
    fun getFontFamily(context: Context, fontName: String, weight: FontWeight): FontFamily? =
        ThemeTypefaces(context).getTypefaceByName(fontName)?.let { FontFamily(androidx.compose.ui.text.font.Typeface(it)) }
}
