/*
 * Draws a remote image inside a BoxWithConstraints, sized by an image theme and requested at the
 * box's maximum size. Theme height and width apply only when constrained is true, padding always
 * applies, and the multiplier's aspect ratio applies whenever the theme has one, each through
 * ImageSizeModifier. The request passes the URL and the box's max width and height to a resize
 * helper, then turns on crossfade and the SVG decoder, adds a cache header and may set a
 * placeholder. Load errors go to a remembered UiEventHandler in mode 1.
 */
package app.image2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import app.compose.call
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import modifiers.conditional
import spacing.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.dorravex.model.theme.base.ImageTheme

class ThemedImageContent(
    private val modifier: Modifier,
    private val constrained: Boolean,
    private val imageTheme: ImageTheme?,
    private val imageUrl: String,
    private val contentScale: ContentScale?,
    private val placeholderResId: Int?
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(
        box: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(box)) 4 else 2)
        }
        // Skips only when the box is known to be unchanged (bit 2), with bit 16 set and bit 1
        // clear; the box bits are filled in just above from composer.changed when the caller left
        // them unset.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // Calculate sizes
        val hasHeight = constrained && imageTheme?.height != null
        val hasWidth = constrained && imageTheme?.width != null
        val hasMultiplier = imageTheme?.multiplier != null

        // Build custom layout modifier
        val sizedModifier = modifier
            .conditional(hasHeight) { ImageSizeModifier(imageTheme, 3)(this, currentComposer, 0) }  // height
            .conditional(hasWidth) { ImageSizeModifier(imageTheme, 4)(this, currentComposer, 0) }   // width
            .padding(imageTheme?.padding)                                                            // padding
            .conditional(hasMultiplier) { ImageSizeModifier(imageTheme, 5)(this, currentComposer, 0) } // multiplier

        // Build image request
        val context = composer.consume(LocalContext)
        val constraints = box
        val imageRequest = ImageRequest.Builder(context).apply {
            val maxWidth = constraints.maxWidth.value
            val maxHeight = constraints.maxHeight.value
            data(resizeShopifyUrl(imageUrl, maxWidth, maxHeight))
            crossfade(true)
            decoderFactory(SvgDecoder.Factory())
            addHeader("Cache-Control", "max-age=43200, must-revalidate")

            placeholderResId?.let {
                placeholder(it)
            }
        }.build()

        // Determine content scale
        val scale = contentScale ?: when (imageTheme?.scale) {
            ImageTheme.Scale.FILL -> ContentScale.FillBounds
            else -> ContentScale.Crop
        }

        composer.startReplaceGroup(1849434622)
        var onError = composer.rememberedValue()
        // No input is compared here, so the handler is created on the first composition and reused
        // on every later one.
        if (onError == Composer.Empty) {
            onError = UiEventHandler(1)
            composer.updateRememberedValue(onError)
        }
        val onErrorHandler = onError as Function1<Any?, Any?>
        composer.endReplaceGroup()

        // Render image
        composer.call {
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = sizedModifier,
                onError = { onErrorHandler(it) },
                contentScale = scale,
            )
        }
    }
}
