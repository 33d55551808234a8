// Stand-in for the Attentive SDK's configuration (not served): the app, the Attentive domain and
// the mode.
package attentive

import android.app.Application
import app.attentive.AttentiveMode

class AttentiveConfig private constructor(val application: Application?, val domain: String, val mode: AttentiveMode) {
    class Builder {
        private var application: Application? = null
        private var domain: String = ""
        private var mode: AttentiveMode = AttentiveMode.PRODUCTION

        fun setApplication(application: Application) = apply { this.application = application }

        fun setDomain(domain: String) = apply { this.domain = domain }

        fun setMode(mode: AttentiveMode) = apply { this.mode = mode }

        fun build() = AttentiveConfig(application, domain, mode)
    }
}
