package app.compose.image

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

/**
 * The image at [imageUrl]; [placeholder] shows while it loads and when there is no url,
 * [errorPlaceholder] when it fails.
 */
@Composable
fun BitmapImage(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes errorPlaceholder: Int? = null,
) {
    val placeholderPainter = placeholder?.let { painterResource(it) }
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier,
        placeholder = placeholderPainter,
        error = errorPlaceholder?.let { painterResource(it) },
        fallback = placeholderPainter,
    )
}
