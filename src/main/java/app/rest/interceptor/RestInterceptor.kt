/*
 * Three resolvers handle authentication and host selection for requests passing through an
 * InterceptorChain. Each one reads chain.current, may rebuild the Request, and calls chain.proceed
 * to pass it on, so it sees the downstream ChainResult. RestInterceptor attaches a bearer token
 * before sending. AuthorizationRetryInterceptor re-authorizes and resends once after a 401.
 * AuthorityRetryInterceptor rewrites the URI authority and moves to the next authority when the
 * response carries error code -1200.
 */
package app.rest.interceptor

import authorization.AuthorizationHandler
import message.ChainRequest
import network.AuthorityHandler
import network.ErrorResponse
import network.Request
import network.RequestBuilder
import outcome.ChainResult
import pipeline.InterceptorChain

/**
 * Adds authorization headers to requests that need them, or fails them with a 401 ErrorResponse
 * before any downstream call.
 */
internal class RestInterceptor(private val authorizationHandler: AuthorizationHandler) :
    Resolver<ChainRequest, ChainResult> {
    override fun resolve(chain: InterceptorChain<ChainRequest>): ChainResult {
        chain.log(TAG, "intercept(): Will try to authorize request ")

        // Once the handler reports a failed authorization for the session, every request stops
        // here, including requests that do not require auth.
        if (authorizationHandler.authorizationFailed()) {
            chain.logError(TAG, "intercept(): Device authorization failed in current session ", null)
            return ChainResult(
                ErrorResponse(401, "Device authorization failed in current session")
            )
        }
        val request = chain.current.request
        // Headers are added to a builder seeded from the current request. A request without
        // requiresAuth is passed on with its headers unchanged.
        val requestBuilder = RequestBuilder(request)
        chain.log(
            TAG,
            "intercept(): authentication required? = ${chain.current.request.requiresAuth}"
        )
        if (chain.current.request.requiresAuth) {
            val authToken = authorizationHandler.getToken()
            if (authToken != null) {
                requestBuilder.addHeader("MOENGAGE-AUTH-VERSION", "v1")
                requestBuilder.addHeader("Authorization", "Bearer $authToken")
            } else {
                // A missing token ends the chain with a 401 instead of sending the request without
                // credentials.
                return ChainResult(ErrorResponse(401, "Authorization Token can't be null"))
            }
        }
        return chain.proceed(
            ChainRequest(
                requestBuilder.build(), null
            )
        )
    }

    companion object {
        internal const val TAG = "Core_RestClient_AuthorizationInterceptor"
    }
}

/**
 * Sends the request first and, on a 401, tries to obtain a new token and resend.
 */
internal class AuthorizationRetryInterceptor(private val authorizationHandler: AuthorizationHandler) :
    Resolver<ChainRequest, ChainResult> {
    override fun resolve(chain: InterceptorChain<ChainRequest>): ChainResult {
        chain.log(TAG, "intercept(): Will Retry to authorize request if required ")
        lateinit var response: ChainResult
        val request = chain.current.request
        response = chain.proceed(chain.current)
        val body = response.body
        // The token the request was sent with, minus the "Bearer " prefix, or null if there was no
        // Authorization header. It is passed to authorize.
        val oldToken = request.headers["Authorization"]?.removePrefix("Bearer ")
        when {
            // refresh token logic
            body is ErrorResponse && body.code == 401 -> {
                chain.log(
                    TAG,
                    "intercept(): API Unauthorised response, try to authorize device"
                )
                // A null result returns the original 401. Otherwise the request is resent once
                // with the new token, and the 401 body goes along as the second ChainRequest
                // argument. That second result is returned as it is.
                val authToken = authorizationHandler.authorize(oldToken)
                if (authToken == null) {
                    return ChainResult(body)
                } else {
                    val request1 = RequestBuilder(request).addHeader(
                        "Authorization", "Bearer $authToken"
                    ).build()
                    return chain.proceed(ChainRequest(request1, body))
                }
            }
            else -> {
                return ChainResult(body)
            }
        }
    }

    private companion object {
        internal const val TAG = "Core_RestClient_AuthorizationRetryInterceptor"
    }
}

internal class AuthorityRetryInterceptor(private val authorityHandler: AuthorityHandler) :
    Resolver<ChainRequest, ChainResult> {
    override fun resolve(chain: InterceptorChain<ChainRequest>): ChainResult {
        chain.log(TAG, "intercept(): ")
        var currentAuthority = chain.current.request.uri.authority

        // Every path in the loop either returns or leaves currentAuthority non-null, so the loop
        // condition can only fail on the first check.
        while (currentAuthority != null) {
            val isBlocked = authorityHandler.isBlocked(currentAuthority)
            if (isBlocked) {
                chain.log(TAG, "intercept(): $currentAuthority is blocked")
                // Only one replacement is taken here, before sending. If nextAuthority returns
                // null, the unchanged request is sent below.
                currentAuthority = authorityHandler.nextAuthority()
            }
            val response: ChainResult
            if (currentAuthority == null) {
                chain.log(TAG, "intercept(): authority is null, proceeding with default request")
                response = chain.proceed(chain.current)
            } else {
                chain.log(TAG, "intercept(): switching authority to $currentAuthority")
                val oldRequest = chain.current.request
                val uri = oldRequest.uri.buildUpon().encodedAuthority(currentAuthority).build()
                // Copies every field of the old request and changes only the URI, whose authority
                // is replaced.
                val request = Request(
                    oldRequest.requestType,
                    oldRequest.headers,
                    oldRequest.body,
                    oldRequest.contentType,
                    uri,
                    oldRequest.timeout,
                    oldRequest.compressed,
                    oldRequest.interceptors,
                    oldRequest.encryptionKey,
                    oldRequest.encrypted,
                    oldRequest.requiresAuth
                )
                response = chain.proceed(ChainRequest(request, null))
            }
            val body = response.body
            when (body) {
                is ErrorResponse -> {
                    when (body.code) {
                        // on -1200 block this authority and try the next one
                        -1200 -> {
                            if (currentAuthority != null) {
                                authorityHandler.blockAuthority(currentAuthority)
                            }
                            currentAuthority = authorityHandler.nextAuthority()
                            if (currentAuthority == null) {
                                chain.log(
                                    TAG,
                                    "intercept(): no other non blocked authority available"
                                )
                                return response
                            }
                        }
                        else -> {
                            return response
                        }
                    }
                }
                else -> {
                    return response
                }
            }
        }

        // the request has no authority
        return InterceptorChain.missingAuthorityResult()
    }

    private companion object {

        internal const val TAG = "Core_RestClient_AuthorityRetryInterceptor"
    }
}
