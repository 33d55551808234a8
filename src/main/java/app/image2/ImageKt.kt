/*
 * Renders images through Coil's AsyncImage. ThemedImage builds a modifier chain from an ImageTheme
 * (borders, width and height, background) and makes an ImageRequest from a non-empty url, which
 * resizeShopifyUrl may first rewrite to screen-sized dimensions, or else uses a drawable fallback.
 * It then picks a ContentScale and draws an optional coloured overlay over the image inside one
 * Box. ThemedImageBox wraps ThemedImage in BoxWithConstraints with no fallback, BitmapImage shows
 * an in-memory Bitmap, and ListCellImage hands off to ScreenContentRenderer.
 */
@file:JvmName("ImageKt")

package app.image2

import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.screens.ScreenContentRenderer
import androidx.compose.runtime.currentComposer
import app.ui.compose.applyBorderConfig
import modifiers.conditional
import util.applyBackground
import util.applyBorder
import androidx.compose.ui.graphics.RectangleShape
import app.support2.ColorUtils2
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.ListCellThemeImage
import coil.decode.SvgDecoder
import modifiers.thenIf

/**
 * Renders an image with theme-based border, background, overlay and dimensions.
 *
 * @param visible whether the image is shown
 */
@Composable
fun ThemedImage(
    modifier: Modifier = Modifier,
    url: String? = null,
    @DrawableRes fallbackResId: Int? = null,
    imageTheme: ImageTheme? = null,
    visible: Boolean = true,
    constrained: Boolean = true,
    contentScale: ContentScale? = null,
    colorFilter: ColorFilter? = null,
    resizeToScreen: Boolean = true,
    onStart: () -> Unit = {},
    onSuccess: () -> Unit = {},
    @DrawableRes placeholderResId: Int? = null,
) {
    // An invisible image emits nothing, so the onStart and onSuccess callbacks never fire.
    if (!visible) return

    // With an empty or null url and no fallback resource, nothing is drawn, not even the
    // background or overlay.
    if (!url.isNullOrEmpty() || fallbackResId != null) {
        Box {
            // Each step returns a new Modifier, in the order border, border config, size,
            // background, and only the final one reaches AsyncImage.
            val imageAdded1 = modifier.applyBorder(null, imageTheme?.borderStyle)

            val imageAdded2 = imageAdded1.applyBorderConfig(imageTheme?.borderStyleV2)

            //3 modifications depending on settings
            val imageAdded3 = imageAdded2.conditional(imageTheme?.width != null) {
                // The non-null assertions rely on the block running only when the check before it
                // is true.
                width(imageTheme!!.width!!.dp)
            }

            val imageAdded4 = imageAdded3.conditional(imageTheme?.height != null) {
                height(imageTheme!!.height!!.dp)
            }
            // When both dimensions are set, size repeats the same dp pair after the separate width
            // and height steps.
            val imageAddedSize = imageAdded4.thenIf(
                imageTheme?.width != null && imageTheme.height != null
            ) {
                size(imageTheme!!.width!!.dp, imageTheme.height!!.dp)
            }

            val imageBackground: String? = imageTheme?.background?.color

            //the background of cell
            val backgroundAdded = imageAddedSize.applyBackground(imageBackground, RectangleShape)

            // takeIf turns an empty url into a null request, just as a null url does.
            val request: ImageRequest? = url?.takeIf { it.isNotEmpty() }?.let {
                val builder = ImageRequest.Builder(LocalContext.current)
                // SVG images are not resized
                val imageUrl = if (resizeToScreen && !it.contains(".svg")) {
                    // Screen's width and height
                    val config = LocalConfiguration.current
                    // The screen size is passed in dp, and the ".svg" test above is a substring
                    // check, so any url containing ".svg" anywhere skips resizing.
                    resizeShopifyUrl(
                        it,
                        config.screenWidthDp.toFloat(),
                        config.screenHeightDp.toFloat()
                    )
                } else {
                    it
                }
                // The SVG decoder is registered on every request, and the header asks caches for a
                // max-age of 43200 seconds, which is 12 hours.
                builder
                    .data(imageUrl)
                    .crossfade(true)
                    .decoderFactory(SvgDecoder.Factory())
                    .addHeader("Cache-Control", "max-age=43200, must-revalidate")
                // Without a placeholder resource, nothing is shown while the image loads.
                if (placeholderResId != null) {
                    builder.placeholder(placeholderResId)
                }
                builder.build()
            }

            // A non-empty url always yields a request, so the fallback resource is used only when
            // url is null or empty.
            val imageToUse = request ?: fallbackResId

            // An explicit contentScale always wins. Otherwise, for a FILL theme with width 100 and
            // no height, the result is FillWidth. For FILL with both dimensions or neither it is
            // FillBounds. Any other theme falls back to Crop.
            val scale = if (contentScale == null &&
                imageTheme?.scale == ImageTheme.Scale.FILL
            ) {
                if (imageTheme?.height == null && imageTheme?.width != null) {
                    ContentScale.FillWidth
                } else {
                    ContentScale.FillBounds
                }
            } else {
                contentScale ?: ContentScale.Crop
            }

            // Load errors are ignored, so a failed url does not fall back to fallbackResId.
            AsyncImage(
                model = imageToUse,
                contentDescription = null,
                modifier = backgroundAdded,
                onLoading = {
                    onStart()
                },
                onSuccess = {
                    onSuccess()
                },
                onError = {},
                contentScale = scale,
                colorFilter = colorFilter,
            )

            // overlay with the configured color and opacity
            val overlay = imageTheme?.overlayConfig

            val overlayColor = overlay?.color?.let {
                ColorUtils2.parseColorOrDefault(android.graphics.Color.BLACK, it)
            }

            // The overlay Box comes after AsyncImage, so it is drawn on top and matches the parent
            // Box's size. A missing opacity means fully opaque.
            if (overlayColor != null) {
                val opacity = imageTheme?.overlayConfig?.opacity ?: 1f
                Box(
                    modifier = Modifier
                        .matchParentSize() // Match Box size
                        .background(Color(overlayColor).copy(alpha = opacity)) // Apply opacity
                )
            }
        }
    }
}

