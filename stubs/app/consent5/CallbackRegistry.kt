// Stands in for the Usercentrics SDK's entry point (not served by any registry): initialize()
// builds the SDK instance over the app's preferences and starts it in the background; isReady()
// answers once the start has ended. When the settings can't be loaded (no CDN stand-in running),
// the start ends as a network failure does: the error is logged and kept, and isReady() reports it.
package app.consent5

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsReadyStatus
import errors.MessageException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object CallbackRegistry {
    @Volatile
    var isInitializing: Boolean = false

    /** A setup asked for while another one runs; it runs once that ends. */
    var pendingSetup: (() -> Any?)? = null

    /** The instance of the last initialize(); null before. */
    @Volatile
    var instance: UsercentricsInstance? = null

    /** How the last start ended: null while it runs, else the ready status or the error. */
    @Volatile
    var initResult: Result<UsercentricsReadyStatus>? = null

    private val waiting = ArrayList<Pair<(UsercentricsReadyStatus) -> Unit, (Throwable) -> Unit>>()

    fun initialize(options: UsercentricsOptions, context: Context) {
        isInitializing = true
        initResult = null
        val created = UsercentricsInstance(options, context)
        instance = created
        CoroutineScope(Dispatchers.IO).launch {
            register(created)
            isInitializing = false
            pendingSetup?.let {
                pendingSetup = null
                it()
            }
        }
    }

    /**
     * Starts [target] (the last initialized instance when null): loads its settings and works out
     * the ready status, then answers the isReady() calls that wait, on the main thread. Returns
     * the ready status, or null when the start failed.
     */
    @JvmStatic
    suspend fun register(target: UsercentricsInstance?): UsercentricsReadyStatus? {
        val started = target ?: instance
        val loaded = started?.let { runCatching { it.loadSettings(false).getOrThrow() } }
            ?: Result.failure(MessageException("Usercentrics was not initialized", null))
        val result = loaded.mapCatching {
            @Suppress("UNCHECKED_CAST")
            coroutineScope(ConsentLoadSuspendFunction(started, null) as suspend CoroutineScope.() -> UsercentricsReadyStatus)
        }
        result.onFailure { started?.logger?.error("Usercentrics: the settings could not be loaded", it) }
        val answered = synchronized(waiting) {
            initResult = result
            ArrayList(waiting).also { waiting.clear() }
        }
        answered.forEach { deliver(result, it) }
        return result.getOrNull()
    }

    /** Calls [onSuccess] with the ready status, or [onFailure] with the error, once the start has ended. */
    fun isReady(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (Throwable) -> Unit) {
        val result = synchronized(waiting) {
            initResult ?: null.also { waiting.add(onSuccess to onFailure) }
        }
        if (result != null) deliver(result, onSuccess to onFailure)
    }

    private fun deliver(result: Result<UsercentricsReadyStatus>, callbacks: Pair<(UsercentricsReadyStatus) -> Unit, (Throwable) -> Unit>) {
        Handler(Looper.getMainLooper()).post {
            result.fold(callbacks.first, callbacks.second)
        }
    }
}
