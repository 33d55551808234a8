/*
 * Holds fixed fallback themes for labels, lists, tabs, text fields and the quantity picker, plus
 * factories that build label and text-field themes from optional colour and border values. Every
 * val is built once, when the object is first accessed, and the same instance is handed to every
 * caller. The factory functions build a new theme on each call and fill each missing argument with
 * a fixed default. createTextFieldTheme puts those defaults under an optional base theme and keeps
 * most of the base.
 */
package app.theme.defaults

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TabBarTheme
import com.dorravex.model.theme.base.TabStyle
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.theme.plp.ProductCellQuantityPicker

object DefaultThemes {

    private val boldTitleStyle = TextStyle("bold", 18, "#000000", false, null, 1.0f, null, null)

    /**
     * The cell label has an opaque "#FFFFFF" background, while the list's own background is the
     * eight-digit "#00FFFFFF", whose 00 alpha in ARGB form makes it transparent; this cell's
     * TextStyle passes 0.0f where the other styles here pass null.
     */
    val listTheme = ListTheme(
        null,
        ListCellTheme(
            label = LabelTheme(
                null,
                LabelAlignment.Center,
                TextStyle("regular", 12, "#000000", false, null, 1.0f, 0.0f, null),
                Padding.empty,
                BorderStyle.empty,
                "#FFFFFF"
            )
        ),
        backgroundColor = "#00FFFFFF"
    )

    /** The info config's basket message under the basket total: centred, small and grey. */
    val defaultBasketMessageTheme = LabelTheme(
        textAlignment = LabelAlignment.Center,
        textStyle = TextStyle("regular", 12, "#999999", false, null, 1.0f, null, null)
    )

    /** The quantity picker's theme where a cell theme gives none: [quantityPicker]. */
    val defaultQuantityPicker get() = quantityPicker

    /** A label without a theme of its own (the search bar's Cancel): centred, medium, grey. */
    val defaultLabelTheme = LabelTheme(
        textAlignment = LabelAlignment.Center,
        textStyle = TextStyle("medium", 14, "#8F8F8F", false),
        padding = Padding(8, 0, 0, 0),
        backgroundColor = "#00FFFFFF",
    )

