package app.tordanix.events

import flow.Flows
import flow.MappedFlow
import storage.PreferenceStore

class LocalDataStoreLoader(
    val owner: TordanixEventTracker
) {

    /**
     * Suspends until the preference data emits once and returns the first mapped value.
     */
    suspend fun load(): Any? {
        val localDataStore = owner.localDataStore
        val data = (localDataStore.getDataStore(localDataStore.context) as PreferenceStore).delegate.data
        return Flows.first(MappedFlow(data, 2))
    }
}
