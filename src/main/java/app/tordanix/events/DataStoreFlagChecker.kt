package app.tordanix.events

import config.Repository
import flow.Flows
import flow.MappedFlow
import storage.PreferenceStore

class DataStoreFlagChecker(
    val config: Repository
) {

    /**
     * Returns false only when the stored flag is explicitly false.
     */
    suspend fun check(): Boolean {
        val localDataStore = config.localDataStore as LocalDataStore
        val data = (localDataStore.getDataStore(localDataStore.context) as PreferenceStore).delegate.data
        // Waits for the first emission only; later changes to the flag are not observed.
        val flagValue = Flows.first(MappedFlow(data, 1))
        // A missing or null flag counts as true.
        return flagValue != false
    }
}
