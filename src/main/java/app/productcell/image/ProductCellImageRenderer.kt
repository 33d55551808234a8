package app.productcell.image

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.vlayout.VImageCarousel
import modifiers.conditional
import util.applyBackground

/** The image carousel module (restarted by app.loyalty.tiers.ModuleContentLambda's variant 0). */
object ProductCellImageRenderer {

    /**
     * A horizontally scrolling row of the carousel's images, each [VImageCarousel.imageWidth] wide
     * (the module's height when not set) with rounded corners on the image background colour,
     * spaced by the carousel's padding and inset by its side padding; tapping the image at index i
     * opens the i-th link, when there is one.
     */
    @JvmStatic
    @Composable
    fun renderContent(moduleConfig: ModuleConfig, imageClick: (LinkConfig) -> Unit) {
        // Throws ClassCastException when the module's attributes are not a VImageCarousel.
        val carousel = moduleConfig.newAttributes as VImageCarousel
        val height = moduleConfig.height ?: 200
        val shape = RoundedCornerShape((carousel.imageCornerRadius ?: 0).dp)
        LazyRow(
            modifier = Modifier.fillMaxWidth().height(height.dp),
            horizontalArrangement = Arrangement.spacedBy(carousel.padding.dp),
            contentPadding = PaddingValues(horizontal = carousel.sidePadding.dp),
        ) {
            itemsIndexed(carousel.images) { index, url ->
                val link = carousel.links?.getOrNull(index)
                ThemedImage(
                    modifier = Modifier
                        .width((carousel.imageWidth ?: height).dp)
                        .fillMaxHeight()
                        .clip(shape)
                        .applyBackground(carousel.imageBackgroundColor?.color, shape)
                        .conditional(link != null) { clickable { imageClick(link!!) } },
                    url = url,
                )
            }
        }
    }
}
