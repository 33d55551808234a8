/*
 * Asks the startup repository to refresh store data; the result handler launches this after a
 * successful load.
 */
package app.startup2

class ObserveStartupState(private val store: StartupViewModel) {
    suspend operator fun invoke() {
        store.startUpRepository.refreshStoreData()
    }
}
