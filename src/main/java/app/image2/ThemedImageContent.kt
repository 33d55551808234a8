package app.image2

import K4.m
import coil.decode.SvgDecoder
import P.x_2
import Q7.b_2
import U4.h_2
import X0.i_2
import X0.j_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.dorravex.model.theme.base.ImageTheme
import okhttp3.Headers

class ThemedImageContent(
    private val modifier: Modifier,
    private val constrained: Boolean,
    private val imageTheme: ImageTheme?,
    private val imageUrl: String,
    private val contentScale: j_2?,
    private val placeholderResId: Int?
) : Function3<x_2, Composer, Int, Unit> {
    override fun invoke(
        box: x_2,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Low bits of changed say whether box changed; when the caller left them unset, they are
        // filled in from composer.changed.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(box)) 4 else 2)
        }
        // Skips only when the inputs are reported unchanged and the composer allows skipping.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // Calculate sizes
        val hasHeight = constrained && imageTheme?.height != null
        val hasWidth = constrained && imageTheme?.width != null
        val hasMultiplier = imageTheme?.multiplier != null

        // Build custom layout modifier
        val sizedModifier = N2.c_2.u(
            b_2.J(
                N2.c_2.u(
                    N2.c_2.u(modifier, hasHeight, null, ImageSizeModifier(imageTheme, 3)),  // height
                    hasWidth, null, ImageSizeModifier(imageTheme, 4)                        // width
                ),
                imageTheme?.padding                                                         // padding
            ),
            hasMultiplier, null, ImageSizeModifier(imageTheme, 5)                           // multiplier
        )

        // Build image request
        val context = composer.consume(LocalContext)
        // The box scope is cast to read its max width and height, so the URL asks for an image
        // sized to the layout.
        val constraints = box as androidx.compose.foundation.layout.c_2
        val imageRequest = h_2(context).apply {
            val maxWidth = constraints.c()
            val maxHeight = constraints.b()
            c = resizeShopifyUrl(imageUrl, maxWidth, maxHeight)
            b()
            i = SvgDecoder.Factory()
            val headers = l_2 ?: Headers.Builder().also { l_2 = it }
            // Asks caches to keep the image for 43200 seconds (12 hours) and revalidate once it is
            // stale.
            headers.add("Cache-Control", "max-age=43200, must-revalidate")

            // With a placeholder resource, it replaces any earlier placeholder setting; without
            // one, the defaults remain.
            placeholderResId?.let {
                y = it
                z = null
            }
        }.a()

        // Determine content scale
        val scale = contentScale ?: when (imageTheme?.scale) {
            ImageTheme.Scale.FILL -> i_2.a
            else -> i_2.b
        }

        composer.startReplaceGroup(1849434622)
        var onError = composer.rememberedValue()
        // The error handler is created once and remembered, so recomposition passes the same
        // instance to the image.
        if (onError == Composer.Empty) {
            onError = UiEventHandler(1)
            composer.updateRememberedValue(onError)
        }
        val onErrorHandler = onError as Function1<*, *>
        composer.endReplaceGroup()

        // Render image
        m.c(
            imageRequest,
            null,
            sizedModifier,
            null,
            null,
            onErrorHandler,
            scale,
            null,
            composer,
            100663344,
            0,
            60152
        )
    }
}
