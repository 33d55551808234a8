/*
 * Picks the name of the first cached authority entry that is not marked blocked. The list is
 * loaded lazily from the local key-value store as JSON. When no unblocked entry remains, it is
 * topped up from the server at most once an hour, and any new entries are saved back.
 * getNonBlockedAuthority drives the flow: it loads the cache on first use, then falls back to
 * updateAuthorityFromServer, which needs the cache to be loaded already. Loading and syncing run
 * under one lock, while reads of the list happen outside it.
 */
package network

import sdk.instances.SdkInstanceStore
import db.AuthorityEntry
import jsonformat.JsonFormat
import localstore.LocalDataSource
import sdk.model.SdkInstance
import serializers.SerializerFactory
import storage.StorageHandler

import android.content.Context

import java.util.ArrayList

class AuthorityHandler(val context: Context, val sdkInstance: SdkInstance) {

    /**
     * List of authorities
     */
    var authorities: ArrayList<AuthorityEntry>? = null

    /**
     * Shared monitor for loading and server sync, so two threads cannot both load the list or both
     * merge server results.
     */
    val lock = Any()

    /**
     * Returns non block authority
     *
     * @return non block authority or null
     */
    fun getNonBlockedAuthority(): String? {
        // Returns the name of the first entry, in list order, whose blocked flag is false.
        // Example: [a blocked, b] gives b, and [a blocked] with a sync that adds c gives c. An
        // empty or all-blocked list with no new server entries gives null. Any Throwable,
        // including a failed store cast or decode, is logged and turns into null.
        try {
            sdkInstance.logger.log { "Core_AuthorityHandler getNonBlockedAuthority(): " }
            if (authorities == null) {
                // Initialize from device db
                initializeAuthorityFromLocalStorage()
            }
            val nonBlockedAuthority = authorities!!.filterNot { it.blocked }

            // The lambda runs only when no unblocked entry exists. Inside it the name still refers
            // to the property, so after a successful sync the refreshed list is filtered again.
            val authorities = nonBlockedAuthority.ifEmpty {
                // Sync with backend server
                val isAuthorityUpdated = updateAuthorityFromServer()
                if (isAuthorityUpdated) {
                    authorities!!.filterNot { it.blocked }
                } else {
                    // The sync was skipped or added nothing, so the empty list falls through to
                    // the null return.
                    nonBlockedAuthority
                }
            }

            if (authorities.isNotEmpty()) {
                sdkInstance.logger.log { "Core_AuthorityHandler getNonBlockedAuthority(): $authorities" }
                return authorities[0].name
            }

            sdkInstance.logger.log { "Core_AuthorityHandler getNonBlockedAuthority(): no authority available" }
            return null
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                level = 1,
                throwable = e
            ) { "Core_AuthorityHandler getNonBlockedAuthority(): " }
        }

        return null
    }

    /**
     * Initialize authority from local storage
     */
    fun initializeAuthorityFromLocalStorage() {
        sdkInstance.logger.log { "Core_AuthorityHandler initializeAuthorityFromLocalStorage(): " }
        synchronized(lock) {
            // Checked again inside the lock so a thread that waited while another loaded the list
            // does not reload and replace it.
            if (authorities == null) {
                val storedAuthorities = (SdkInstanceStore.getStorageHandler(sdkInstance, context).dataHolder.dataSource as LocalDataSource)
                    .keyValueStore.getEntry("core_authorities")
                // A missing entry yields an empty list, which makes the first lookup go to the
                // server.
                val list = if (storedAuthorities != null) {
                    JsonFormat.DEFAULT.decode(
                        storedAuthorities.value,
                        SerializerFactory.listOf(AuthorityEntry.serializer())
                    ) as List<AuthorityEntry>
                } else {
                    emptyList()
                }
                // Wrapped in an ArrayList so later server additions can be appended in place.
                this.authorities = ArrayList(list)

                sdkInstance.logger.log {
                    "Core_AuthorityHandler initializeAuthorityFromLocalStorage(): $authorities"
                }
            } else {
                sdkInstance.logger.log {
                    "Core_AuthorityHandler initializeAuthorityFromLocalStorage(): already initialized"
                }
            }
        }

    }

    /*
     * sync authorities from server
     */
    fun updateAuthorityFromServer(): Boolean {
        sdkInstance.logger.log { "Core_AuthorityHandler updateAuthorityFromServer(): " }
        synchronized(lock) {
            val storage = SdkInstanceStore.getStorageHandler(sdkInstance, context)
            // Must run after the list is loaded, because the list is dereferenced with !! below.
            if (isSyncRequired(storage)) {
                val currentTime = System.currentTimeMillis()
                // Names of the cached blocked entries are sent to the server call together with
                // the current time.
                val blockedAuthoritiesFromDb = authorities!!.filter { it.blocked }.map { it.name }

                val updatedAuthorityList = ArrayList(storage.syncAuthorities(currentTime, blockedAuthoritiesFromDb))
                sdkInstance.logger.log {
                    "Core_AuthorityHandler updateAuthorityFromServer(): updatedInfo ${updatedAuthorityList}"
                }
                var isAuthorityUpdated = false
                // Merging is by name only. A server entry whose name is already cached is dropped,
                // and the cached entry, including its blocked flag, is kept.
                val authoritiesFromDb = authorities!!.map { it.name }
                updatedAuthorityList.forEach {
                    if (authoritiesFromDb.contains(it.name).not()) {
                        authorities!!.add(it)
                        isAuthorityUpdated = true
                    }
                }

                sdkInstance.logger.log {
                    "Core_AuthorityHandler updateAuthorityFromServer(): updated authorities $authorities"
                }
                // The store is written only when at least one new name was added, and the return
                // value tells the caller whether filtering again can help.
                if (isAuthorityUpdated) {
                    sdkInstance.logger.log {
                        "Core_AuthorityHandler updateAuthorityFromServer(): updating authorities in local db"
                    }
                    // save updated authorities in device db
                    storage.saveAuthorities(authorities!!)
                }
                return isAuthorityUpdated
            }
            return false
        }
    }

    /*
     * Check if time for sync with backend server is required
     */
    private fun isSyncRequired(sdkStorageHandler: StorageHandler): Boolean {
        // A missing preference reads as -1 and always triggers a sync. Otherwise a sync is due
        // once 3,600,000 ms (one hour) have passed. Example: a last sync at 1,000,000 makes a sync
        // due from 4,600,000 on.
        val lastSyncTime = (sdkStorageHandler.dataHolder.dataSource as LocalDataSource).preferences
            .getLong("core_authority_last_sync_time", -1L)
        return when {
            lastSyncTime == -1L -> true
            System.currentTimeMillis() >= lastSyncTime + 3_600_000L -> true
            else -> false
        }
    }

}
