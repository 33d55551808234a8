package nsd

import android.util.Log

/**
 * Where the network service discovery registrations report back (nsd.NsdRegistrationListener): a
 * registration the system failed, or registered under another name than the one asked for, is
 * reported here under its registration key.
 */
object NsdServiceRegistry {
    fun handleRegistrationFailure(registrationKey: String) {
        Log.w("NsdServiceRegistry", "Service registration failed: $registrationKey")
    }
}
