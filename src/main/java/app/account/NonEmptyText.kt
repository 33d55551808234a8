package app.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme

/** [text] drawn in [textTheme]; an empty text draws nothing, so it takes no room in the list. */
@Composable
fun NonEmptyText(text: String, textTheme: LabelTheme?, modifier: Modifier = Modifier) {
    if (text.isNotEmpty()) ThemedLabel(modifier = modifier, text = text, theme = textTheme)
}
