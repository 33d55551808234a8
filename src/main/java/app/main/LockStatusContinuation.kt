/*
 * Turns a lock header status into the lock state kept in the view model state. If the lockscreen
 * feature is off, or the status is anything but locked, the state is PasscodeLockState. A locked
 * status gives PasscodeRequiredState unless the stored early-access flag is true.
 */
package app.main

import app.util.event.AddressCallback
import app.passcode.PasscodeLockState
import app.passcode.PasscodeRequiredState
import com.dorravex.model.api.lock.LockHeaderStatus
import kotlinx.coroutines.flow.update

suspend fun HomeViewModel2.lockStatus(status: LockHeaderStatus) {
    val adv = vennConfig.getInfoConfig().advancedFeatures
    // A missing advanced-features block counts as disabled.
    val lockscreenEnabled = adv?.lockscreen == true

    if (!lockscreenEnabled) {
        updateLockStatus(AddressCallback(PasscodeLockState))
        return
    }

    if (status == LockHeaderStatus.locked) {

        val isEA = userPreferences.preferences.getBoolean("isEarlyAccessSuccess", false)
        val target =
            if (isEA) AddressCallback<LockState>(PasscodeLockState)
            else AddressCallback<LockState>(PasscodeRequiredState)
        updateLockStatus(target)
    } else {
        updateLockStatus(AddressCallback(PasscodeLockState))
    }
}

private fun HomeViewModel2.updateLockStatus(lockStatus: AddressCallback<LockState>) {
    state.update {
        it.copy(
            lockStatus = lockStatus
        )
    }
}
