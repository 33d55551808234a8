package account

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * The material3 Icon tinted [tintArgb] (an ARGB colour; the modifier is the plain one when null),
 * for Java lambdas: its Color tint gives it a mangled name Java can't call.
 */
@Composable
fun TintedPainterIcon(painter: Painter, contentDescription: String?, modifier: Modifier?, tintArgb: Int) {
    Icon(painter = painter, contentDescription = contentDescription, modifier = modifier ?: Modifier, tint = Color(tintArgb))
}

/** [modifier] sized to a square of [sizeDp] dp, for Java callers (Dp's mangled names can't be called from Java). */
fun sizedDp(modifier: Modifier, sizeDp: Int): Modifier = modifier.size(sizeDp.dp)
