/*
 * Suspends until the owner's data store emits, then returns the first value of that data mapped
 * through MappedFlow.
 */
package app.tordanix.events

import flow.MappedFlow
import kotlinx.coroutines.flow.first

class LocalDataStoreLoader(
    val owner: TordanixEventTracker
) {

    suspend fun load(): Any? {
        val localDataStore = owner.localDataStore
        val data = localDataStore.getDataStore(localDataStore.context).data
        return MappedFlow(data, 2).first()
    }
}
