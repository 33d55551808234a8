// Stands in for the Usercentrics SDK's cached remote repository (not served by any registry):
// requests go out with the stored etag, a 200 answer is cached under the repository's key, and a
// 304 answer or a failed request is served from that cache while one exists.
package repository

import app.etag.EtagCache
import app.etag.EtagEntry
import app.etags.EtagStore
import app.log.LogCallback
import app.remote.ResponseHandle
import consent2.ConsentFlag

abstract class CachedRemoteRepository(
    logger: LogCallback,
    etagCacheStorage: EtagStore,
    private val networkStrategy: ConsentFlag,
) : EtagCache(logger, etagCacheStorage) {
    abstract fun cacheKey(): String

    override fun getCacheKey(): String = cacheKey()

    fun buildHeaders(): Map<String, String> = getIfNoneMatchHeader()

    /**
     * With [ignoreCache] the network answer is taken as it comes. When the flag of the network
     * strategy is set, a cached answer is used without asking the network.
     */
    suspend fun fetchResponse(ignoreCache: Boolean, request: suspend () -> Any?): Any? {
        if (!ignoreCache && networkStrategy.enabled) {
            cached()?.let { return it }
        }
        val response = try {
            request() as ResponseHandle
        } catch (e: Exception) {
            if (ignoreCache) throw e
            return cached() ?: throw e
        }
        if (response.statusCode == 304) {
            return ResponseHandle(readCachedResponse(), 304, response.headers)
        }
        val etag = response.headers["etag"]
        if (response.statusCode == 200 && !etag.isNullOrBlank()) {
            val maxAge = response.headers["cache-control"]
                ?.substringAfter("max-age=", "")?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            etagCacheStorage.storeEtag(EtagEntry(cacheKey(), maxAge, etag.trim('"'), response.body))
        }
        return response
    }

    suspend fun fetchBody(ignoreCache: Boolean, request: suspend () -> Any?): Any? =
        (fetchResponse(ignoreCache, request) as ResponseHandle).body

    private fun cached(): ResponseHandle? =
        if (getStoredEtag().isBlank()) null
        else runCatching { ResponseHandle(readCachedResponse(), 304, emptyMap()) }.getOrNull()
}
