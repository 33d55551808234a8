/*
 * Renders a product image module in two steps: it resolves an image URL, then draws the image
 * inside a full-width, padded box with an optional background. Alignment and width come from the
 * VImageWithPadding attributes. The URL comes from the product's metafield when a metafield key is
 * set, and otherwise from the configured webp or plain image URL. Tapping the image hands the
 * attributes' link to the callback supplied by the caller.
 */
package app.loyalty.tiers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import androidx.compose.foundation.clickable
import util.applyBackground
import modifiers.conditional
import com.dorravex.model.config.Alignment as ImageAlignment
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.vlayout.VImageWithPadding

/**
 * Product image module renderer.
 */
object ProductImageModule {
    @JvmStatic
    @Composable
    fun renderProductImage(
        moduleConfig: ModuleConfig,
        productState: ProductState?,
        onOpenButtonLinkerClicked: (LinkConfig?) -> Unit,
    ) {
        // This cast is unchecked, so any other attributes type throws ClassCastException.
        val imageAttr = moduleConfig.newAttributes as VImageWithPadding
        // When a metafield key is set, the configured URLs are never consulted, and a null
        // productState then gives a null URL. Without a key, webpUrl takes priority over imageUrl,
        // and an empty string is used if both are null.
        val imageURL = if (imageAttr.metafieldImageKey != null) {
            productState?.getValueByMetaFieldKey(imageAttr.metafieldImageKey!!)
        } else {
            imageAttr.webpUrl ?: imageAttr.imageUrl ?: ""
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .applyBackground(
                    imageAttr.backgroundColor?.color,
                    RectangleShape,
                )
                .padding(imageAttr.padding.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The lambda is remembered, keyed on both the callback and the attributes, so
            // recomposition reuses it until either of them changes.
            val onClick = remember(onOpenButtonLinkerClicked, imageAttr) {
                { onOpenButtonLinkerClicked(imageAttr.link) }
            }
            // Right maps to centre-end and Center maps to centre; any other value aligns the image
            // to centre-start.
            val alignment = when (imageAttr.imagePosition) {
                ImageAlignment.Right -> Alignment.CenterEnd
                ImageAlignment.Center -> Alignment.Center
                else -> Alignment.CenterStart
            }
            // The image height and height multiplier come from the module config, and
            // ContentScale.FillWidth scales the image to fill its width.
            ThemedImage(
                url = imageURL,
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .conditional(
                        imageAttr.fixedWidth != null,
                        { fillMaxWidth() },
                        { width(imageAttr.fixedWidth?.dp ?: 0.dp) },
                    )
                    .align(alignment),
                imageTheme = ImageTheme(
                    height = moduleConfig.height,
                    multiplier = moduleConfig.heightMultiplier?.toFloat(),
                ),
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}
