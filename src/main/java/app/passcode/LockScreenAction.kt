/*
 * A no-argument callback that puts the lock screen back into its Waiting entry mode.
 */
package app.passcode

import kotlinx.coroutines.flow.update

internal class LockScreenAction(private val viewModel: LockScreenViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.mutableLockState.update { vs ->
            vs.copy(lockType = LockType.Waiting)
        }
    }

}
