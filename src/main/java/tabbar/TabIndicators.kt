package tabbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import util.applyBackground

/**
 * The selected tab's indicators: the Dot style is a circle of the theme's size (dp; a missing
 * side is 0) in its colour.
 */
object TabIndicators {
    @Composable
    fun dot(width: Double?, height: Double?, color: String?) {
        Box(Modifier.size((width ?: 0.0).dp, (height ?: 0.0).dp).applyBackground(color, CircleShape))
    }
}
