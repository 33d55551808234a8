// Stands in for the Usercentrics SDK's CDN address provider (not served by any registry).
package config

class UrlProvider(private val domain: String) {
    /** As the SDK's service locator builds it: the network mode and the options' domains (a blank one keeps the default). */
    constructor(mode: Any?, domains: com.usercentrics.sdk.UsercentricsDomains) : this(domains.a.ifBlank { "app.usercentrics.eu" })

    fun baseUrl(): String = "https://$domain"
}
