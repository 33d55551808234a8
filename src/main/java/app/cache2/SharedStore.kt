/*
 * Process-wide holder for two request maps, a lock object and the storage client with its handle
 * and name.
 */
package app.cache2

import android.content.Context
import app.bootstrap.ClientFactory
import app.collection.SmallArray
import app.data.StorageHandle
import app.storage.StorageClient

object SharedStore {
    @JvmField
    val activeRequests = LinkedHashMap<Any, Any>()

    @JvmField
    val pendingRequests = LinkedHashMap<Any, Any>()

    @JvmField
    val lock = SmallArray(1)

    @JvmField
    var cacheInstance: StorageClient? = null

    @JvmField
    var storage: StorageHandle? = null

    @JvmField
    var cacheName: String? = null

    /**
     * Returns the stored client when one is set; otherwise creates it through ClientFactory under
     * the SharedStore class lock and keeps it in cacheInstance.
     */
    @JvmStatic
    fun getCache(context: Context): StorageClient =
        cacheInstance ?: synchronized(SharedStore::class.java) {
            ClientFactory.createStorageClient(context).also { cacheInstance = it }
        }
}
