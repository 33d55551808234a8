// Stand-in for the Renberix SDK's service registry (not served): the clock and the log its helpers
// use.
package com.renberix.core

import android.util.Log

object Registry {
    val clock = Clock()
    val log = Logger()

    class Clock {
        fun currentTimeMillis(): Long = System.currentTimeMillis()
    }

    class Logger {
        fun warning(message: String, throwable: Throwable? = null) {
            Log.w("Renberix", message, throwable)
        }
    }
}
