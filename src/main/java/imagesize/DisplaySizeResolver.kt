/*
 * Resolves an image size to the full display in pixels, read from the context's display metrics on
 * each call. Equality and hashing depend on the context alone.
 */
package imagesize

import android.content.Context

class DisplaySizeResolver(private val context: Context) : SizeResolver {

    override suspend fun size(): Size {
        val metrics = context.resources.displayMetrics
        return PixelSize(width = metrics.widthPixels, height = metrics.heightPixels)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DisplaySizeResolver && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }

    override fun toString(): String {
        return "DisplaySizeResolver(context=$context)"
    }
}
