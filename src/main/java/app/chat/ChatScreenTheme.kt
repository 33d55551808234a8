package app.chat

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration

/** The chat screens' colours. */
object Palette {
    val default_background: Color = Color.White
}

/** Window height classes at the Material breakpoints (below 480 dp compact, below 900 dp medium). */
enum class WindowHeightSizeClass { COMPACT, MEDIUM, EXPANDED }

/** The window's size class as the chat screens lay out by it. */
class WindowMetrics(val currentHeightSizeClass: WindowHeightSizeClass)

val LocalWindowMetrics = staticCompositionLocalOf { WindowMetrics(WindowHeightSizeClass.MEDIUM) }

/** Gives the chat screens their theme and the window's size class. */
@Composable
fun PaletteProvider(content: @Composable () -> Unit) {
    val heightDp = LocalConfiguration.current.screenHeightDp
    val heightClass = when {
        heightDp < 480 -> WindowHeightSizeClass.COMPACT
        heightDp < 900 -> WindowHeightSizeClass.MEDIUM
        else -> WindowHeightSizeClass.EXPANDED
    }
    CompositionLocalProvider(LocalWindowMetrics provides WindowMetrics(heightClass)) {
        MaterialTheme(content = content)
    }
}
