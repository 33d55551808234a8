/*
 * Checks how DefaultThemes.createTextFieldTheme and createLabelTheme fill in a theme from loose
 * colour and border arguments. The first test passes no base theme and checks the defaults that
 * get built. The second passes a base theme and checks that its own values survive and that only
 * the enabled state's padding is recomputed. The third checks the label builder's black fallbacks.
 */
package app.theme.defaults

import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.basket.TextFieldTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DefaultThemesTest {

    @Test
    fun textFieldThemeIsBuiltFromTheBorderArgumentsWhenThereIsNoBaseTheme() {
        // Arguments are the base theme, a text colour, a border colour, a border width and one
        // more value, which is null here. Only the text colour is given.
        val theme = DefaultThemes.createTextFieldTheme(null, "#111111", null, null, null)
        // The double-bang fails the test at once if no enabled state was built.
        val enabled = theme.enabled!!
        // A missing width draws no border; a missing colour is black.
        assertEquals(0, theme.borderStyle!!.width)
        assertEquals("#000000", theme.borderStyle!!.color)
        // The enabled state carries the same border style as the outer theme, compared by
        // equality.
        assertEquals(theme.borderStyle, enabled.borderStyle)
        assertEquals("#111111", enabled.textStyle!!.textColor)
        assertEquals("#FF0000", enabled.errorTextStyle!!.textColor)
        // Default padding is 12 horizontally and 10 vertically.
        assertEquals(Padding(12, 10, 12, 10), enabled.padding)
    }

    @Test
    fun aBaseThemeKeepsItsValuesAndOnlyItsEnabledPaddingChanges() {
        // The base's enabled state sets only a background colour.
        val base = TextFieldTheme(enabled = TextFieldTheme(backgroundColor = "#222222"), errorColor = "#00FF00")
        val theme = DefaultThemes.createTextFieldTheme(base, "#111111", "#333333", 2, 1)
        assertEquals("#00FF00", theme.errorColor)
        // The border arguments add no border style to a base that has none.
        assertNull(theme.borderStyle)
        assertEquals("#222222", theme.enabled!!.backgroundColor)
        // With width 2 and last argument 1, the horizontal padding grows from the default 12 to 14
        // and the vertical padding stays at 10.
        assertEquals(Padding(14, 10, 14, 10), theme.enabled!!.padding)

        // A base without an enabled state gets the default enabled state.
        val bare = DefaultThemes.createTextFieldTheme(TextFieldTheme(errorColor = "#00FF00"), null, null, null, null)
        // The bare base's enabled state must equal a fully default build's, so its errorColor does
        // not leak into the enabled state.
        assertEquals(DefaultThemes.createTextFieldTheme(null, null, null, null, null).enabled, bare.enabled)
    }

    @Test
    fun labelThemeTakesTheBorderAndFallsBackToBlack() {
        // The fourth argument, 3, becomes the border width. The first becomes the text colour, and
        // a missing background or border colour is black.
        val label = DefaultThemes.createLabelTheme("#FFFFFF", null, 1, 3, null)
        assertEquals(3, label.borderStyle.width)
        assertEquals("#000000", label.borderStyle.color)
        assertEquals("#000000", label.backgroundColor)
        assertEquals("#FFFFFF", label.textStyle.textColor)
    }
}
