package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter

/**
 * Loads a theme's icon override from its URL for the icon provider (Coil).
 */
object AsyncImageHelper {
    @Composable
    fun loadPainter(url: String): Painter = rememberAsyncImagePainter(url)
}
