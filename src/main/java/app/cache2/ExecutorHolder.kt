/*
 * Holds one cached thread pool, created by ExecutorFactory on first read of executor, and a
 * Handler bound to the main looper.
 */
package app.cache2

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService

object ExecutorHolder {
    @JvmField
    val executorLazy = lazy(ExecutorFactory)

    val executor: ExecutorService
        @JvmStatic get() = executorLazy.value

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
}
