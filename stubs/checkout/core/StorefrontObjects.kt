// Stands in for the Shopify Storefront SDK (buy3), which is not served: the response objects of the
// customer mutations, under the names that the app's renamed copy of the SDK gives them. Each holds
// the fields of its object in the values map of JsonValues (the SDK's AbstractResponse); the
// getters read them by the GraphQL field name.
package checkout.core

import app.json.JsonValues

/** The root object of a mutation response. */
class Mutation : JsonValues() {
    val customerRecover: ResultSource2? get() = get("customerRecover") as ResultSource2?
    val customerAccessTokenCreateWithMultipass: ResponseObject?
        get() = get("customerAccessTokenCreateWithMultipass") as ResponseObject?
}

/** The root object of a query response. */
class QueryRoot : JsonValues() {
    val customer: JsonValues? get() = get("customer") as JsonValues?
}

/** The payload of customerCreate. */
class CustomerCreatePayload : JsonValues()

/** The payload of customerAccessTokenCreate. */
class ResponseObject : JsonValues() {
    val customerAccessToken: ResultSource get() = get("customerAccessToken") as ResultSource
    val customerUserErrors: List<*> get() = get("customerUserErrors") as List<*>
}

/** A customer access token. */
class ResultSource : JsonValues() {
    val accessToken: String get() = get("accessToken") as String
}

/** The payload of customerRecover. */
class ResultSource2 : JsonValues() {
    val customerUserErrors: List<*> get() = get("customerUserErrors") as List<*>
}

/** A customer user error: its code, field and message. */
class UserError : JsonValues() {
    val message: String? get() = get("message") as String?
}

/** Any other object of a response, its fields by name. */
class GraphObject : JsonValues()
