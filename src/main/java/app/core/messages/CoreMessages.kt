/*
 * Supplies fixed log text as () -> String objects, each picked by an index from 0 to 17 through a
 * companion constant. Callers pass a constant as a logger message, as BlockRunnable does with
 * POST_ON_MAIN_THREAD. Indexes without a branch fall to the fromJson text.
 */
package app.core.messages

class CoreMessages(private val index: Int) : () -> String {

    /**
     * Each index maps to exactly one text, so the branches and the companion constants must stay
     * in step; adding a message takes a new branch and a new constant.
     */
    override fun invoke(): String = when (index) {
        0 -> "Core_ApiUtils jsonArrayToStringSet() : "
        1 -> "Core_Utils addRequiredNetworkTypeToJob() : Setting required network type on API level 34 or above."
        2 -> "Core_Utils addRequiredNetworkTypeToJob() : "
        3 -> "Core_Utils canProcessRequestInCurrentState() : Check if SDK can process request  in current state."
        4 -> "Core_Utils canProcessRequestInCurrentState() : Account Disabled, cannot process request."
        5 -> "Core_Utils canProcessRequestInCurrentState() : Storage and/or API call are disabled, cannot process request"
        6 -> "Core_Utils getAppVersionMeta() : "
        7 -> "Core_Utils getIntegratedModuleInfo : failed loading modules"
        8 -> "Core_Utils getNetworkType()"
        9 -> "Core_Utils hasPermission() : "
        10 -> "Core_Utils isMainThread() : "
        11 -> "Core_Utils isUserRegistered(): User registration is enabled, but the user is not registered."
        12 -> "Core_Utils isUserRegistered(): User registration is enabled, all checks passed."
        13 -> "Core_Utils isUserRegistered(): User registration is not enabled, the check is not required."
        14 -> "Core_Utils jsonToBundle() : "
        15 -> "Core_Utils postOnMainThread() : "
        16 -> "Core_DeviceUtils getAndroidId()"
        else -> "Core_Mapper fromJson() : "
    }

    /**
     * Shared instances, so callers reuse one object per message instead of allocating one per log
     * call.
     */
    companion object {
        val JSON_ARRAY_TO_STRING_SET = CoreMessages(0)
        val ADD_NETWORK_TYPE_SETTING = CoreMessages(1)
        val ADD_NETWORK_TYPE = CoreMessages(2)
        val CAN_PROCESS_CHECK = CoreMessages(3)
        val CAN_PROCESS_ACCOUNT_DISABLED = CoreMessages(4)
        val CAN_PROCESS_STORAGE_DISABLED = CoreMessages(5)
        val APP_VERSION_META = CoreMessages(6)
        val INTEGRATED_MODULE_INFO_FAILED = CoreMessages(7)
        val NETWORK_TYPE = CoreMessages(8)
        val HAS_PERMISSION = CoreMessages(9)
        val IS_MAIN_THREAD = CoreMessages(10)
        val USER_REGISTRATION_NOT_REGISTERED = CoreMessages(11)
        val USER_REGISTRATION_PASSED = CoreMessages(12)
        val USER_REGISTRATION_NOT_ENABLED = CoreMessages(13)
        val JSON_TO_BUNDLE = CoreMessages(14)
        val POST_ON_MAIN_THREAD = CoreMessages(15)
        val ANDROID_ID = CoreMessages(16)
        /**
         * Index 17 has no branch of its own and gets the else text; any other unlisted index would
         * print the same fromJson message.
         */
        val FROM_JSON = CoreMessages(17)
    }
}
