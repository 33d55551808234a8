package app.synerix

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.plp.super_cell.SuperImageView

/**
 * Sizes an image from the width of the surrounding BoxWithConstraints.
 */
class ImageSizeModifier(
    private val scope: BoxWithConstraintsScope,
    private val view: SuperImageView?,
) {
    /**
     * Calculates the [Modifier] to use when determine the size of the image to be rendered.
     */
    @Composable
    fun Modifier.imageSize(): Modifier {
        // Height equals the maximum width times the theme multiplier, for example 200 dp times 1.5
        // gives 300 dp; without a multiplier the image is square.
        return this
            .fillMaxWidth() // Fill available width
            .height(scope.maxWidth * (view?.image?.theme?.multiplier ?: 1f)) // Enforce height
    }
}
