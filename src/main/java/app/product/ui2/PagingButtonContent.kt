/*
 * Draws one paging arrow for the image carousel: id 0 gives a left arrow and any other id a right
 * arrow, each 24 dp and tinted from the swipe config's paging button color. An instance is built
 * with a config and an id, then invoked as a composable inside an AnimatedVisibility content
 * block.
 */
package app.product.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.support2.ColorUtils2
import com.dorravex.model.theme.plp.ImageSwipeConfig

class PagingButtonContent(
    private val imageSwipeConfig: ImageSwipeConfig,
    private val pagingButtonId: Int,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        val icon = when (pagingButtonId) {
            0 -> Icons.AutoMirrored.Filled.KeyboardArrowLeft
            else -> Icons.AutoMirrored.Filled.KeyboardArrowRight
        }
        val rawColor = imageSwipeConfig.pagingButtonColor
        // The tint comes from ColorUtils2.parseColorOrDefault, given the configured color string
        // (null when the config sets none) and a fixed default color int.
        val tint = Color(ColorUtils2.parseColorOrDefault(-16777216, rawColor?.color))
        val modifier = when (pagingButtonId) {
            0 -> Modifier
                .size(24.dp)
                .fillMaxSize(1f)
            else -> Modifier.size(24.dp)
        }
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = modifier,
            tint = tint
        )
    }
}
