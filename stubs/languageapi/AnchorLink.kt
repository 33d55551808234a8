// Stands in for the Usercentrics SDK's language list endpoint (not served by any registry).
package languageapi

import app.remote.HttpClient
import app.remote.ResponseHandle
import config.UrlProvider

class AnchorLink(private val client: HttpClient, private val urls: UrlProvider) {
    fun fetch(settingsId: String, language: String, headers: Map<String, String>): ResponseHandle =
        client.get("${urls.baseUrl()}/settings/$settingsId/latest/languages.json?lang=$language", headers)
}
