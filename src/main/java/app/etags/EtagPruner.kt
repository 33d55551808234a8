package app.etags

class EtagPruner (private val cache: EtagStore) {
    // Deletes every entry at the storage root except the current etag directory.
    fun prune(): Unit? {
        val files = cache.fileStorage.listFiles("") ?: return null

        // The current etag directory is spared, so only stale namespaces' directories are deleted.
        val files2 = files.filter { name -> name != cache.etagDirectory() }
        for (name in files2) {
            cache.fileStorage.deleteFile(name)
        }
        // Unit signals a completed prune; null means the root could not be listed.
        return Unit
    }
}
