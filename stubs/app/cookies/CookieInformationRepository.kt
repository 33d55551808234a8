// Stands in for the Usercentrics SDK's cookie information repository (not served by any registry):
// it hands requests to its delegate (the next repository, or the REST client).
package app.cookies

class CookieInformationRepository(val delegate: Any?)
