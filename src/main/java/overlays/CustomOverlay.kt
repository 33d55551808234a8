package overlays

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme

/**
 * [content] with its [overlayLabels] drawn over it, each moved by its theme's position (in dp);
 * [placeHolder] is drawn first, behind the content, so it shows until the content covers it.
 */
@Composable
fun customOverlay(
    modifier: Modifier,
    overlayLabels: List<LabelTheme>?,
    content: @Composable () -> Unit,
    placeHolder: @Composable () -> Unit,
) {
    Box(modifier) {
        placeHolder()
        content()
        overlayLabels?.forEach { label ->
            ThemedLabel(
                modifier = Modifier.offset((label.position?.x ?: 0f).dp, (label.position?.y ?: 0f).dp),
                text = label.text.orEmpty(),
                theme = label,
            )
        }
    }
}
