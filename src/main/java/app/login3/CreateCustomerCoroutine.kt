/*
 * Builds a new-customer request from optional sign-up fields, sends it through the customer
 * repository, then runs the post-signup reset for each value the returned flow emits. The phone is
 * rewritten to E.164 using the region for the country code held in the UI state.
 */
package app.login3

import com.google.i18n.phonenumbers.PhoneNumberUtil
import android.telephony.PhoneNumberUtils
import com.dorravex.model.api.customers.NewCustomerRequest
import com.dorravex.model.shared.UserTextFieldInputData
import com.dorravex.model.theme.basket.CheckBoxStatus
import kotlinx.coroutines.flow.collectLatest

internal suspend fun createCustomerCoroutine(
    viewModel: LoginViewModel,
    firstNameUserTextFieldInputData: UserTextFieldInputData?,
    lastNameUserTextFieldInputData: UserTextFieldInputData?,
    phoneUserTextFieldInputData: UserTextFieldInputData?,
    acceptEmailMarketingCheckBoxStatus: CheckBoxStatus?,
    acceptSmsMarketingCheckBoxStatus: CheckBoxStatus?,
) {
    viewModel.customerRepository.createCustomer(
        NewCustomerRequest(
            firstNameUserTextFieldInputData?.value,
            lastNameUserTextFieldInputData?.value,
            phoneUserTextFieldInputData?.value?.let {
                PhoneNumberUtils.formatNumberToE164(
                    it,
                    PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(viewModel.uiStateHolder.value.phoneCountryCode),
                )
            },
            null,
            acceptEmailMarketingCheckBoxStatus?.isChecked ?: true,
            acceptSmsMarketingCheckBoxStatus?.isChecked,
        ),
    )
        .collectLatest {
            resetStateCoroutine(viewModel)
        }
}
