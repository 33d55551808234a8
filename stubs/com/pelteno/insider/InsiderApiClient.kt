// Stand-in for the Insider SDK's API client (not served) that posts a stored session's stop request
// to Insider's servers on its own thread (b). With no Insider service here nothing is sent: the
// request is recorded and the callback runs as after an answered request.
package com.pelteno.insider

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject

class InsiderApiClient(@Suppress("UNUSED_PARAMETER") context: Context) {
    @JvmField
    val b: ExecutorService = executor

    fun sendSessionStop(payload: JSONObject, onDone: Runnable) {
        synchronized(sessionStops) { sessionStops.add(payload.toString()) }
        onDone.run()
    }

    companion object {
        private val executor: ExecutorService = Executors.newSingleThreadExecutor()

        /** The session stop requests handed to the client, as JSON text. */
        val sessionStops: MutableList<String> = ArrayList()
    }
}
