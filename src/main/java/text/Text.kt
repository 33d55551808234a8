package text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme

/**
 * A text drawn in the label theme [themeVariant], at most [maxLines] lines; with [softWrap] off it
 * stays on one line.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    themeVariant: LabelTheme?,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
) {
    ThemedLabel(modifier = modifier, text = text, theme = themeVariant, maxLines = maxLines, singleLine = !softWrap)
}

/** A label's text drawn in the label theme [themeVariant]. */
@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
    themeVariant: LabelTheme?,
) {
    ThemedLabel(modifier = modifier, text = text, theme = themeVariant)
}
