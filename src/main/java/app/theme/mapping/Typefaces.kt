package app.theme.mapping

import android.graphics.Typeface
import com.dorravex.model.config.FontType

/**
 * The theme's fonts, looked up by font type or by the type's name in the config ("bold",
 * "secondaryRegular", ...).
 */
interface Typefaces {
    fun getTypeface(fontType: FontType): Typeface?

    fun getTypefaceByName(fontType: String): Typeface?
}
