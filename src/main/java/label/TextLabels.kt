package label

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme
import loading.LoadingIndicator

/**
 * A themed text that runs [onClick], when given, on a click; while [isLoading] a loading
 * indicator in the theme's text colour stands in its place.
 */
@Composable
fun TextLabel(
    modifier: Modifier = Modifier,
    text: String,
    theme: LabelTheme?,
    onClick: (() -> Unit)? = null,
    isLoading: Boolean,
) {
    if (isLoading) {
        LoadingIndicator(modifier = modifier, color = theme?.textStyle?.textColor)
    } else {
        ThemedLabel(modifier = modifier, text = text, theme = theme, onClick = onClick)
    }
}
