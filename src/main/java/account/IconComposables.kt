package account

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * The material3 Icon with its default tint (and modifier, when null), for Java lambdas (IconComposable,
 * store.locations.IconContent, login4.ContentRenderer): its Color tint gives it a mangled name Java can't call.
 */
@Composable
fun PainterIcon(painter: Painter, contentDescription: String?, modifier: Modifier?) {
    Icon(painter = painter, contentDescription = contentDescription, modifier = modifier ?: Modifier)
}
