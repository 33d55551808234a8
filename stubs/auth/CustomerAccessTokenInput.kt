// Stands in for the Shopify Storefront SDK (buy3), which is not served: the input of
// customerAccessTokenCreate.
package auth

class CustomerAccessTokenInput(val email: String, val password: String)
