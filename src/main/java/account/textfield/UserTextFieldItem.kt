package account.textfield

import app.account.AccountDetailsState

import Z.d0_2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import com.dorravex.model.shared.UserTextFieldInputData
import com.dorravex.model.shared.UserTextFieldPurpose
import com.dorravex.model.theme.account.AccountDetailsTheme

import components.AccountTextField

import n0.k_2
import n0.o_2

/**
 * Lazy-list item content that draws one account text field for input; index picks a branch, and
 * both branches differ only in the index handed to the listener.
 */
class UserTextFieldItem(val input: UserTextFieldInputData,
                        val state: AccountDetailsState,
                        val theme: AccountDetailsTheme?,
                        val onChange: Function2<UserTextFieldPurpose, String, kotlin.Unit>,
                        val index: Int) : Function3<LazyItemScope, Composer?, Int, kotlin.Unit> {
    /**
     * changed carries the composer's change bits for this call; the bit test below decides whether
     * the body may be skipped.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer?, changed: Int) {
        when (index) {
            0 -> run {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 17) != 16 || !(composer as o_2).C()) {
                    val value = input.value
                    // The field's enabled flag is the inverse of state.isEnabled, so a true state
                    // value turns the field off.
                    val enabled = !state.isEnabled
                    val errorMessage = input.errorMessage
                    // Error display is the inverse of input.isValid; errorMessage is passed as is,
                    // whether or not the input is valid.
                    val isError = !input.isValid
                    val fieldOptions = d0_2(2, 1, 6, 112)
                    val textFieldTheme = theme?.textFieldTheme
                    val composerImpl = composer as o_2
                    // Reuses the remembered listener while onChange and input stay the same
                    composerImpl.Y(-1633490746)
                    val inputsChanged = composerImpl.g(onChange) or composerImpl.i(input)
                    var onValueChange = composerImpl.M()
                    // A new listener is built only when onChange or input changed, or when the
                    // slot still holds the k_2.a marker on first composition; otherwise the stored
                    // one is reused so TextField gets the same instance.
                    if (inputsChanged || onValueChange === k_2.a) {
                        onValueChange = UserTextFieldListener(onChange, input, 3)
                        composerImpl.j0(onValueChange)
                    }
                    // Closes the group opened by Y above; the open and close must stay paired or
                    // composer groups go out of step.
                    composerImpl.p(false)
                    AccountTextField.TextField(
                        null, enabled, value, false, isError, errorMessage, null, null, null,
                        textFieldTheme, fieldOptions, null, null, null, null, 0,
                        onValueChange as Function1<String, kotlin.Unit>, composerImpl, 0, 48, 127945,
                    )
                } else {
                    (composer as o_2).S()
                }
            }
            else -> run {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 17) != 16 || !(composer as o_2).C()) {
                    val value = input.value
                    val enabled = !state.isEnabled
                    val errorMessage = input.errorMessage
                    val isError = !input.isValid
                    val fieldOptions = d0_2(2, 1, 6, 112)
                    val textFieldTheme = theme?.textFieldTheme
                    val composerImpl = composer as o_2
                    // Reuses the remembered listener while onChange and input stay the same
                    composerImpl.Y(-1633490746)
                    val inputsChanged = composerImpl.g(onChange) or composerImpl.i(input)
                    var onValueChange = composerImpl.M()
                    if (inputsChanged || onValueChange === k_2.a) {
                        onValueChange = UserTextFieldListener(onChange, input, 8)
                        composerImpl.j0(onValueChange)
                    }
                    composerImpl.p(false)
                    AccountTextField.TextField(
                        null, enabled, value, false, isError, errorMessage, null, null, null,
                        textFieldTheme, fieldOptions, null, null, null, null, 0,
                        onValueChange as Function1<String, kotlin.Unit>, composerImpl, 0, 48, 127945,
                    )
                } else {
                    (composer as o_2).S()
                }
            }
        }
    }
}
