/*
 * Turns Auth0 error responses into AuthError objects and also serves as a small string parameter
 * map. The constructor decides the role. The LinkedHashMap constructor makes backing a mutable
 * copy used by putParam. The GsonAdapter constructor makes backing the JSON reader used by
 * parseError. A method meant for the other role fails its cast. As an ErrorAdapter it routes JSON
 * bodies to parseError and plain bodies to fromBody. Thrown exceptions go to the companion's
 * fromException, which tells network failures apart from other errors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package auth2

import android.text.TextUtils
import android.util.Log
import com.auth0.android.Auth0Exception as ApiException
import com.auth0.android.NetworkErrorException
import com.auth0.android.request.ErrorAdapter
import com.auth0.android.request.internal.GsonAdapter as c_2
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class AuthErrorParser : ErrorAdapter<AuthError> {

    val backing: Any

    constructor(map: LinkedHashMap<String, String>) {
        backing = map.toMutableMap()
    }

    constructor(auth0: c_2<*>) {
        backing = auth0
    }

    /**
     * A null value removes the key rather than storing null; putting an existing key replaces its
     * value but keeps its original position in the map.
     */
    public fun putParam(key: String, value: String?) {
        val currentBuilder = backing as LinkedHashMap<String, String?>
        if (value == null) {
            currentBuilder.remove(key)
        } else {
            currentBuilder[key] = value
        }
    }

    @Throws(IOException::class)
    public fun parseError(reader: InputStreamReader): AuthError {
        val auth0 = backing as c_2<*>
        val values = auth0.fromJson(reader)
        return when (val values = values as Map<String, Any?>) {
            else -> {
                val exception = AuthError(0)
                // The "error" key wins whenever present, even if null: {"error":null,"code":"x"}
                // gives the unknown code, while {"code":"x"} gives "x".
                exception.code = (if (values.containsKey("error")) values["error"] else values["code"]) as String?
                    ?: "a0.sdk.internal_error.unknown"
                // A "description" key takes precedence over "error_description"; if its value is
                // neither a string nor a password-strength map, no description is set here.
                if (values.containsKey("description")) {
                    val descriptionValue = values["description"]
                    if (descriptionValue is String) {
                        exception.description = descriptionValue
                    } else if (descriptionValue is Map<*, *> && "invalid_password" == exception.code && "PasswordStrengthError" == values["name"]) {
                        val validationErrors = descriptionValue as Map<String, Any?>
                        val rulesList = validationErrors["rules"] as List<Map<String, Any?>>
                        val requirements = ArrayList<String>()
                        for (rule in rulesList) {
                            // Each unverified rule adds one requirement sentence; verified rules
                            // and unrecognised codes add nothing.
                            if (!(rule["verified"] as Boolean)) {
                                when (rule["code"] as String) {
                                    "identicalChars" -> {
                                        // JSON numbers arrive here as Doubles, so the first format
                                        // value is turned into an Int for the message; format
                                        // [2.0, "aaa"] fills it with 2 and "aaa".
                                        val parameters = rule["format"] as List<Any>
                                        requirements += String.format(
                                            rule["message"] as String,
                                            (parameters[0] as Double).toInt(),
                                            parameters[1]
                                        )
                                    }

                                    "containsAtLeast", "shouldContain" -> {
                                        val items = rule["items"] as List<Map<String, Any>>
                                        val itemMessages = ArrayList<String>()
                                        for (i in items) {
                                            itemMessages += i["message"] as String
                                        }
                                        // Item messages are joined with ", " and placed after the
                                        // rule message, so "Should contain:" with items "a" and
                                        // "b" gives "Should contain: a, b".
                                        val itemsMessage = TextUtils.join(
                                            ", ",
                                            itemMessages
                                        )
                                        var rulesMessage = rule["message"] as String
                                        // The format list is optional for these rules; when
                                        // present, its first two numbers fill the message as Ints.
                                        if (rule.containsKey("format")) {
                                            val parameters = rule["format"] as List<Double>
                                            rulesMessage = String.format(
                                                rulesMessage,
                                                parameters[0].toInt(),
                                                parameters[1].toInt()
                                            )
                                        }
                                        requirements += "$rulesMessage $itemsMessage"
                                    }

                                    "lengthAtLeast" -> {
                                        val parameters = rule["format"] as List<Double>
                                        requirements += String.format(
                                            rule["message"] as String,
                                            parameters[0].toInt()
                                        )
                                    }

                                    else -> {}
                                }
                            }
                        }
                        // Requirements are joined with "; ", so two failed rules give "first;
                        // second"; if every rule is verified, the description is empty.
                        exception.description = TextUtils.join("; ", requirements)
                    }
                } else {
                    // Without a "description" key, error_description is used, and it may be null.
                    exception.description = values["error_description"] as String?
                    if ("invalid_request" == (exception.code ?: "a0.sdk.internal_error.unknown") &&
                            ("OIDC conformant clients cannot use /oauth/access_token" == exception.readDescription() || "OIDC conformant clients cannot use /oauth/ro" == exception.readDescription())
                    ) {
                        Log.w(
                            PasswordRealmLogin::class.java.simpleName,
                            "Your Auth0 Application is configured as 'OIDC Conformant' but this instance it's not. To authenticate you will need to enable the flag by calling Auth0#setOIDCConformant(true) on the Auth0 instance you used in the setup."
                        )
                    }
                }
                exception
            }
        }
    }

    // Auth0's ErrorAdapter, on the parser's own methods (the status code is not kept).
    override fun fromJsonResponse(statusCode: Int, reader: Reader): AuthError = parseError(reader as InputStreamReader)

    /**
     * The raw body text becomes the description under the a0.sdk.internal_error.plain code.
     */
    override fun fromRawResponse(statusCode: Int, bodyText: String, headers: Map<String, List<String>>): AuthError =
        fromBody(bodyText, headers)

    /**
     * Delegates to the companion so this adapter and static callers share one exception mapping.
     */
    override fun fromException(cause: Throwable): AuthError = Companion.fromException(cause as Exception)

    public companion object {
        @JvmStatic
        public fun fromException(cause: Exception): AuthError {
            // Socket, timeout and unknown-host failures become a network error; anything else is
            // wrapped as a generic Auth0 exception, and both keep the cause.
            return if (cause is SocketException || cause is SocketTimeoutException || cause is UnknownHostException) {
                AuthError(
                    "Failed to execute the network request",
                    NetworkErrorException(cause)
                )
            } else AuthError("Something went wrong", ApiException("Something went wrong", cause))
        }

        @JvmStatic
        public fun fromBody(bodyText: String, headers: Map<String, List<String>>): AuthError {
            val exception = AuthError(0)
            exception.code = if (bodyText != null) "a0.sdk.internal_error.plain" else "a0.sdk.internal_error.empty"
            exception.description = bodyText ?: "Empty response body"
            return exception
        }
    }
}
