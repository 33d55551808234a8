/*
 * Fixed log messages for module setup and token registration, picked by variant. The companion
 * holds one ready instance for each variant from 0 to 9, so a caller passes an existing object
 * instead of building a new one for each message.
 */
package app.sets

class FcmModuleLog(arity: Int, private val variant: Int) : Function0<String> {

    /**
     * Any variant above 8 reaches the else branch and gives the run() message. Variants 2 and 3
     * give the same text, and so do 6 and 7.
     */
    override fun invoke(): String = when (variant) {
        0 -> "FCM_7.2.0_FcmModuleManager initialiseModule() : Initialising FCM module"
        1 -> "FCM_7.2.0_FcmModuleManager onAppBackground() : "
        2 -> "FCM_7.2.0_TokenRegistrationHandler onAppBackground() : "
        3 -> "FCM_7.2.0_TokenRegistrationHandler onAppBackground() : "
        4 -> "FCM_7.2.0_TokenRegistrationHandler processTokenRegistrationResult() : Task<InstanceIdResult> failed. "
        5 -> "FCM_7.2.0_TokenRegistrationHandler registerForPush() : Will try to register for push"
        6 -> "FCM_7.2.0_TokenRegistrationHandler registerForPush() : "
        7 -> "FCM_7.2.0_TokenRegistrationHandler registerForPush() : "
        8 -> "FCM_7.2.0_TokenRegistrationHandler scheduleTokenRegistrationRetry() : "
        else -> "FCM_7.2.0_TokenRegistrationHandler run() : Will attempt to register for token"
    }

    /**
     * For example, tokenRunLog has variant 9, falls to else and yields the run() message.
     */
    companion object {
        @JvmField val initialiseModuleLog = FcmModuleLog(0, 0)
        @JvmField val moduleBackgroundLog = FcmModuleLog(0, 1)
        @JvmField val tokenBackgroundLog = FcmModuleLog(0, 2)
        @JvmField val tokenResultLog = FcmModuleLog(0, 3)
        @JvmField val tokenFailureLog = FcmModuleLog(0, 4)
        @JvmField val registerPushLog = FcmModuleLog(0, 5)
        @JvmField val registerPushAttemptLog = FcmModuleLog(0, 6)
        @JvmField val registerPushSkipLog = FcmModuleLog(0, 7)
        @JvmField val tokenRetryLog = FcmModuleLog(0, 8)
        @JvmField val tokenRunLog = FcmModuleLog(0, 9)
    }
}
