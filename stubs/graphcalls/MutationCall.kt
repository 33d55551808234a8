// The mutation call of the Shopify Storefront SDK (buy3, not served): the client stand-in's call.
package graphcalls

typealias MutationCall = com.shopify.buy3.GraphCall<Any>
