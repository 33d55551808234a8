/*
 * Configures the Attentive SDK from two string resources. It stores the built config here and
 * installs it on the shared tracker singleton.
 */
package analytics

import attentive.AttentiveConfig
import attentive.AttentiveEventTracker
import app.attentive.AttentiveMode
import android.app.Application
import timber.log.Timber

object AttentiveTracking {

    var attentiveConfig: AttentiveConfig? = null

    fun initAttentive(application: Application) {
        val attnDomain = application.getString(2131951701)
        val attnMode = application.getString(2131951702)
        // If either resource is blank, setup is skipped entirely and attentiveConfig stays null.
        if (attnDomain.isEmpty() || attnMode.isEmpty()) {
            return
        }
        // Only "production" selects production mode; "debug" and any unrecognised value fall back
        // to debug.
        val attentiveMode = when (attnMode) {
            "debug" -> AttentiveMode.DEBUG
            "production" -> AttentiveMode.PRODUCTION
            else -> AttentiveMode.DEBUG
        }

        val config = AttentiveConfig.Builder()
            .setApplication(application)
            .setDomain(attnDomain)
            .setMode(attentiveMode)
            .build()
        this.attentiveConfig = config
        val tracker = AttentiveEventTracker.getInstance()
        Timber.i("Initializing Attentive SDK with attn domain %s and mode %s", config.domain, config.mode)
        // Locking on the tracker class serialises config writes; a repeat call only warns and
        // still replaces the earlier config.
        synchronized(AttentiveEventTracker::class.java) {
            if (tracker.config != null) {
                Timber.w("Attempted to re-initialize AttentiveEventTracker - please initialize once per runtime")
            }
            tracker.config = config
        }
    }
}
