package app.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.loyalty.tiers.CarouselBorderModifier
import app.support2.ColorUtils2
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.vlayout.VImageCarousel
import com.dorravex.model.vlayout.VImageCarouselImageConfig

/**
 * One image of an image carousel module: [image]'s picture at its width and the carousel's height
 * multiplier, clipped to the carousel's corners and bordered in the selected or unselected style;
 * a tap hands the image to [onClick]. [moduleConfig] is the carousel's module.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ImageCarouselItem(
    modifier: Modifier,
    carousel: VImageCarousel,
    image: VImageCarouselImageConfig,
    moduleConfig: ModuleConfig,
    onClick: (VImageCarouselImageConfig) -> Unit,
) {
    val sized = modifier
        .width(image.imageWidth.dp)
        .height((image.imageWidth * carousel.imageHeightMultiplier).dp)
    val clipped = CarouselBorderModifier(carousel, 0)(sized)
    val bordered = CarouselBorderModifier(carousel, if (image.isSelected) 1 else 2)(clipped)
    val background = carousel.imageBackgroundColor?.color?.let { Color(ColorUtils2.parseColorOrDefault(0, it)) }
    ThemedImage(
        modifier = (if (background != null) bordered.background(background) else bordered).clickable { onClick(image) },
        url = image.imageUrl,
        contentScale = ContentScale.Crop,
    )
}
