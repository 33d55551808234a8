// Stands in for the Usercentrics SDK's settings service (not served by any registry): a part the service locator builds; it keeps what it is given.
package settings

class SettingsService(
    val dispatcher: Any?,
    val logger: Any?,
    val settingsMapper: Any?,
    val settingsApi: Any?,
    val deviceStorage: Any?,
    val dataFacade: Any?,
    val consentDataService: Any?,
)
