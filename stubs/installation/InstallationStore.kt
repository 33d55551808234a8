// Stands in for the Usercentrics SDK's installation store (not served by any registry): a part the service locator builds; it keeps what it is given.
package installation

class InstallationStore(
    val platformInfo: Any?,
    val preferencesStorage: Any?,
)
