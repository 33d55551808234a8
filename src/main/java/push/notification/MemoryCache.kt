/*
 * Removes a cached image, keyed by its URL, from a map held in the companion object, so every
 * MemoryCache instance shares it; each instance only supplies the logger.
 */
package push.notification

import sdk.model.SdkInstance

internal class MemoryCache(private val sdkInstance: SdkInstance) {
    /**
     * Blank URLs are logged and skipped, and any Throwable from the removal is logged at level 1
     * instead of thrown.
     */
    fun removeImageFromCache(url: String) {
        when {
            url.isBlank() -> sdkInstance.logger.log {
                "PushBase_8.3.0_MemoryCache " +
                        "removeImageFromCache(): Image Url is Blank"
            }
            else -> try {
                imageCache.remove(url)
                sdkInstance.logger.log {
                    "PushBase_8.3.0_MemoryCache " +
                            "removeImageFromCache(): Removing image from Cache -$url"
                }
            } catch (e: Throwable) {
                sdkInstance.logger.log(level = 1, throwable = e) {
                    "PushBase_8.3.0_MemoryCache removeImageFromCache() : "
                }
            }
        }
    }

    companion object {
        val imageCache = HashMap<String, Any>()
    }
}
