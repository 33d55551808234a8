/*
 * Acts as one step in an interceptor chain, and the constructor's type picks one of three
 * behaviours. Type 0 reads the body from the incoming ChainRequest and, when that text is a JSON
 * object with a data field, hands the field to EncryptionManager.decrypt. Type 1 encrypts the
 * request payload; when there is no payload it only adds encryption headers. Any other type adds
 * gzip headers. Paths that continue call chain.proceed with a new ChainRequest, and errors thrown
 * in types 0 and 1 become a ChainResult.
 */
package app.rest.interceptor

import algorithms.EncryptionAlgorithm
import android.util.Base64
import cryptography.EncryptionManager
import exceptions.ArgumentException
import exceptions.SdkEncryptionException
import exchange.ChainRequest
import network.ErrorResponse
import network.RequestBuilder
import network.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import pipeline.InterceptorChain
import result.ChainResult

// type 0 decrypts the response, type 1 encrypts the request, any other type adds gzip headers
class RestClientInterceptor(val type: Int) : Interceptor {

    /**
     * Each branch either proceeds with a rebuilt ChainRequest or returns a ChainResult directly,
     * so no branch falls through into another.
     */
    override fun intercept(chain: InterceptorChain): ChainResult {
        when (type) {
            0 -> {
                return try {
                    chain.log("Core_RestClient_DecryptionInterceptor", "intercept(): Will try to decrypt request ")
                    val chainRequest = chain.request

                    // Check For Response
                    val response = chainRequest.body
                        ?: return ChainResult(ErrorResponse(-99, "Response Can't be null for Decryption Interceptor"))

                    // We can be certain we have a response at this point
                    chain.log(
                        "Core_RestClient_DecryptionInterceptor",
                        "intercept(): Response fetched from previous interceptor "
                    )

                    val request = chainRequest.request
                    // The text checked is the success body or the error message, so an
                    // ErrorResponse whose message is JSON with a data field also goes to
                    // decryption.
                    val responseString = when (response) {
                        is ResponseBody -> response.body
                        is ErrorResponse -> response.errorMessage
                    }

                    // Check if we actually need to decrypt the response
                    if (responseString.isBlank() || responseString.equals("null", true)) {
                        chain.log(
                            "Core_RestClient_DecryptionInterceptor",
                            "intercept(): Decrypting not required for this Response"
                        )
                        // The unchanged body object is forwarded, not the string, so an
                        // ErrorResponse stays an ErrorResponse further down the chain.
                        return chain.proceed(
                            ChainRequest(
                                request = request,
                                body = response
                            )
                        )
                    }

                    // Text that is not a JSON object, such as a plain message or a JSON array, is
                    // passed on untouched instead of being treated as a failure.
                    val json = try {
                        JSONObject(responseString)
                    } catch (_: JSONException) {
                        return chain.proceed(
                            ChainRequest(
                                request = request,
                                body = response
                            )
                        )
                    }

                    // Without a data key the response is forwarded unchanged.
                    val dataString: String = json.optString("data", null) ?: return chain.proceed(
                        ChainRequest(
                            request = request,
                            body = response
                        )
                    )

                    // A null encryption key makes !! throw, and the catch below turns that into
                    // finishWithoutError rather than an error response.
                    val encryptionKey = request.encryptionKey!!

                    // decrypt does not return normally
                    EncryptionManager.decrypt(
                        dataString,
                        Base64.decode(encryptionKey.publicKey, Base64.DEFAULT)
                    )
                } catch (e: Throwable) {
                    chain.log("Core_RestClient_DecryptionInterceptor", "intercept(): ", e)
                    // SdkEncryptionException maps to ErrorResponse code -2 and ArgumentException
                    // to code -1. Any other Throwable, including the one from a missing key, ends
                    // the chain through finishWithoutError.
                    when (e) {
                        is SdkEncryptionException ->
                            ChainResult(ErrorResponse(-2, "Encryption failed!"))

                        is ArgumentException ->
                            ChainResult(ErrorResponse(-1, "Encryption failed!"))

                        else -> InterceptorChain.finishWithoutError()
                    }
                }
            }

            1 -> {
                return try {
                    chain.log("Core_RestClient_EncryptionInterceptor", "intercept(): Will try to encrypt request ")
                    val request = chain.request.request
                    chain.log(
                        "Core_RestClient_EncryptionInterceptor",
                        "intercept() : Request Body: ${request.payload}"
                    )

                    // As in decryption, a null encryption key throws here and ends the chain
                    // without an error response.
                    val encryptionKey = request.encryptionKey!!
                    val requestBuilder = RequestBuilder(request)

                    val requestPayload = request.payload
                    // If no request payload then we simply set the encryptionV2 algo property and encryption key version
                    if (requestPayload == null) {
                        requestBuilder.addHeader("MOE-PAYLOAD-ENC-ALGO", "V2")
                        requestBuilder.addHeader("MOE-PAYLOAD-ENC-KEY-VERSION", encryptionKey.keyVersion)
                        // The rebuilt request with the two headers replaces the incoming one and
                        // the body is null, so no body from the incoming ChainRequest is carried
                        // forward.
                        return chain.proceed(
                            ChainRequest(
                                request = requestBuilder.build(),
                                body = null
                            )
                        )
                    }
                    val toEncrypt = JSONObject()

                    // The key's publicKey text is Base64-decoded with default flags, and the
                    // payload is serialised with toString before AES-256-GCM encryption.
                    val encryptedKey = encryptionKey.publicKey

                    // encrypt does not return normally
                    EncryptionManager.encrypt(
                        EncryptionAlgorithm.AES_256_GCM,
                        Base64.decode(encryptedKey, Base64.DEFAULT),
                        requestPayload.toString()
                    )
                } catch (e: Throwable) {
                    // Uses the same error mapping as the decryption branch.
                    chain.log("Core_RestClient_EncryptionInterceptor", "intercept(): ", e)
                    when (e) {
                        is SdkEncryptionException ->
                            ChainResult(ErrorResponse(-2, "Encryption failed!"))

                        is ArgumentException ->
                            ChainResult(ErrorResponse(-1, "Encryption failed!"))

                        else -> InterceptorChain.finishWithoutError()
                    }
                }
            }

            else -> {
                // For Gzip Request, only Content-Encoding header is required
                // For Gzip Response, only "Accept-Encoding" header is required
                chain.log("Core_RestClient_GzipInterceptor", "intercept(): Adding Gzip Headers to the Request")

                val request = chain.request.request
                val requestBuilder = RequestBuilder(request)

                // Adding Accept-Encoding Header
                requestBuilder.addHeader("Accept-Encoding", "gzip")

                // With enableGzipEncryption false only Accept-Encoding is set; with it true both
                // gzip headers are set.
                val shouldGzip: Boolean = chain.sdkInstance.remoteConfig.networkConfig.enableGzipEncryption
                if (shouldGzip) {
                    // Adding Content-Encoding Header
                    requestBuilder.addHeader("Content-Encoding", "gzip")
                }

                val updatedRequest = requestBuilder.build()
                // Like the payload-less encryption path, this proceeds with body null, so no body
                // from the incoming ChainRequest reaches later interceptors.
                return chain.proceed(
                    ChainRequest(
                        request = updatedRequest,
                        body = null
                    )
                )
            }
        }
    }
}
