/*
 * Draws a full-width module box with an optional fixed height and background colour. An optional
 * background image goes first, and a horizontal row of images is centred on top of it. Each image
 * in the row is sized from the settings, falling back to 64 by 64. Each one is optionally tinted
 * and clickable. Its click action is built with the image's position in the list.
 */
package app.loyalty.tiers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose.lambda2.ShopLinkClickAction
import app.image2.ThemedImage
import app.support2.ColorUtils2
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.vlayout.VStackImage
import androidx.compose.foundation.clickable
import modifiers.conditional
import util.applyBackground

@Composable
fun ImageLayout(moduleConfig: ModuleConfig,  onOpenButtonLinkerClicked: (LinkConfig) -> Unit) {

    // The cast throws if the module's attributes are not a VStackImage.
    val imageItemConfig: VStackImage = moduleConfig.newAttributes as VStackImage

    val modifier = Modifier
        .fillMaxWidth()
        .conditional(moduleConfig.height != null) {
            // A fixed height is set only when the module gives one; otherwise the box wraps its
            // content.
            height(moduleConfig.height!!.dp)
        }
        .applyBackground(
            imageItemConfig.backgroundColor?.color,
            RectangleShape
        )

    Box(
        modifier = modifier
    ) {
        val themedImage = imageItemConfig.backgroundImage

        // Box draws children in order, so this image sits underneath the row of images.
        if (themedImage != null) {
            ThemedImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxWidth()
                , url = themedImage.url, imageTheme = themedImage)
        }

        // Each image gets half the spacing on both sides. With the default 8, neighbours are 8dp
        // apart and the outer images have 4dp at the edges.
        val spacing = imageItemConfig.imageSpacing ?: 8
        val imageWidth = imageItemConfig.imageWidth ?: 64
        val imageHeight = imageItemConfig.imageHeight ?: 64

        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The index is passed so each image's click resolves to its own position in the
            // configured list.
            imageItemConfig.images.forEachIndexed { index, image ->
                val onClick = ShopLinkClickAction(imageItemConfig, index, onOpenButtonLinkerClicked, 7)
                // Because clickable comes before padding, the touch area includes the padding
                // around each image.
                ThemedImage(
                    url = image,
                    imageTheme = ImageTheme(
                        scale = ImageTheme.Scale.FIT,
                        height = imageHeight,
                        width = imageWidth
                    ),
                    modifier = Modifier
                        .clickable(onClick = { onClick() })
                        .padding(horizontal = (spacing / 2).dp)
                    ,
                    // tint falls back to opaque black when the configured color can't be used
                    colorFilter = imageItemConfig.imageColor?.let { ColorFilter.tint(Color(ColorUtils2.parseColorOrDefault(-16777216, it.color))) }
                )
            }
        }
    }
}
