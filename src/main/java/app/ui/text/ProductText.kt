package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme

/**
 * A product cell's text in its label theme. Without [softWrap] the text stays on one line; a tap
 * runs [onClick] when one is given.
 */
@Composable
fun ProductText(
    modifier: Modifier = Modifier,
    text: String,
    theme: LabelTheme?,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    onClick: (() -> Unit)? = null,
) = ThemedLabel(
    modifier = modifier, minLines = minLines, text = text, theme = theme, onClick = onClick, maxLines = maxLines,
    singleLine = !softWrap,
)
