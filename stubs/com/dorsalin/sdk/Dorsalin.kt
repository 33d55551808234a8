// Stand-in for the Dorsalin (Bloomreach-style customer data) SDK's entry point (not served): it
// keeps its configuration, and with no Dorsalin server here tracked events, push payloads and the push
// token are recorded locally.
package com.dorsalin.sdk

import android.app.NotificationManager
import android.content.Context
import com.dorsalin.sdk.models.DorsalinConfiguration

object Dorsalin {
    var configuration: DorsalinConfiguration? = null
        private set
    val events: MutableList<Pair<String, Map<*, *>>> = ArrayList()

    @Suppress("UNUSED_PARAMETER")
    fun init(context: Context, configuration: DorsalinConfiguration) {
        this.configuration = configuration
    }

    @Suppress("UNUSED_PARAMETER")
    fun trackEvent(properties: Map<*, *>, timestamp: Double?, eventType: String) {
        synchronized(events) { events.add(eventType to properties.toMap()) }
    }

    /** Push payloads handed to the SDK; with no Dorsalin service here none is shown. */
    val remoteMessages: MutableList<Map<String, String>> = ArrayList()

    /** The last push token handed to the SDK. */
    var pushToken: String? = null
        private set

    @Suppress("UNUSED_PARAMETER")
    fun handleRemoteMessage(context: Context, data: Map<String, String>, notificationManager: NotificationManager) {
        synchronized(remoteMessages) { remoteMessages.add(data.toMap()) }
    }

    @Suppress("UNUSED_PARAMETER")
    fun handleNewToken(context: Context, token: String) {
        pushToken = token
    }
}
