package network

import android.net.Uri

import app.dispatch4.AppContextHolder

import org.json.JSONObject

/**
 * Class which provides support for network request
 *
 * @param requestType       Type of request
 * @param headers           map of headers to send
 * @param requestBody       request body to send
 * @param contentType       content type of data
 * @param uri               uri of the request
 * @param timeOut           timeout for the request
 * @param shouldLogRequest  flag for log request body
 * @param interceptors      list of interceptors
 */
data class Request2(
    val requestType: RequestMethod,
    val headers: Map<String, String>,
    val requestBody: JSONObject?,
    val contentType: String,
    val uri: Uri,
    val timeOut: Int,
    val shouldLogRequest: Boolean,
    val interceptors: List<Any>,
    val networkDataEncryptionKey: AppContextHolder,
    val shouldCloseConnectionAfterRequest: Boolean,
    val shouldAuthenticateRequest: Boolean
) {
    /**
     * Output is labelled "Request" rather than Request2. Every property is printed as-is,
     * including the headers, the body and networkDataEncryptionKey.
     */
    override fun toString(): String =
        "Request(requestType=$requestType, headers=$headers, requestBody=$requestBody, contentType=$contentType, " +
            "uri=$uri, timeOut=$timeOut, shouldLogRequest=$shouldLogRequest, interceptors=$interceptors, " +
            "networkDataEncryptionKey=$networkDataEncryptionKey, " +
            "shouldCloseConnectionAfterRequest=$shouldCloseConnectionAfterRequest, " +
            "shouldAuthenticateRequest=$shouldAuthenticateRequest)"
}
