package label

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme

/**
 * A themed text of at most [maxLines] lines (a null text shows as empty); [selectable] lets the
 * user select and copy it.
 */
@Composable
fun Label(
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    text: String?,
    labelTheme: LabelTheme?,
    selectable: Boolean = false,
) {
    if (selectable) {
        SelectionContainer { TextLabel(modifier, maxLines, text, labelTheme) }
    } else {
        TextLabel(modifier, maxLines, text, labelTheme)
    }
}

/** A themed text of at most [maxLines] lines; a null text shows as empty. */
@Composable
fun TextLabel(
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    text: String?,
    labelTheme: LabelTheme?,
) {
    ThemedLabel(modifier = modifier, text = text.orEmpty(), theme = labelTheme, maxLines = maxLines)
}
