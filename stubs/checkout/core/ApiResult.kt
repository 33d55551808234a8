// Stands in for the Shopify Storefront SDK (buy3), which is not served: the outcome of a graph
// call (its GraphCallResult), under the names that the app's renamed copy of the SDK gives it.
package checkout.core

import app.json.GraphQlError

/** The outcome of a Storefront graph call: [QuerySuccess] with the response, or [FailureResult]. */
sealed class ApiResult<out T>

/** The server answered; [response] holds the data and the GraphQL errors. */
class QuerySuccess<out T>(val response: GraphResponse<T>) : ApiResult<T>()

/** The call failed before a response could be read. */
class FailureResult(val error: GraphFailure) : ApiResult<Nothing>()

/** A GraphQL response: the [data] root object (null when absent) and the [errors] reported. */
class GraphResponse<out T>(val data: T?, val errors: ArrayList<GraphQlError>)

/** Why a graph call failed. */
open class GraphFailure(message: String?, cause: Throwable? = null) : Exception(message, cause)
