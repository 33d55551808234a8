// Stand-in for the MoEngage core's image loader (not served): downloads a notification image over
// HTTP(S), keeping it in the push module's in-memory cache when asked to.
package core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import push.notification.ImageCacheMode
import push.notification.MemoryCache
import sdk.model.SdkInstance
import java.net.URL

internal class BitmapDownloader(private val sdkInstance: SdkInstance) {
    fun loadBitmap(url: String, cacheMode: ImageCacheMode): Bitmap? {
        (MemoryCache.imageCache[url] as? Bitmap)?.let { return it }
        return try {
            val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            if (bitmap != null && cacheMode == ImageCacheMode.MEMORY) MemoryCache.imageCache[url] = bitmap
            bitmap
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "Core_BitmapDownloader loadBitmap() : $url" }
            null
        }
    }
}
