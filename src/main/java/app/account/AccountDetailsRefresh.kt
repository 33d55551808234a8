/*
 * Rebuilds the account form's text fields from the view model's stored customer and writes them,
 * with a resolved locale, into the view model's state flow. The theme picked for the account
 * details screen decides which fields appear. The Euler style gets only first name, last name and
 * phone. Any other style also gets email first and the theme's custom metadata fields last. Every
 * field starts valid with an empty error message, and a null customer or missing value becomes an
 * empty string.
 */
package app.account

import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.UserTextFieldInputData
import com.dorravex.model.shared.UserTextFieldPurpose
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountDetailsTheme
import kotlinx.coroutines.flow.update

/**
 * update may rerun this block if another writer changes the state between its read and write, so
 * the block only reads and returns a copy.
 */
internal suspend fun refreshAccountDetails(viewModel: AccountDetailsViewModel) = viewModel._stateFlow.update { state ->
    val customer = viewModel.customer
    val theme = VennStyles.getTheme(
        viewModel.vennConfig.getThemeConfig().accountDetailsTheme,
        viewModel.vennConfig.getInfoConfig(),
        ScreenConfigurations.AccountDetails
    )
    // Only Euler takes the short list; every other style takes the longer one.
    val newUserInputInfo = when (theme.style) {
        // Each Euler entry passes the same customer value as both its first and second value.
        VennStyles.Euler -> listOf(
            UserTextFieldInputData(UserTextFieldPurpose.FIRSTNAME, customer?.firstName ?: "", customer?.firstName ?: "", true, ""),
            UserTextFieldInputData(UserTextFieldPurpose.LASTNAME, customer?.lastName ?: "", customer?.lastName ?: "", true, ""),
            UserTextFieldInputData(UserTextFieldPurpose.PHONE_NUMBER, customer?.phoneNumber ?: "", customer?.phoneNumber ?: "", true, ""),
        )
        else -> buildList {
            // The email entry leaves its second value at the default
            add(
                UserTextFieldInputData(
                    purpose = UserTextFieldPurpose.EMAIL,
                    value = customer?.email ?: "",
                    isValid = true,
                    errorMessage = ""
                )
            )
            add(
                UserTextFieldInputData(
                    UserTextFieldPurpose.FIRSTNAME,
                    customer?.firstName ?: "",
                    customer?.firstName ?: "",
                    true,
                    ""
                )
            )
            add(
                UserTextFieldInputData(
                    UserTextFieldPurpose.LASTNAME,
                    customer?.lastName ?: "",
                    customer?.lastName ?: "",
                    true,
                    ""
                )
            )
            // After phone come the theme's custom fields, in its order, each read from customer
            // metadata by its key.
            add(
                UserTextFieldInputData(
                    UserTextFieldPurpose.PHONE_NUMBER,
                    customer?.phoneNumber ?: "",
                    customer?.phoneNumber ?: "",
                    true,
                    ""
                )
            )
            (theme.theme as AccountDetailsTheme?)?.defaultTextFields?.customFields?.forEach { customField ->
                add(
                    UserTextFieldInputData(
                        customField.purpose,
                        customer?.metadata?.get(customField.metadataKey) ?: "",
                        customer?.metadata?.get(customField.metadataKey) ?: "",
                        true,
                        ""
                    )
                )
            }
        }
    }

    // Only fields and locale change; phone code, detected country and submitting flag keep their
    // values.
    state.copy(
        userInputInfo = newUserInputInfo,
        currentLocale = viewModel.localeProvider.resolveLocale(viewModel.vennConfig.getInfoConfig())
    )
}
