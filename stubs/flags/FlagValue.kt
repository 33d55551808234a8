// Stands in for the Shopify Buy SDK's HTTP cache policy (the SDK is not served): the four fetch
// strategies that GraphQlCallFactory names in its X-BUY3-SDK-CACHE-FETCH-STRATEGY header.
package flags

sealed class FlagValue {
    object CACHE_ONLY : FlagValue()
    object NETWORK_ONLY : FlagValue()
    object CACHE_FIRST : FlagValue()
    object NETWORK_FIRST : FlagValue()
}
