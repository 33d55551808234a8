// Stand-in for the MoEngage core's storage handler of an SDK instance (not served): its local data
// source, and the data-center authorities kept in the key-value store. Syncing authorities asks
// MoEngage's server, which isn't here, so a sync adds none.
package storage

import db.AuthorityEntry
import jsonformat.JsonFormat
import localstore.LocalDataSource
import serializers.SerializerFactory

class StorageHandler(private val source: LocalDataSource) {
    val dataHolder = DataHolder(source)

    @Suppress("UNUSED_PARAMETER")
    fun syncAuthorities(currentTime: Long, blockedAuthorities: List<String>): List<AuthorityEntry> = emptyList()

    fun saveAuthorities(authorities: List<AuthorityEntry>) {
        source.keyValueStore.put(
            "core_authorities",
            JsonFormat.DEFAULT.encode(authorities, SerializerFactory.listOf(AuthorityEntry.serializer())),
        )
    }
}

class DataHolder(val dataSource: LocalDataSource)
