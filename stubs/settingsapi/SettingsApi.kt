// Stands in for the Usercentrics SDK's settings endpoint (not served by any registry): a part the service locator builds; it keeps what it is given.
package settingsapi

class SettingsApi(
    val restClient: Any?,
    val networkResolver: Any?,
    val jsonParser: Any?,
    val configurationProvider: Any?,
)
