// Stand-in for the Tordanix (renamed Ometria) SDK's error body reader (not served): a failed
// request's problem details ({"status": ..., "title": ..., "detail": ...}) as an ApiError; a body
// that is not JSON throws JSONException.
package shared

import network.ApiError
import org.json.JSONObject

object SharedUtils {
    fun parseError(body: String): ApiError {
        val json = JSONObject(body)
        val message = json.optString("detail").ifEmpty { json.optString("title") }.ifEmpty { null }
        return ApiError(json.optInt("status", -1), message)
    }
}
