package callbacks

import app.remote.ResponseCallback
import app.ccpa.CcpaDataStore
import disclosure.DisclosureHandler
import java.net.URLEncoder
import org.json.JSONObject

// A single function object whose behaviour is selected by [id].
class DispatchingLambda(@JvmField val caller: Any?, @JvmField val id: Int) : (Any?) -> Any? {

    constructor(id: Int, caller: Any?, ignored: Any?) : this(caller, id)

    /**
     * Each id casts caller and obj to the types its branch expects; a mismatched pairing throws
     * ClassCastException.
     */
    override fun invoke(obj: Any?): Any? {
        when (id) {
            0 -> {
                val throwable = obj as Throwable
                (caller as ResponseCallback).invoke(throwable)
                return Unit
            }
            7 -> {
                val debugMsg = obj as String
                (caller as CcpaDataStore).logger.onException(debugMsg, null)
                return Unit
            }
            20 -> {
                val key = obj as String
                val value = (caller as JSONObject).opt(key)
                // Missing keys yield null; an encoding failure also yields null and the pair is
                // skipped.
                if (value != null) {
                    try {
                        // Builds one form-encoded pair, e.g. "a b"="x&y" becomes a+b=x%26y.
                        return URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8")
                    } catch (e: Exception) {
                    }
                }
                return null
            }
            27 -> {
                val disclosures = obj as List<*>
                DisclosureHandler.updateAdIdWithMessage(caller as DisclosureHandler, disclosures)
                return Unit
            }
            28 -> {
                val list = obj as List<*>
                (caller as DispatchingLambda).invoke(list)
                return Unit
            }
            // The other ids (Compose, navigation, pager, semantics and layout internals, the coroutine
            // job and request retry, the cancellation signal and Sentry's replay timestamp) were moved
            // unchanged to DispatchingLambdaLibraryCopies.kt; nothing in the project builds them.
            else -> throw IllegalArgumentException("id " + this.id)
        }
    }
}
