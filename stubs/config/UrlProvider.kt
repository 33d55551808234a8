// Stands in for the Usercentrics SDK's CDN address provider (not served by any registry).
package config

class UrlProvider(private val domain: String) {
    fun baseUrl(): String = "https://$domain"
}
