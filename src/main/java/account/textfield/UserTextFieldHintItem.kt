package account.textfield

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import com.dorravex.model.shared.UserTextFieldInputData
import com.dorravex.model.shared.UserTextFieldPurpose
import com.dorravex.model.theme.account.AccountDetailsTheme

import components.AccountTextField

import n0.k_2
import n0.o_2

import y.a_2

/**
 * Lazy-list item content that draws a hint-style text field with label, helper, error and change
 * texts read through a_2.e1; both branches differ only in the listener index.
 */
class UserTextFieldHintItem(val input: UserTextFieldInputData,
                            val theme: AccountDetailsTheme?,
                            val onChange: Function2<UserTextFieldPurpose, String, kotlin.Unit>,
                            val index: Int) : Function3<LazyItemScope, Composer?, Int, kotlin.Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer?, changed: Int) {
        when (index) {
            0 -> run {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 17) != 16 || !(composer as o_2).C()) {
                    val value = input.value
                    val textFieldTheme = theme?.textFieldTheme
                    val isError = !input.isValid
                    // The four text lookups run on every non-skipped pass and need the live
                    // composer, so they stay inside the skip check.
                    val labelText = a_2.e1(composer, 2131953597)
                    val helperText = a_2.e1(composer, 2131952241)
                    val errorText = a_2.e1(composer, 2131953454)
                    val changeText = a_2.e1(composer, 2131952772)
                    val composerImpl = composer as o_2
                    // Reuses the remembered listener while onChange and input stay the same
                    composerImpl.Y(-1633490746)
                    val inputsChanged = composerImpl.g(onChange) or composerImpl.i(input)
                    var onValueChange = composerImpl.M()
                    // The listener is rebuilt only when onChange or input changed or the slot
                    // still holds the k_2.a marker; reusing it keeps TextFieldHint from seeing a
                    // new callback on each pass.
                    if (inputsChanged || onValueChange === k_2.a) {
                        onValueChange = UserTextFieldListener(onChange, input, 5)
                        composerImpl.j0(onValueChange)
                    }
                    // Ends the group started by Y; removing either half breaks the pairing the
                    // composer expects.
                    composerImpl.p(false)
                    // The error flag comes from input.isValid alone; errorText is always passed
                    // and its display rests on isError.
                    AccountTextField.TextFieldHint(
                        value, textFieldTheme, isError, labelText, helperText, null, null, null,
                        errorText, changeText, onValueChange as Function1<String, kotlin.Unit>,
                        composerImpl, 0, 224,
                    )
                } else {
                    (composer as o_2).S()
                }
            }
            else -> run {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 17) != 16 || !(composer as o_2).C()) {
                    val value = input.value
                    val textFieldTheme = theme?.textFieldTheme
                    val isError = !input.isValid
                    val labelText = a_2.e1(composer, 2131953597)
                    val helperText = a_2.e1(composer, 2131952241)
                    val errorText = a_2.e1(composer, 2131953454)
                    val changeText = a_2.e1(composer, 2131952772)
                    val composerImpl = composer as o_2
                    // Reuses the remembered listener while onChange and input stay the same
                    composerImpl.Y(-1633490746)
                    val inputsChanged = composerImpl.g(onChange) or composerImpl.i(input)
                    var onValueChange = composerImpl.M()
                    if (inputsChanged || onValueChange === k_2.a) {
                        onValueChange = UserTextFieldListener(onChange, input, 6)
                        composerImpl.j0(onValueChange)
                    }
                    composerImpl.p(false)
                    AccountTextField.TextFieldHint(
                        value, textFieldTheme, isError, labelText, helperText, null, null, null,
                        errorText, changeText, onValueChange as Function1<String, kotlin.Unit>,
                        composerImpl, 0, 224,
                    )
                } else {
                    (composer as o_2).S()
                }
            }
        }
    }
}
