package app.basket.footer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle as ThemeTextStyle

/**
 * LabelContent's texts, which Java can't build itself (Text's Color/TextUnit parameters and the
 * themes' default constructors): a dialog's title (in the label weight) or text, and a full-width
 * themed label in regular black text of the given size.
 */
@Composable
fun LabelText(text: String, labelWeight: Boolean) {
    if (labelWeight) Text(text, style = TextStyle(fontWeight = FontWeight.Bold)) else Text(text)
}

@Composable
fun FullWidthLabel(text: String?, fontSize: Int) {
    ThemedLabel(
        modifier = Modifier.fillMaxWidth(),
        text = text.orEmpty(),
        theme = LabelTheme(textStyle = ThemeTextStyle("regular", fontSize, "#000000", false)),
    )
}
