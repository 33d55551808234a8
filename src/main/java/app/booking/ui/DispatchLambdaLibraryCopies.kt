package app.booking.ui

// Copies of kotlinx.coroutines internals that the minifier merged into DispatchLambda (the Android
// handler dispatcher's timeout disposal and the mutex's unlock on cancellation). Nothing in the
// project constructs these kinds; they reach the library's non-public parts, so this file stays
// out of the build. The branches are kept as they stood in `DispatchLambda.invoke`'s `when`.

import dispatch.HandlerDispatcher
import locking.Lock
import locking.LockWaiter

internal object DispatchLambdaLibraryCopies {
    fun invoke(kind: Int, primary: Any?, secondary: Any?, p1: Any?): Any? {
        return when (kind) {
            10 -> {
                (primary as HandlerDispatcher).handler.removeCallbacks(secondary as Runnable)
                return Unit
            }

            20 -> run {
                val continuation = secondary as LockWaiter
                (primary as Lock).unlock(null)
                return Unit
            }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
