package app.tordanix.events

import config.Repository

class DataStoreFlagChecker(
    val config: Repository
) {

    /**
     * Returns false only when the stored flag is explicitly false.
     */
    suspend fun check(): Boolean {
        val localDataStore = config.localDataStore as LocalDataStore
        val flagValue = localDataStore.getString(NOTIFICATIONS_ENABLED_KEY)?.toBoolean()
        // A missing or null flag counts as true.
        return flagValue != false
    }
}
