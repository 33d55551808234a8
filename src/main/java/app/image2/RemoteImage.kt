package app.image2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** The image at the URL [imageSource] (a product cell's image metafield), scaled by [contentScale]. */
@Composable
fun RemoteImage(imageSource: String, modifier: Modifier = Modifier, contentScale: ContentScale? = null) {
    ThemedImage(modifier = modifier, url = imageSource, contentScale = contentScale)
}
