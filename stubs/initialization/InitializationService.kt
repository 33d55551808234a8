// Stands in for the Usercentrics SDK's initialization service (not served by any registry): a part the service locator builds; it keeps what it is given.
package initialization

class InitializationService(
    val settingsService: Any?,
    val consentDataService: Any?,
    val dataFacade: Any?,
    val deviceStorage: Any?,
    val stateTracker: Any?,
    val remoteConfigService: Any?,
    val logger: Any?,
)
