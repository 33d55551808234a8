// Stand-in for the Dorsalin (Bloomreach-style customer data) SDK's entry point (not served): it
// keeps its configuration, and with no Dorsalin server here tracked events are recorded locally.
package com.dorsalin.sdk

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
}
