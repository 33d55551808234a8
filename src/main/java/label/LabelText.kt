package label

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme

/** A text in its label theme, at most [maxLines] lines; a tap runs [onClick] when given. */
@Composable
fun LabelText(
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    text: String,
    labelTheme: LabelTheme?,
    onClick: (() -> Unit)? = null,
) = ThemedLabel(modifier = modifier, text = text, theme = labelTheme, onClick = onClick, maxLines = maxLines)
