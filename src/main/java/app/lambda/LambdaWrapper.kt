package app.lambda

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Single-argument function whose behaviour is selected by [kind];
 * [capture1] and [capture2] hold the values each variant works on.
 */
class LambdaWrapper(
    @JvmField val kind: Int,
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Each kind casts capture1, capture2 and input to fixed types, so a wrapper built with
     * mismatched captures throws ClassCastException here. Any kind but 16 throws IllegalArgumentException.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(input: Any?): Any? = when (kind) {
        16 -> {
            val cause = input as Throwable?
            val completer = capture1 as CallbackToFutureAdapter.Completer<Any?>
            if (cause != null) {
                // Cancellation cancels the future with interruption; any other failure completes
                // it exceptionally.
                if (cause is CancellationException) {
                    completer.setCancelled()
                } else {
                    completer.setException(cause)
                }
            } else {
                // A null cause means normal completion, so the job's result is read here.
                completer.set((capture2 as Deferred<*>).getCompleted())
            }
            Unit
        }
        // The other kinds (Compose UI, Navigation, Paging, Material sheet and Sentry replay internals)
        // are library code, kept in LambdaWrapperLibraryCopies.kt (out of the build): nothing in the
        // app builds them.
        else -> throw IllegalArgumentException("kind $kind")
    }
}