/**
 * Renders an image with Bitmap.
 *
 */
@Composable
fun BitmapImage(
    modifier: Modifier,
    bitmap: Bitmap,
    visible: Boolean,
    contentScale: ContentScale,
) {
    // The Bitmap itself is the request data, so nothing is fetched and only the crossfade and
    // content scale apply.
    val request: ImageRequest = ImageRequest.Builder(LocalContext.current)
        .data(bitmap)
        .crossfade(true)
        .build()

    AsyncImage(
        model = request,
        contentDescription = "",
        modifier = modifier,
        onError = {},
        contentScale = contentScale,
    )
}

// a box containes Themedimage
@Composable
fun ThemedImageBox(
    modifier: Modifier = Modifier,
    imageUrl: String,
    imageTheme: ImageTheme? = null,
    visible: Boolean,
    contentScale: ContentScale? = null,
    constrained: Boolean = true,
    @DrawableRes placeholderResId: Int? = null,
) {
    // resizeToScreen is forced on and there is no fallback, so an empty imageUrl renders nothing.
    BoxWithConstraints {
        ThemedImage(
            modifier = modifier,
            url = imageUrl,
            fallbackResId = null,
            imageTheme = imageTheme,
            visible = visible,
            constrained = constrained,
            contentScale = contentScale,
            resizeToScreen = true,
            placeholderResId = placeholderResId,
            colorFilter = null,
        )
    }
}

// list image
@Composable
fun ListCellImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    visible: Boolean,
    contentScale: ContentScale = ContentScale.Crop,
    image: ListCellThemeImage,
) {
    if (!visible) return

    BoxWithConstraints(
        modifier = modifier
    ) {
        // The renderer is invoked with this BoxWithConstraints scope, the current composer and 0.
        // The same modifier is given to both the box and the renderer.
        ScreenContentRenderer(imageUrl, image, modifier, contentScale, 18).invoke(this, currentComposer, 0)
    }
}

/**
 * Resize a Shopify image URL to the given width and height.
 *
 * @param url The original Shopify image URL.
 * @param width The target width in dp.
 * @param height The target height in dp.
 * @return The Shopify URL with updated dimensions, or the original URL.
 */
fun resizeShopifyUrl(url: String, width: Float, height: Float): String {
    // Any exception while parsing or rewriting is swallowed, and the original url is returned.
    try {
        val uri = Uri.parse(url)

        // Check if the URL is a Shopify image URL
        if (uri.authority?.contains("shopify") == true) {
            // Only urls whose authority contains "shopify" are rewritten, with each dimension
            // clamped to between 50 and 1000 dp.
            val minSize = 50
            val maxSize = 1000

            // The system display density converts the clamped dp values to pixels.
            val pixelFromDp = Resources.getSystem().displayMetrics.density

            // Ensure width and height are within allowed range
            val clampedWidth = maxOf(minSize.toFloat(), minOf(width, maxSize.toFloat()))
            // For example, 411 by 1200 dp clamps to 411 by 1000. At density 2.625 this gives 1078
            // by 2625 pixels, because toInt truncates 1078.875.
            val clampedHeight = maxOf(minSize.toFloat(), minOf(height, maxSize.toFloat()))

            // Calculate scaled dimensions
            val scaledWidth = (clampedWidth * pixelFromDp).toInt()
            val scaledHeight = (clampedHeight * pixelFromDp).toInt()

            // Extract current size and extension using regex
            val sizePattern = Regex("""\d+x\d+\.(jpg|png|webp)""")
            // Only the first size-and-extension token is found, but replace then swaps every
            // occurrence of that exact text.
            val match = sizePattern.find(url)

            if (match != null) {
                val format = match.groupValues[1] // Extract the file format (jpg, png, webp)
                // For example, "..._800x800.jpg" becomes "..._1078x2625.jpg", keeping the matched
                // extension.
                var updatedUrl = url.replace(match.value, "${scaledWidth}x$scaledHeight.$format")
                return updatedUrl
            }
        }

    } catch (e: Exception) {
    }

    // Non-Shopify urls, urls without a jpg, png or webp size token, and failed parses come back
    // unchanged.
    return url
}
