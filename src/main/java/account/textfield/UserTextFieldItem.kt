/*
 * Supplies the content of one lazy-list item: a ThemedTextField for a single
 * UserTextFieldInputData, built from the input's value, validity and error message, the theme's
 * textFieldTheme and a flag from AccountDetailsState. On each call it either skips via
 * skipToGroupEnd or reads these values, takes a UserTextFieldListener from the composer's
 * remembered slot (or builds one), and passes it as the field's onValueChange. Typed text then
 * goes from the field through the listener into onChange, paired with the input's purpose. Both
 * index branches run the same steps and differ only in the listener index.
 */
package account.textfield

import app.account.AccountDetailsState

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import com.dorravex.model.shared.UserTextFieldInputData
import com.dorravex.model.shared.UserTextFieldPurpose
import com.dorravex.model.theme.account.AccountDetailsTheme

import textfield.ThemedTextField

import app.compose.call

/**
 * index picks the branch. 0 gives listener index 3, and any other value, negative ones included,
 * gives 8. The scope argument is never read.
 */
class UserTextFieldItem(val input: UserTextFieldInputData,
                        val state: AccountDetailsState,
                        val theme: AccountDetailsTheme?,
                        val onChange: Function2<UserTextFieldPurpose?, String, kotlin.Unit>,
                        val index: Int) : Function3<LazyItemScope, Composer?, Int, kotlin.Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer?, changed: Int) {
        when (index) {
            0 -> run {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 17) != 16 || !composer!!.skipping) {
                    val value = input.value
                    val enabled = !state.isEnabled
                    val errorMessage = input.errorMessage
                    val isError = !input.isValid
                    // Word capitalization and ImeAction.Next are fixed, so every field from this
                    // item starts words in capitals and offers a Next action. The options object
                    // is rebuilt on every pass that is not skipped.
                    val fieldOptions = KeyboardOptions(KeyboardCapitalization.Words, keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
                    val textFieldTheme = theme?.textFieldTheme
                    // If composer is null, this throws NullPointerException, unless the skipping
                    // check above has already thrown.
                    val composerImpl = composer!!
                    // Reuses the remembered listener while onChange and input stay the same
                    composerImpl.startReplaceGroup(-1633490746)
                    // The non-short-circuit or runs both checks, so each one records its value in
                    // the composer slots and the slot layout stays the same whichever one reports
                    // a change.
                    val inputsChanged = composerImpl.changed(onChange) or composerImpl.changedInstance(input)
                    var onValueChange = composerImpl.rememberedValue()
                    // A new listener is built only when onChange or input changed, or when the
                    // slot still holds the Composer.Empty marker on first composition; otherwise the stored
                    // one is reused so TextField gets the same instance.
                    if (inputsChanged || onValueChange === Composer.Empty) {
                        // Index 3 is passed on, but UserTextFieldListener forwards to onChange in
                        // the same way for every index.
                        onValueChange = UserTextFieldListener(onChange, input, 3)
                        composerImpl.updateRememberedValue(onValueChange)
                    }
                    composerImpl.endReplaceGroup()
                    // The cast holds because both branches store only a UserTextFieldListener
                    // under this group key.
                    composerImpl.call { ThemedTextField(
                        enabled = enabled, value = value, isError = isError, supportLabel = errorMessage,
                        textFieldTheme = textFieldTheme, keyboardOptions = fieldOptions,
                        onValueChange = onValueChange as Function1<String, kotlin.Unit>,
                    )
                    }
                } else {
                    // Reached only when the changed bits match and the composer allows skipping.
                    // The previous output is kept, and input, state and theme are not read.
                    composer!!.skipToGroupEnd()
                }
            }
            else -> run {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 17) != 16 || !composer!!.skipping) {
                    val value = input.value
                    val enabled = !state.isEnabled
                    val errorMessage = input.errorMessage
                    val isError = !input.isValid
                    val fieldOptions = KeyboardOptions(KeyboardCapitalization.Words, keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
                    val textFieldTheme = theme?.textFieldTheme
                    val composerImpl = composer!!
                    // Reuses the remembered listener while onChange and input stay the same
                    composerImpl.startReplaceGroup(-1633490746)
                    val inputsChanged = composerImpl.changed(onChange) or composerImpl.changedInstance(input)
                    var onValueChange = composerImpl.rememberedValue()
                    if (inputsChanged || onValueChange === Composer.Empty) {
                        // Same steps as the index-0 branch. Only this listener index, 8, differs.
                        onValueChange = UserTextFieldListener(onChange, input, 8)
                        composerImpl.updateRememberedValue(onValueChange)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.call { ThemedTextField(
                        enabled = enabled, value = value, isError = isError, supportLabel = errorMessage,
                        textFieldTheme = textFieldTheme, keyboardOptions = fieldOptions,
                        onValueChange = onValueChange as Function1<String, kotlin.Unit>,
                    )
                    }
                } else {
                    composer!!.skipToGroupEnd()
                }
            }
        }
    }
}
