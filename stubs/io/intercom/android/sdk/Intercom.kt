// Stand-in for the Intercom SDK's entry point (the project reaches the SDK through internals the
// served artifact lacks): one client per process; presenting the messenger is recorded, nothing opens.
package io.intercom.android.sdk

class Intercom private constructor() {

    /** How many times the messenger was asked to open. */
    var presentCount = 0
        private set

    fun present() {
        presentCount++
    }

    companion object {
        private val instance = Intercom()

        @JvmStatic
        fun client(): Intercom = instance

        /** The app id and API key the app set Intercom up with; empty until initialize. */
        var appId: String = ""
            private set
        var apiKey: String = ""
            private set

        @JvmStatic
        fun initialize(application: android.app.Application, apiKey: String, appId: String) {
            this.appId = appId
            this.apiKey = apiKey
        }
    }
}
