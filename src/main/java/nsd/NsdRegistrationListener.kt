/*
 * Reports failed network service registrations to NsdServiceRegistry under the given registration
 * key. A registration that the system completed under a different name than requested also counts
 * as failed, and unregistration callbacks are ignored.
 */
package nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class NsdRegistrationListener(
    val serviceName: String,
    val registrationKey: String,
) : NsdManager.RegistrationListener {

    override fun onServiceRegistered(info: NsdServiceInfo) {
        // Registered under a different name than the one requested
        if (serviceName != info.serviceName) {
            NsdServiceRegistry.handleRegistrationFailure(registrationKey)
        }
    }

    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        NsdServiceRegistry.handleRegistrationFailure(registrationKey)
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {}

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {}
}
