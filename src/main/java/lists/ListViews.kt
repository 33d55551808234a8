/*
 * Draws a themed list as one full-width header label, where the list's background colour and
 * padding wrap the header's text, styled by the header's own theme.
 */
package lists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.support2.ColorUtils2
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.ListTheme
import spacing.padding

/** Lists drawn from their ListTheme. */
object ListViews {

    /** [theme]'s header label on the list's background colour, within its padding. */
    @Composable
    fun themedList(theme: ListTheme) {
        // A list theme without a header draws nothing at all, not even its background.
        val header = theme.header ?: return
        ThemedLabel(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(ColorUtils2.parseColorOrDefault(0, theme.backgroundColor)))
                .padding(theme.padding),
            text = header.text.orEmpty(),
            theme = header,
        )
    }
}
