package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme

/** The product cells' text labels, as the metafield attribute cell draws them. */
object ComposeDialogView {

    /**
     * [label] in the [theme]'s style, on at most [maxLines] lines; without [softWrap] the text
     * stays on one line.
     */
    @Composable
    fun Label(
        modifier: Modifier = Modifier,
        label: String,
        theme: LabelTheme?,
        maxLines: Int = Int.MAX_VALUE,
        softWrap: Boolean = true,
    ) {
        ThemedLabel(modifier = modifier, text = label, theme = theme, maxLines = maxLines, singleLine = !softWrap)
    }
}
