package account.textfield

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import com.dorravex.model.shared.UserTextFieldInputData
import com.dorravex.model.shared.UserTextFieldPurpose
import com.dorravex.model.theme.account.AccountDetailsTheme

import textfield.DateOfBirthField

import app.compose.call
import androidx.compose.ui.res.stringResource


/**
 * Lazy-list item content that draws a hint-style text field with label, helper, error and change
 * texts read through stringResource; both branches differ only in the listener index.
 */
class UserTextFieldHintItem(val input: UserTextFieldInputData,
                            val theme: AccountDetailsTheme?,
                            val onChange: Function2<UserTextFieldPurpose?, String, kotlin.Unit>,
                            val index: Int) : Function3<LazyItemScope, Composer?, Int, kotlin.Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer?, changed: Int) {
        when (index) {
            0 -> run {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 17) != 16 || !composer!!.skipping) {
                    val value = input.value
                    val textFieldTheme = theme?.textFieldTheme
                    val isError = !input.isValid
                    // The four text lookups run on every non-skipped pass and need the live
                    // composer, so they stay inside the skip check.
                    val labelText = composer!!.call { stringResource(2131953597) }
                    val helperText = composer!!.call { stringResource(2131952241) }
                    val errorText = composer!!.call { stringResource(2131953454) }
                    val changeText = composer!!.call { stringResource(2131952772) }
                    val composerImpl = composer!!
                    // Reuses the remembered listener while onChange and input stay the same
                    composerImpl.startReplaceGroup(-1633490746)
                    val inputsChanged = composerImpl.changed(onChange) or composerImpl.changedInstance(input)
                    var onValueChange = composerImpl.rememberedValue()
                    // The listener is rebuilt only when onChange or input changed or the slot
                    // still holds the Composer.Empty marker; reusing it keeps DateOfBirthField from seeing a
                    // new callback on each pass.
                    if (inputsChanged || onValueChange === Composer.Empty) {
                        onValueChange = UserTextFieldListener(onChange, input, 5)
                        composerImpl.updateRememberedValue(onValueChange)
                    }
                    // Ends the group started by Y; removing either half breaks the pairing the
                    // composer expects.
                    composerImpl.endReplaceGroup()
                    // The error flag comes from input.isValid alone; errorText is always passed
                    // and its display rests on isError.
                    composerImpl.call { DateOfBirthField(
                        value, textFieldTheme, isError, labelText, helperText, null, null, null,
                        errorText, changeText, onValueChange as Function1<String, kotlin.Unit>,
                    )
                    }
                } else {
                    composer!!.skipToGroupEnd()
                }
            }
            else -> run {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 17) != 16 || !composer!!.skipping) {
                    val value = input.value
                    val textFieldTheme = theme?.textFieldTheme
                    val isError = !input.isValid
                    val labelText = composer!!.call { stringResource(2131953597) }
                    val helperText = composer!!.call { stringResource(2131952241) }
                    val errorText = composer!!.call { stringResource(2131953454) }
                    val changeText = composer!!.call { stringResource(2131952772) }
                    val composerImpl = composer!!
                    // Reuses the remembered listener while onChange and input stay the same
                    composerImpl.startReplaceGroup(-1633490746)
                    val inputsChanged = composerImpl.changed(onChange) or composerImpl.changedInstance(input)
                    var onValueChange = composerImpl.rememberedValue()
                    if (inputsChanged || onValueChange === Composer.Empty) {
                        onValueChange = UserTextFieldListener(onChange, input, 6)
                        composerImpl.updateRememberedValue(onValueChange)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.call { DateOfBirthField(
                        value, textFieldTheme, isError, labelText, helperText, null, null, null,
                        errorText, changeText, onValueChange as Function1<String, kotlin.Unit>,
                    )
                    }
                } else {
                    composer!!.skipToGroupEnd()
                }
            }
        }
    }
}
