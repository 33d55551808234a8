// Stands in for the Usercentrics SDK's CDN address provider (not served by any registry): a domain,
// or a whole base address (scheme included) such as the CDN stand-in's.
package config

class UrlProvider(private val domain: String) {
    /** As the SDK's service locator builds it: the network mode and the options' domains (a blank one keeps the default). */
    constructor(mode: Any?, domains: com.usercentrics.sdk.UsercentricsDomains) : this(domains.a.ifBlank { "app.usercentrics.eu" })

    fun baseUrl(): String = if ("://" in domain) domain else "https://$domain"
}
