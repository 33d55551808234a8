package app.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme
import loading.LoadingIndicator

/**
 * A themed text button: the label with its theme and click, or, while [isLoading], a loading
 * indicator in the text colour in its place.
 */
@Composable
fun ThemedTextRow(
    modifier: Modifier = Modifier,
    text: String,
    theme: LabelTheme? = null,
    onClick: (() -> Unit)? = null,
    isLoading: Boolean = false,
) {
    if (isLoading) {
        Box(modifier, contentAlignment = Alignment.Center) {
            LoadingIndicator(color = theme?.textStyle?.textColor)
        }
    } else {
        ThemedLabel(modifier, text = text, theme = theme, onClick = onClick)
    }
}
