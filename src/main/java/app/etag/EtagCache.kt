package app.etag

import app.etags.EtagStore
import app.files.FileStorage
import app.log.LogCallback
import errors.CacheReadException
import java.io.File

abstract class EtagCache(
    val logger: LogCallback,
    val etagCacheStorage: EtagStore
) {

    abstract fun getCacheKey(): String

    /**
     * The etag is stored as `$ETAG_VALUE@#$$cacheMaxAge`.
     * The etag value part goes into the If-None-Match header.
     */
    fun getIfNoneMatchHeader(): Map<String, String> {
        // The stored etag is wrapped in quotes, so they are removed before splitting, and element 0
        // is quoted again for the header.
        val etagValue = getStoredEtag().trim().removeSurrounding("\"").split(SEPARATOR)[0]
        // No file in the etag directory yields an empty string, and then no header is sent.
        if (etagValue.isBlank()) return emptyMap()

        return mapOf(IF_NONE_MATCH to "\"$etagValue\"")
    }

    /**
     * The etag is stored as `$ETAG_VALUE@#$$cacheMaxAge`.
     * Returns the maxAge part, or 0 when it is missing or not a number.
     */
    fun getCacheMaxAge(): Long {
        // Index 1 throws when the separator is absent; the catch turns that into 0.
        return try {
            getStoredEtag().trim().removeSurrounding("\"")
                .split(SEPARATOR)[1]
                .toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    fun readCachedResponse(): String {
        val key = getCacheKey()
        val etag = getStoredEtag()
        // The cached body is the file named after the stored etag, without the quotes that
        // getStoredEtag adds, inside the key's etag directory.
        val fileRelativePath = etagCacheStorage.etagDirectoryFor(key) + "/" + etag.trim().removeSurrounding("\"")
        val fileStorage = etagCacheStorage.fileStorage as FileStorage
        val cacheData = runCatching {
            File(fileStorage.rootDir, fileRelativePath).readText(Charsets.UTF_8)
        }.getOrNull()
        // A missing or unreadable file becomes CacheReadException rather than null.
        return cacheData ?: throw CacheReadException("Failed to read from cache, key: $key", null)
    }

    fun getStoredEtag(): String {
        val cacheKey = getCacheKey()
        val etagDirectory = etagCacheStorage.etagDirectoryFor(cacheKey)
        val etags = (etagCacheStorage.fileStorage as FileStorage).listFiles(etagDirectory)
        // Only the first listed file is used, quoted as an If-None-Match value; a null or empty
        // listing gives "".
        val etag = etags?.getOrNull(0)?.let { "\"$it\"" }
        val etagString = etag ?: ""
        return etagString
    }

    companion object {
        private const val SEPARATOR = "@#$"
        private const val IF_NONE_MATCH = "If-None-Match"
    }
}
