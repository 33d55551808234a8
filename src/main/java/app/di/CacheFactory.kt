/*
 * Builds one of two Coil image caches: kind 0 gives a memory cache limited to 30% of available app
 * memory, and any other kind gives a disk cache in the image_cache subdirectory of the app cache
 * directory, limited to 8% of disk space.
 */
package app.di

import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.dorravex.android.application.MainApplication

class CacheFactory(
    private val application: MainApplication,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        val context = application

        when (kind) {
            0 -> {
                return MemoryCache.Builder(context)
                    .maxSizePercent(0.3)
                    .build()
            }
            else -> {
                return DiskCache.Builder()
                    .directory(context.cacheDir.resolve("image_cache"))
                    .maxSizePercent(0.08)
                    .build()
            }
        }
    }
}
