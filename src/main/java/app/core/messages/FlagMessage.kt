/*
 * Builds a log line that reports a boolean outcome, choosing among fixed texts by kind and
 * appending the flag. Kind 7 and any unlisted kind give the shared-preference encryption text.
 */
package app.core.messages

import network.AuthorityHandler

class FlagMessage(
    private val flag: Boolean,
    private val kind: Int,
) : () -> Any {

    /**
     * Selects the authority-blocked text (kind 6); the handler only picks this constructor and is
     * not kept.
     */
    constructor(handler: AuthorityHandler, flag: Boolean) : this(flag, 6)

    override fun invoke(): String = when (kind) {
        0 -> "Core_Utils canProcessRequestInCurrentState() : can process request? $flag"
        1 -> "Core_Utils hasStorageEncryptionRequirementsMet(): check passed? $flag"
        2 -> "Core_ReportsManager backgroundSync() : Did report add succeed for all instances? $flag"
        3 -> "PushBase_8.3.0_PermissionHandler checkNotificationPermissionState(): isNotificationEnabled = $flag"
        4 -> "Core_PermissionTracker trackNotificationPermissionState() : shouldIgnoreCachedValue: false, shouldTriggerSync: $flag"
        5 -> "Core_PermissionTracker trackNotificationPermissionState() : isNotificationEnabled: $flag"
        6 -> "Core_AuthorityHandler isAuthorityBlocked(): $flag"
        else -> "Core_StorageUtils shouldEncryptSharedPreference(): $flag"
    }
}
