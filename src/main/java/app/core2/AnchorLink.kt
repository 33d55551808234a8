package app.core2

import app.result.AuthEventSuccess as ApiSuccess
import app.result.Failure as ApiFailure
import app.result.LoadResult as ApiResult
import okhttp3.Response
import retrofit2.Call as ApiCall
import retrofit2.Call as ResultCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse
import timber.log.Timber

/**
 * One class serves many roles, and the constructor used decides what first and second hold. Each
 * method casts them to the types its constructor stored, so a call on an instance built another
 * way fails with ClassCastException.
 */
class AnchorLink(
    val kind: Int,
    var first: Any?,
    var second: Any?
) : ApiCallback<Any?> {

    /**
     * The pair is stored in reverse order. The boolean is never read; it only selects this
     * overload.
     */
    constructor(kind: Int, first: Any?, second: Any?, swapped: Boolean) : this(kind, second, first)

    /**
     * A failure is delivered as a successful response that wraps an ApiFailure, so the downstream
     * callback only ever sees onResponse.
     */
    override fun onFailure(call: ApiCall<Any?>, t: Throwable) {
        Timber.e(
            t.message, "api_call_failure", "url:" + call.request().url.toUrl(),
            "body:" + call.request().body
        )
        val response = ApiResponse.success<Any?>(ApiFailure(Error(t.message)))
        (first as ApiCallback<Any?>).onResponse(second as ResultCall<Any?>, response)
    }

    /**
     * A non-2xx status, or an exception while reading the body, both become an ApiFailure carrying
     * the message.
     */
    override fun onResponse(call: ApiCall<Any?>, response: ApiResponse<Any?>) {
        val raw: Response = response.raw()
        val result: ApiResult<Any?> = if (raw.isSuccessful) {
            try {
                ApiSuccess(response.body())
            } catch (e: Exception) {
                Timber.e(e, "api_call_error", "url:" + call.request().url.toUrl())
                ApiFailure(Error(e.message))
            }
        } else {
            Timber.e(
                raw.message, "api_call_error", "url:" + call.request().url.toUrl(),
                "body:" + call.request().body
            )
            ApiFailure(Error(raw.message))
        }
        val deferred = first as ApiCallback<Any?>
        deferred.onResponse(second as ResultCall<Any?>, ApiResponse.success<Any?>(result))
    }

    // The other roles (Joda-Time formatter builder, kotlin-reflect loaders, Glide bitmap pool,
    // Sentry, Media3 TS reader, Firebase Auth, Play services, ConstraintLayout anchors) are
    // library code the minifier merged here: kept in AnchorLinkLibraryCopies.kt (out of the
    // build); nothing in the app builds them.
}
