/*
 * Renders the account details form. styledDetails is the entry point for untyped callers: it casts
 * the callbacks and runs a composable body with the caller's composer and changed flags.
 * StyledDetails lays out a scrolling column in this order: the theme's title and message, one text
 * field per entry of state.userInputInfo, an optional reset-password label, and then either a
 * loading indicator or the save label. detailsLabel picks each field's label from its purpose.
 */
package accountdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.account.AccountDetailsState
import app.ui.label.ThemedLabel
import com.dorravex.android.R
import com.dorravex.model.config.Customer
import com.dorravex.model.shared.UserTextFieldPurpose
import com.dorravex.model.theme.account.AccountDetailsTheme
import loading.LoadingIndicator
import textfield.ThemedTextField

/** The account details screen's styled form. */
object AccountDetailsViews {

    /**
     * The form of [state]'s fields on [theme]: each edit goes to [onUpdate] (purpose, text), the
     * phone field follows the theme's canEditPhoneNumber, "reset password" runs [onResetPassword]
     * and save runs [onSave] (a loading indicator while the details are being saved).
     * [onPhoneCodeChange] takes a new calling code for the phone number.
     */
    @JvmStatic
    fun styledDetails(
        theme: AccountDetailsTheme?,
        customer: Customer?,
        state: AccountDetailsState,
        onUpdate: Function2<*, *, *>,
        onPhoneCodeChange: Function1<*, *>,
        onResetPassword: Function0<*>,
        onSave: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        // The untyped Function2 is cast so StyledDetails can call it with a field's purpose and
        // its new text.
        @Suppress("UNCHECKED_CAST")
        val update = onUpdate as (UserTextFieldPurpose?, String) -> Unit
        // The reset and save callbacks are wrapped in lambdas that drop their return values, so
        // they fit the () -> Unit parameters.
        val body: @Composable () -> Unit = {
            StyledDetails(theme, customer, state, update, { onResetPassword() }, { onSave() })
        }
        // The composable body is invoked as a plain function, using the composer and changed flags
        // passed in by the caller.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

@Composable
private fun StyledDetails(
    theme: AccountDetailsTheme?,
    customer: Customer?,
    state: AccountDetailsState,
    onUpdate: (UserTextFieldPurpose?, String) -> Unit,
    onResetPassword: () -> Unit,
    onSave: () -> Unit,
) {
    // Padding is applied after verticalScroll, so the 16 dp inset scrolls along with the content.
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Without a title text, the customer's first name is shown, or an empty string when there
        // is no customer. Nothing is drawn when the theme has no title.
        theme?.title?.let { ThemedLabel(text = it.text ?: customer?.firstName.orEmpty(), theme = it) }
        theme?.message?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
        // Fields are drawn in the state's list order. Only the phone field can be disabled, and
        // only when the theme sets canEditPhoneNumber to false; a null theme or a null flag leaves
        // it enabled.
        state.userInputInfo.forEach { field ->
            val enabled = field.purpose != UserTextFieldPurpose.PHONE_NUMBER || theme?.canEditPhoneNumber != false
            ThemedTextField(
                enabled = enabled,
                value = field.value,
                isError = !field.isValid,
                supportLabel = field.errorMessage,
                label = detailsLabel(field.purpose),
                hintLabelTheme = theme?.textFieldLabel,
                textFieldTheme = theme?.textFieldTheme,
                keyboardOptions = KeyboardOptions(
                    keyboardType = when (field.purpose) {
                        // Email and phone purposes get matching keyboards. Any other purpose,
                        // including null, uses the text keyboard.
                        UserTextFieldPurpose.EMAIL -> KeyboardType.Email
                        UserTextFieldPurpose.PHONE_NUMBER -> KeyboardType.Phone
                        else -> KeyboardType.Text
                    }
                ),
                onValueChange = { onUpdate(field.purpose, it) },
            )
            // The email description appears only directly under the email field.
            if (field.purpose == UserTextFieldPurpose.EMAIL) {
                theme?.emailDescription?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
            }
        }
        // The reset label appears only when the theme defines one, and tapping it runs
        // onResetPassword.
        theme?.resetPassword?.let {
            ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it, onClick = onResetPassword)
        }
        // While the details are being submitted, the save label is replaced by a centred loading
        // indicator, so there is no save label to tap.
        if (state.isSubmitting) {
            LoadingIndicator(Modifier.align(Alignment.CenterHorizontally), null)
        } else {
            // The save text falls back to the account_details_save string when the theme gives
            // none.
            ThemedLabel(
                modifier = Modifier.fillMaxWidth(),
                text = theme?.save?.text ?: stringResource(R.string.account_details_save),
                theme = theme?.save,
                onClick = onSave,
            )
        }
    }
}

/** The label above a details field of [purpose]. */
@Composable
private fun detailsLabel(purpose: UserTextFieldPurpose?): String = when (purpose) {
    // The four known purposes map to string resources. Any other purpose shows its enum name, and
    // a null purpose gives an empty label.
    UserTextFieldPurpose.FIRSTNAME -> stringResource(R.string.login_field_first_name)
    UserTextFieldPurpose.LASTNAME -> stringResource(R.string.login_field_last_name)
    UserTextFieldPurpose.EMAIL -> stringResource(R.string.email)
    UserTextFieldPurpose.PHONE_NUMBER -> stringResource(R.string.login_field_phone)
    else -> purpose?.name.orEmpty()
}
