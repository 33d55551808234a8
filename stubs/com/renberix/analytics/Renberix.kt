// Stand-in for the Renberix analytics SDK's entry point (not served): it keeps the API key and the
// push token, and with no Renberix server here the events it is given are recorded locally.
package com.renberix.analytics

import android.content.Context
import android.content.Intent
import com.renberix.analytics.model.Event

object Renberix {
    var apiKey: String? = null
        private set
    var pushToken: String? = null
        private set
    val events: MutableList<Event> = ArrayList()

    @Suppress("UNUSED_PARAMETER")
    fun initialize(apiKey: String, context: Context) {
        this.apiKey = apiKey
    }

    fun createEvent(event: Event) {
        synchronized(events) { events.add(event) }
    }

    fun setPushToken(token: String) {
        pushToken = token
    }

    /** A push opened the app: the open is recorded when the push came from Renberix ("_k"). */
    fun handlePush(intent: Intent?) {
        if (intent?.getStringExtra("_k") != null) createEvent(Event("\$opened_push"))
    }
}