    /**
     * Chip text is 16pt regular black and centred, with 12 of padding on the left and right only;
     * the other sides take the Padding defaults.
     */
    val chipLabel = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("regular", 16, "#000000", false, null, 1.0f, null, null),
        Padding(left = 12, right = 12),
        BorderStyle.empty,
        "#00FFFFFF",
        null
    )

    /**
     * Body text is 14pt regular black and centred, on an opaque "#FFFFFF" background with no
     * padding or border.
     */
    val darkBodyLabel = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("regular", 14, "#000000", false, null, 1.0f, null, null),
        Padding.empty,
        BorderStyle.empty,
        "#FFFFFF",
        null
    )

    /**
     * White 14pt text on a "#FF0000" background, the reverse of the red error text that
     * createTextFieldTheme builds.
     */
    val errorLabel = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("regular", 14, "#FFFFFF", false, null, 1.0f, null, null),
        Padding.empty,
        BorderStyle.empty,
        "#FF0000",
        null
    )

    private val smallLabel = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("regular", 12, "#000000", false, null, 1.0f, null, null),
        Padding(10, 8, 0, 8),
        BorderStyle.empty,
        "#00FFFFFF"
    )

    /**
     * Returns the one shared smallLabel instance on every call and builds nothing new, unlike
     * createPlaceholderLabel.
     */
    fun getSmallLabel(): LabelTheme {
        return smallLabel
    }

    /**
     * A missing borderWidth becomes 0, so no border is drawn (the border style has no line
     * style, so borderStyle is not read). A missing border colour or background falls back to "#000000", so without a
     * background the label paints black behind the caller's title colour.
     */
    fun createLabelTheme(
        defaultTitleColor: String,
        borderColor: String?,
        borderStyle: Int?,
        borderWidth: Int?,
        backgroundColor: String?
    ): LabelTheme {
        // Each call builds a new theme with centred 16pt text in defaultTitleColor and padding 14
        // and 0; for example, borderWidth 1 and borderColor "#DDDDDD" give a border 1 wide in
        // "#DDDDDD".
        return LabelTheme(
            textAlignment = LabelAlignment.Center,
            textStyle = TextStyle("regular", 16, defaultTitleColor, false),
            padding = Padding(14, 0, 14, 0),
            borderStyle = BorderStyle(
                width = borderWidth ?: 0,
                color = borderColor ?: "#000000",
            ),
            backgroundColor = backgroundColor ?: "#000000"
        )
    }

    /**
     * Builds a new LabelTheme on every call, start-aligned with 14pt "#999999" text; every other
     * field takes the LabelTheme defaults.
     */
    fun createPlaceholderLabel(): LabelTheme {
        return LabelTheme(
            textAlignment = LabelAlignment.Start,
            textStyle = TextStyle("regular", 14, "#999999", false)
        )
    }

    /**
     * When baseTheme is null, a default is built from the given colour and border values; missing
     * width becomes 0, so no border is drawn. When baseTheme is
     * given, textColor and the border arguments are ignored; only the enabled state's padding is
     * replaced with 14 and 10, or the default enabled state is used when the base has none.
     */
    fun createTextFieldTheme(
        baseTheme: TextFieldTheme?,
        textColor: String?,
        borderColor: String?,
        borderWidth: Int?,
        borderStyle: Int?
    ): TextFieldTheme {
        // One border instance serves both the enabled state and the outer theme, so borderWidth 2
        // with a null borderColor gives both of them width 2 and colour "#000000".
        val border = BorderStyle(
            width = borderWidth ?: 0,
            color = borderColor ?: "#000000",
        )
        // A shared 12pt regular red error style, the same red as errorColor, used at both levels
        // of the theme.
        val errorLabelStyle = TextStyle("regular", 12, "#FF0000", false)
        // The text style, padding and background sit only in the nested enabled theme; the outer
        // theme repeats just the border and the error settings.
        val defaultTheme = TextFieldTheme(
            enabled = TextFieldTheme(
                backgroundColor = "#FFFFFF",
                textStyle = TextStyle("regular", 14, textColor, false),
                padding = Padding(12, 10, 12, 10),
                borderStyle = border,
                errorColor = "#FF0000",
                errorTextStyle = errorLabelStyle
            ),
            borderStyle = border,
            errorColor = "#FF0000",
            errorTextStyle = errorLabelStyle
        )

        // copy keeps every other field of base, its outer border included. If base.enabled is
        // null, the fallback is defaultTheme.enabled, which still carries textColor, the border
        // built from the arguments and padding 12 and 10; for example, a base with no enabled
        // state and textColor "#333333" gets "#333333" text.
        return baseTheme?.let { base ->
            base.copy(
                enabled = base.enabled?.copy(
                    padding = Padding(14, 10, 14, 10)
                ) ?: defaultTheme.enabled
            )
        } ?: defaultTheme
    }

    /**
     * At 24pt this is the largest text size among these themes; it is centred on a transparent
     * background.
     */
    val headlineLabel = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("regular", 24, "#000000", false, null, 1.0f, null, null),
        Padding.empty,
        BorderStyle.empty,
        "#00FFFFFF",
        null
    )

    /**
     * The only fixed label here with a visible border: width 1 in "#000000", on an opaque white
     * background.
     */
    val outlinedLabel = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("regular", 18, "#000000", false, null, 1.0f, null, null),
        Padding.empty,
        BorderStyle(width = 1, color = "#000000"),
        "#FFFFFF",
        null
    )

    /**
     * Start-aligned, unlike most labels here, with one padding value of 24 in the first position
     * and 0 in the others.
     */
    val indentedLabel = LabelTheme(
        null,
        LabelAlignment.Start,
        TextStyle("regular", 16, "#000000", false, null, 1.0f, null, null),
        Padding(24, 0, 0, 0),
        BorderStyle.empty,
        "#00FFFFFF",
        null
    )

    /**
     * Matches headlineLabel in every argument except the text size, which is 18 instead of 24.
     */
    val titleLabel = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("regular", 18, "#000000", false, null, 1.0f, null, null),
        Padding.empty,
        BorderStyle.empty,
        "#00FFFFFF",
        null
    )

    /**
     * Uses the "light" weight with "#808080" text, and leaves out the last LabelTheme argument,
     * which the other fixed labels pass as null, so that field takes its default.
     */
    val hintLabel = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("light", 14, "#808080", false, null, 1.0f, null, null),
        Padding.empty,
        BorderStyle.empty,
        "#00FFFFFF"
    )

    val compactPadding = Padding(8, 24, 8, 24)
    val sectionPadding = Padding(16, 16, 8, 16)

    /**
     * The fifth TextStyle argument is the decoration, here Strikethrough, so caption text is drawn
     * struck through at 11pt in "#B9B9B9", with 4 of padding on the right only.
     */
    val captionLabel = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("regular", 11, "#B9B9B9", false, VennTextDecoration.Strikethrough, 1.0f, null, null),
        Padding(right = 4),
        BorderStyle.empty,
        "#00FFFFFF",
        null
    )

    /**
     * Both tab styles have identical labels (14pt black, padding 15 and 0), so they differ only in
     * their first colour, "#000000" against "#FFFFFF"; the three-argument TextStyle leaves its
     * remaining fields to the defaults.
     */
    val tabBarTheme = TabBarTheme(
        TabStyle(
            "#000000",
            2,
            LabelTheme(
                textAlignment = LabelAlignment.Center,
                textStyle = TextStyle("regular", 14, "#000000"),
                padding = Padding(15, 0, 15, 0)
            )
        ),
        TabStyle(
            "#FFFFFF",
            2,
            LabelTheme(
                textAlignment = LabelAlignment.Center,
                textStyle = TextStyle("regular", 14, "#000000"),
                padding = Padding(15, 0, 15, 0)
            )
        )
    )

    /**
     * This is declared after defaultQuantityPicker, which reads it through a getter at call time.
     * A plain initializer there would run before this line, during object initialisation, and
     * would capture a value that is not yet set. The three label themes are identical: 14pt,
     * start-aligned, on white.
     */
    val quantityPicker = ProductCellQuantityPicker(
        Padding(0, 4, 4, 4),
        BorderStyle.empty,
        null,
        LabelTheme(
            null,
            LabelAlignment.Start,
            TextStyle("regular", 14, "#000000", false, null, 1.0f, null, null),
            Padding(left = 4, right = 4),
            BorderStyle.empty,
            "#FFFFFF",
            null
        ),
        LabelTheme(
            null,
            LabelAlignment.Start,
            TextStyle("regular", 14, "#000000", false, null, 1.0f, null, null),
            Padding(left = 4, right = 4),
            BorderStyle.empty,
            "#FFFFFF",
            null
        ),
        LabelTheme(
            null,
            LabelAlignment.Start,
            TextStyle("regular", 14, "#000000", false, null, 1.0f, null, null),
            Padding(left = 4, right = 4),
            BorderStyle.empty,
            "#FFFFFF",
            null
        )
    )
}
