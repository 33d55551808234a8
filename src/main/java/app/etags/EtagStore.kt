/*
 * Saves an etag response body as one file under a namespaced per-key directory, with the etag
 * value and an expiry timestamp in the file name.
 */
package app.etags

import app.files.FileStorage
import app.dispatch3.TaskRunner
import app.etag.EtagEntry
import java.io.File
import time.DateTime

class EtagStore(
    val fileStorage: FileStorage,
    val dispatcher: TaskRunner,
) {
    var namespace: String? = null

    /**
     * A null namespace yields the directory name "etags-null".
     */
    fun etagDirectory() = "etags-${namespace}"
    fun etagDirectoryFor(key: String) = etagDirectory() + '/' + key
    fun stagingDirectory() = "etags-staging-${namespace}"

    // Replaces whatever was stored under the entry's key with a single file.
    fun storeEtag(etagHolder: EtagEntry) {
        val etagDirectory = etagDirectoryFor(etagHolder.etagKey)
        val fnHolder = "$etagDirectory/${etagHolder.etagValue.trim()}@#\$" +
            DateTime().add(13, etagHolder.cacheMaxAge).timestamp()

        val baseDir = File(fileStorage.rootDir, etagDirectory())
        val keyDir = File(fileStorage.rootDir, etagDirectory)
        // Canonical paths must lie strictly inside their parent, so a key such as ".." or an empty
        // key, which resolves outside or onto the etag root, is rejected without writing.
        if (!isWithin(baseDir, keyDir) || !isWithin(keyDir, File(fileStorage.rootDir, fnHolder))) {
            return
        }

        fileStorage.deleteFile(etagDirectory)
        keyDir.mkdirs()

        val bytes = etagHolder.responseBody
        // A failed write is ignored, leaving the key directory empty.
        runCatching { File(fileStorage.rootDir, fnHolder).writeText(bytes) }
    }

    private fun isWithin(base: File, target: File): Boolean {
        val basePath = base.canonicalFile.toPath()
        val targetPath = target.canonicalFile.toPath()
        return targetPath != basePath && targetPath.startsWith(basePath)
    }

    companion object
}
