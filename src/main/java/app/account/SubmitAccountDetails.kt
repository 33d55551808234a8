package app.account

import android.telephony.PhoneNumberUtils
import app.compose.screens.PagingSuspendLambda
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal suspend fun submitAccountDetails(
    viewModel: AccountDetailsViewModel,
    e164Phone: String,
    state: AccountDetailsState,
    firstName: String,
    lastName: String,
    email: String,
    metadata: MutableMap<String, String>
) {
    // combine collects both requests at once. collect returns only when both flows complete, and a
    // failure in either is thrown from here. Both answers go to PagingSuspendLambda's kind 3: the
    // stored customer is refreshed and the screen told how the save went.
    combine(
        viewModel.customerRepository.createAddress(
            firstName,
            lastName,
            PhoneNumberUtils.formatNumberToE164(
                e164Phone,
                PhoneNumberUtil.getInstance()
                    .getRegionCodeForCountryCode(state.phoneCountryCode)
            ),
            email
        ),
        viewModel.customerRepository.updateCustomer(metadata),
        PagingSuspendLambda(viewModel, 3),
    ).collect()
}
