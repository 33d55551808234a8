package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme

/** A product cell's text in the label theme [style], between [minLines] and [maxLines] lines; a null text shows as empty. */
@Composable
fun Text(
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    text: String?,
    style: LabelTheme?,
) {
    ThemedLabel(modifier = modifier, text = text.orEmpty(), theme = style, maxLines = maxLines, minLines = minLines)
}

/** A label in the label theme [style]; without [softWrap] it stays on one line. */
@Composable
fun Label(
    text: String,
    style: LabelTheme?,
    softWrap: Boolean = true,
) {
    ThemedLabel(text = text, theme = style, singleLine = !softWrap)
}
