package app.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme

/** A text drawn in [labelTheme], between [minLines] and [maxLines] lines. */
@Composable
fun Text(
    modifier: Modifier = Modifier,
    text: String,
    labelTheme: LabelTheme?,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) {
    ThemedLabel(modifier = modifier, text = text, theme = labelTheme, maxLines = maxLines, minLines = minLines)
}
