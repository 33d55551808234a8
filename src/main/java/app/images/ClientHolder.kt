package app.images

import android.content.Context
import coil.ImageLoader
import coil.request.ImageRequest

/**
 * Warms the image loader's caches with the images a screen is about to show (tab bar icons,
 * module and theme images), so they are drawn without waiting when the screen comes up.
 */
class ClientHolder(
    val context: Context,
    private val imageLoader: ImageLoader,
) {
    fun preload(urls: List<String>) {
        urls.forEach { url ->
            imageLoader.enqueue(ImageRequest.Builder(context).data(url).build())
        }
    }
}
