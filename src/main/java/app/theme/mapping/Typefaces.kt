package app.theme.mapping

import android.graphics.Typeface
import com.dorravex.model.config.FontType

/**
 * The app's fonts by the theme's font type (app.startup2.ThemeTypefaces loads them).
 */
interface Typefaces {
    fun getTypeface(fontType: FontType): Typeface?

    fun getTypefaceByName(fontType: String): Typeface?
}
