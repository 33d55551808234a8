package account

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * The material3 Icon with its default modifier and tint, for Java lambdas (IconComposable,
 * store.locations.IconContent): its Color tint gives it a mangled name Java can't call.
 */
@Composable
fun PainterIcon(painter: Painter, contentDescription: String?) {
    Icon(painter = painter, contentDescription = contentDescription)
}
