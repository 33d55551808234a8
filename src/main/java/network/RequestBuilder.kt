/*
 * Collects the settings for one network request in mutable fields with defaults, then validates
 * them and produces a Request2 with build. The second constructor starts from an existing
 * Request2, so a caller can copy a request, change some fields and build again.
 */
package network

import android.net.Uri

import config.NetworkConfig
import app.dispatch4.AppContextHolder
import app.consent6.RequestBodyException

import java.security.InvalidKeyException
import java.util.ArrayList
import java.util.LinkedHashMap

import org.json.JSONObject

class RequestBuilder(val uri: Uri, val requestType: RequestMethod) {
    /**
     * Insertion-ordered. addHeader on an existing key replaces the value but keeps the key's
     * original position.
     */
    var headers = linkedMapOf<String, String>()
    var requestBody: JSONObject? = null
    var contentType: String = "application/json"
    var timeOut: Int = 10
    var shouldLogRequest: Boolean = true
    var interceptors: ArrayList<Any> = arrayListOf()
    var networkDataEncryptionKey: AppContextHolder = AppContextHolder(false, "", "")
    var shouldCloseConnectionAfterRequest: Boolean = false
    /**
     * The default is read from NetworkConfig when the builder is created, not when build runs.
     */
    var shouldAuthenticateRequest: Boolean = NetworkConfig.authenticateRequests

    constructor(request: Request2) : this(request.uri, request.requestType) {
        // Headers and interceptors are copied into new collections, so edits on this builder do
        // not reach the source request.
        headers = LinkedHashMap(request.headers)
        requestBody = request.requestBody
        contentType = request.contentType
        timeOut = request.timeOut
        shouldLogRequest = request.shouldLogRequest
        interceptors = ArrayList(request.interceptors)
        networkDataEncryptionKey = request.networkDataEncryptionKey
        shouldCloseConnectionAfterRequest = request.shouldCloseConnectionAfterRequest
        shouldAuthenticateRequest = request.shouldAuthenticateRequest
    }

    fun addHeader(headerKey: String, headerValue: String) {
        headers[headerKey] = headerValue
    }

    fun build(): Request2 {
        // Two checks fail before construction. A GET with a body throws RequestBodyException, and
        // an active encryption holder whose primary or secondary is empty throws
        // InvalidKeyException. Both values are cast to String, so a non-String value there throws
        // ClassCastException instead.
        if (requestType == RequestMethod.GET && requestBody != null) {
            throw RequestBodyException("GET request cannot have a body.")
        }
        if (networkDataEncryptionKey.active && ((networkDataEncryptionKey.primary as String).isEmpty() || (networkDataEncryptionKey.secondary as String).isEmpty())) {
            throw InvalidKeyException("Encryption key & version cannot be null.")
        }
        // The request receives this builder's own header map and interceptor list, so changing
        // them after build also changes the built request.
        return Request2(
            requestType = requestType,
            headers = headers,
            requestBody = requestBody,
            contentType = contentType,
            uri = uri,
            timeOut = timeOut,
            shouldLogRequest = shouldLogRequest,
            interceptors = interceptors,
            networkDataEncryptionKey = networkDataEncryptionKey,
            shouldCloseConnectionAfterRequest = shouldCloseConnectionAfterRequest,
            shouldAuthenticateRequest = shouldAuthenticateRequest
        )
    }
}
