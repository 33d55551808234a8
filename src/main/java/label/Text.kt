package label

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme

/**
 * A themed text of at most [maxLines] lines; [highlighted] draws it in the theme's highlight theme
 * (the theme itself where it has none), and [onClick], when given, runs on a click.
 */
@Composable
fun Text(
    modifier: Modifier = Modifier,
    text: String,
    theme: LabelTheme?,
    highlighted: Boolean,
    onClick: (() -> Unit)? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    ThemedLabel(
        modifier = modifier,
        text = text,
        theme = if (highlighted) theme?.highLightTheme ?: theme else theme,
        onClick = onClick,
        maxLines = maxLines,
    )
}
