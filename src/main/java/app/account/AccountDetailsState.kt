package app.account

import com.dorravex.model.shared.UserTextFieldInputData
import java.util.Locale

/**
 * Held in stateFlow; refreshAccountDetails replaces only userInputInfo and currentLocale.
 */
data class AccountDetailsState(
    val userInputInfo: List<UserTextFieldInputData>,
    val phoneCountryCode: Int,
    val detectedCountry: String,
    val isSubmitting: Boolean,
    val currentLocale: Locale
) {
    /** The fields under the name that the first commit's view model code reads. */
    val fields: List<UserTextFieldInputData> get() = userInputInfo

    /** True while the details are being submitted: the account text fields read it to turn off. */
    val isEnabled: Boolean get() = isSubmitting
}
