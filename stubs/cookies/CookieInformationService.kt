// Stands in for the Usercentrics SDK's cookie information service (not served by any registry): a part the service locator builds; it keeps what it is given.
package cookies

class CookieInformationService(
    val dispatcher: Any?,
    val cookieSettings: Any?,
    val repository: Any?,
    val consentDataService: Any?,
)
