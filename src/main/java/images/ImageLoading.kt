package images

import android.widget.ImageView
import coil.load

/**
 * Loads a remote product image into a view card's image (Coil, cross-faded). With the info
 * config's product aspect ratio the image box already has that ratio, so the image fills it
 * (centre crop); without one it is fitted whole.
 */
fun ImageView.loadImage(url: String?, aspectRatio: Float?) {
    scaleType = if (aspectRatio != null) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
    load(url) { crossfade(true) }
}
