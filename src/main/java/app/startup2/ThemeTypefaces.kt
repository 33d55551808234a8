/*
 * Loads ten font resources once, when the object is built: five from a primary family and five
 * from a secondary one. It then answers each FontType with its cached Typeface. The lookup by name
 * parses the string with toFontType and then takes the same path. A null from getFont is stored
 * and handed back as is.
 */
package app.startup2

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import app.theme.mapping.Typefaces
import com.dorravex.android.R
import com.dorravex.model.config.FontType
import com.dorravex.model.config.toFontType

class ThemeTypefaces(context: Context) : Typefaces {

    /**
     * Every font loads in the constructor through the blocking getFont call, so building this
     * object reads all ten fonts right away.
     */
    private val bold: Typeface? = ResourcesCompat.getFont(
        context,
        R.font.avant_garde_gothic_demi
    )
    private val italic: Typeface? = ResourcesCompat.getFont(
        context,
        R.font.avant_garde_gothic_demi_oblique
    )
    private val light: Typeface? = ResourcesCompat.getFont(
        context,
        R.font.avant_garde_gothic_light
    )
    private val medium: Typeface? = ResourcesCompat.getFont(
        context,
        R.font.avant_garde_gothic_medium
    )
    private val regular: Typeface? = ResourcesCompat.getFont(
        context,
        R.font.avant_garde_gothic_regular
    )
    private val secondaryBold: Typeface? = ResourcesCompat.getFont(
        context,
        R.font.hero_bold
    )
    private val secondaryItalic: Typeface? = ResourcesCompat.getFont(
        context,
        R.font.hero_italic
    )
    private val secondaryLight: Typeface? = ResourcesCompat.getFont(
        context,
        R.font.hero_light
    )
    private val secondaryMedium: Typeface? = ResourcesCompat.getFont(
        context,
        R.font.hero_medium
    )
    private val secondaryRegular: Typeface? = ResourcesCompat.getFont(
        context,
        R.font.hero_regular
    )

    /**
     * The when has no else branch, so a new FontType constant will not compile until it is mapped
     * here.
     */
    override fun getTypeface(fontType: FontType): Typeface? =
        when (fontType) {
            FontType.Bold -> bold
            FontType.Italic -> italic
            FontType.Light -> light
            FontType.Medium -> medium
            FontType.Regular -> regular
            FontType.SecondaryBold -> secondaryBold
            FontType.SecondaryItalic -> secondaryItalic
            FontType.SecondaryLight -> secondaryLight
            FontType.SecondaryMedium -> secondaryMedium
            FontType.SecondaryRegular -> secondaryRegular
        }

    /**
     * Parsing the string is left entirely to toFontType.
     */
    override fun getTypefaceByName(fontType: String): Typeface? =
        getTypeface(fontType.toFontType())
}
