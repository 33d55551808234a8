/*
 * Draws a screen's navigation bar as a full-width box whose height and background come from the
 * theme, with the state's title centred inside; a hidden theme draws nothing.
 */
package navbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.support2.ColorUtils2
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.navbar.NavigationBarTheme
import navstate.NavigationBarState

/** A screen's navigation bar. */
object NavigationBarViews {

    /** The bar in [theme]'s background and height (56 dp when unset) with [state]'s title. */
    @Composable
    fun navigationBar(theme: NavigationBarTheme, state: NavigationBarState) {
        // Returning before the Box means a hidden bar takes no space in the layout.
        if (theme.hidden) return
        // A theme without a height gets 56 dp; the colour is parsed with 0 passed as the fallback
        // argument.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height((theme.height ?: 56).dp)
                .background(Color(ColorUtils2.parseColorOrDefault(0, theme.backgroundColor))),
            contentAlignment = Alignment.Center,
        ) {
            // The text comes from the state and the styling from theme.title, so the two can
            // change independently.
            ThemedLabel(text = state.title, theme = theme.title)
        }
    }
}
