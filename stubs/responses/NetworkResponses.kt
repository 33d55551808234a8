// Stands in for MoEngage's network results (not served by any registry): a success with its body and
// a failure with its code and message (field names guessed).
package responses

import kotlinx.serialization.Serializable

@Serializable
data class SuccessResponse(val data: String)

@Serializable
data class FailureResponse(val errorCode: Int, val errorMessage: String)
