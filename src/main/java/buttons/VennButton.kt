package buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.product.ui4.ChatWindowHolder
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme

/**
 * The Compose form of the forms' [com.dorravex.ui.views.VennButton]: [text] drawn in [labelTheme]
 * across the button's width, [onClick] on a tap. While [isLoading] the text gives way to a progress
 * indicator in the label's text colour and taps are ignored, as the view's setLoading does.
 */
@Composable
fun VennButton(
    modifier: Modifier = Modifier,
    text: String,
    labelTheme: LabelTheme?,
    onClick: (() -> Unit)? = null,
    isLoading: Boolean = false,
) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // The label keeps its place while loading so that the button keeps its size.
        ThemedLabel(
            modifier = Modifier.fillMaxWidth(),
            text = if (isLoading) "" else text,
            theme = labelTheme,
            onClick = if (isLoading) null else onClick,
        )
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = ChatWindowHolder.parseColor(labelTheme?.textStyle?.textColor) ?: Color.Black,
                strokeWidth = 2.dp,
            )
        }
    }
}
