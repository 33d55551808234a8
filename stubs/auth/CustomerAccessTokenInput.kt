// Stands in for the Shopify Storefront SDK (buy3), which is not served: the input of
// customerAccessTokenCreate.
package auth

class CustomerAccessTokenInput(var email: String, var password: String) {
    /** An empty input, its fields set one by one. */
    constructor() : this("", "")
}
