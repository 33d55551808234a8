// Stand-in for the MoEngage SDK's per-instance core repository provider (not served): the
// repository the authorization handler asks for a token and a device check, and the analytics
// handler for the user session. With no MoEngage
// server here no token is requested and no device counts as registered.
package provider

import android.content.Context
import common.HandlerCallback
import sdk.model.SdkInstance
import session.UserSession

object SdkInstanceStore {
    private val repositories = HashMap<String, CoreRepository>()

    fun get(sdkInstance: SdkInstance, context: Context): CoreRepository = getSdkInstance(sdkInstance, context)

    fun getSdkInstance(sdkInstance: SdkInstance, context: Context): CoreRepository = synchronized(repositories) {
        repositories.getOrPut(sdkInstance.meta.instanceId) { CoreRepository(sdkInstance) }
    }
}

class CoreRepository(val sdkInstance: SdkInstance) {
    val accountHandler = AccountHandler()

    /** The user session of the instance, for the process. */
    @Volatile
    private var userSession: UserSession? = null

    fun getUserSession(): UserSession? = userSession

    fun saveUserSession(session: UserSession) {
        userSession = session
    }

    /** The device token from MoEngage's authority; none without its server. */
    fun authorizeDevice(onSuccess: HandlerCallback, onFailure: () -> Any): String? = null

    fun isDeviceRegistered(token: String): Boolean = false
}

/** The account's and the SDK's state as last stored; enabled until a remote config says otherwise. */
class AccountHandler {
    fun isAccountAndSDKEnabled() = AccountStatus(isEnabled = true)
}

class AccountStatus(val isEnabled: Boolean)
