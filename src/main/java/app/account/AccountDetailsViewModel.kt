/*
 * Holds the account-details form as a StateFlow of AccountDetailsState and drives its editing,
 * validation, submission and password-reset request. The init block keeps the state's locale in
 * step with localeDataStore, reads the detected country before returning, and launches
 * refreshAccountDetails to fill the form. The UI calls updateField and onPhoneCountryCodeChange
 * while the user types, then validateInputs. validateInputs writes per-field validity back into
 * the state and, only when every field is valid and one has changed, hands the values to
 * submitAccountDetails. requestPasswordReset sends the form's email to the forgot-password service
 * and posts each result to eventFlow.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.VennConfig
import De.CustomerRepository
import app.di.ConfigManager
import app.di.LocaleResolver
import app.lifecycle.SingleLiveEvent
import app.network.VennEndpoint
import app.phone.isValidPhoneNumber
import preferences.VennSharedPreferences
import app.shopify.ShopifyForgotPasswordService
import app.coroutine.state.UserPreferences
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dorravex.model.config.Customer
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.UserTextFieldPurpose
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountDetailsTheme
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import locale.LocaleDataStore
import timber.log.Timber
import java.util.Locale

class AccountDetailsViewModel(
    private val vennSharedPreferences: VennSharedPreferences,
    val vennConfig: VennConfig,
    private val supportNotificationService: VennEndpoint,
    val customerRepository: CustomerRepository,
    private val shopifyForgotPasswordService: ShopifyForgotPasswordService,
    val localeProvider: LocaleResolver,
    val localeDataStore: LocaleDataStore
) : ViewModel(){

    /**
     * Mutable form state, starting from an empty list, 1, an empty string, false and the device's
     * default locale. The locale is replaced by each value that localeDataStore.locale emits.
     */
    internal val _stateFlow = MutableStateFlow(
        AccountDetailsState(
            emptyList(),
            1,
            "",
            false,
            Locale.getDefault()
        )
    )

    // Immutable StateFlow for public consumption
    val uiState = _stateFlow.asStateFlow()

    /**
     * Receives each value that the forgot-password stream emits, through postValue, which can be
     * called from the io thread.
     */
    private val _eventFlow = SingleLiveEvent<Any?>()
    val eventFlow
        = _eventFlow

    // Fetch the customer data
    val customer: Customer? = (vennSharedPreferences as UserPreferences).getCustomer()

    init {
        // The collection runs until viewModelScope is cancelled, so each later locale change also
        // updates the state.
        viewModelScope.launch {
            localeDataStore.locale.collect { locale ->
                _stateFlow.update { currentState ->
                    currentState.copy(currentLocale = locale)
                }
            }
        }
        // The region code is resolved synchronously before the screen is shown
        val region = runBlocking {
            // runBlocking suspends nothing; it blocks the thread building the ViewModel until the
            // detected country has been read, so the state holds the region once construction
            // finishes.
            localeDataStore.readDetectedCountry()
        }
        _stateFlow.update { currentState ->
            currentState.copy(
                detectedCountry = region
            )
        }
        // The form's fields, filled with the stored customer's details.
        viewModelScope.launch { refreshAccountDetails(this@AccountDetailsViewModel) }
    }

    /**
     * Each call makes its own CompositeDisposable, so one call's completion never disposes another
     * call's request.
     */
    fun requestPasswordReset() {
        val compositeDisposable = CompositeDisposable()
        // Returns without a request when no field has the EMAIL purpose.
        val email = uiState.value.fields.firstOrNull {
            it.purpose == UserTextFieldPurpose.EMAIL
        }?.value ?: return
        // Work runs on the io scheduler. Errors are logged through Timber and then swallowed by
        // the empty onError, so a failure posts nothing to eventFlow.
        val disposable = shopifyForgotPasswordService.invoke(email)
            .subscribeOn(Schedulers.io())
            .doOnNext { _eventFlow.postValue(it) }
            .doOnError(Timber.Forest::e)
            .doOnComplete { compositeDisposable.dispose() }
            .subscribe({ }, { })
        compositeDisposable.add(disposable)
    }

    /**
     * Only first name, last name and phone are checked; every other field keeps its current
     * validity.
     */
    fun validateInputs() {
        _stateFlow.update { currentState ->
            val updatedFields = currentState.fields.map { inputData ->
                when (inputData.purpose) {
                    UserTextFieldPurpose.FIRSTNAME,
                    UserTextFieldPurpose.LASTNAME -> {
                        // A value of only spaces, such as "  ", counts as blank and is marked
                        // invalid.
                        if (inputData.value.isBlank()) {
                            inputData.copy(
                                isValid = false,
                                errorMessage = "This field cannot be empty"
                            )
                        } else {
                            inputData.copy(
                                isValid = true
                            )
                        }
                    }

                    UserTextFieldPurpose.PHONE_NUMBER -> {
                        val infoConfig = (vennConfig as ConfigManager).infoConfig
                        // When the config does not require a phone number, the phone field is
                        // valid even if it is empty.
                        if(!infoConfig.isPhoneNumberRequired()) {
                            inputData.copy(isValid = true)
                        } else {
                            if (inputData.value.isBlank()) {
                                inputData.copy(
                                    isValid = false,
                                    errorMessage = "The phone number cannot be empty"
                                )
                            } else {
                                // With libphonenumber, calling code 44 maps to region "GB", and
                                // the number is checked against that region. A code it does not
                                // know gives "ZZ".
                                val regionCode = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(
                                    currentState.phoneCountryCode
                                )
                                if (!inputData.value.isValidPhoneNumber(regionCode)) {
                                    inputData.copy(
                                        isValid = false,
                                        errorMessage = "The phone number is incorrect"
                                    )
                                } else {
                                    inputData.copy(
                                        isValid = true
                                    )
                                }
                            }
                        }
                    }

                    else -> inputData
                }
            }
            currentState.copy(userInputInfo = updatedFields)
        }

        // This reads the state after the update above, so the checks below see the validity just
        // computed.
        val stateFields = _stateFlow.value
        // Stop when any field failed validation
        if (!stateFields.fields.all { it.isValid }) {
            return
        }
        // Only submit when the user changed something
        if (stateFields.fields.any { it.hasChanged }) {
            // isSubmitting is set before the launch, so the UI sees it before the network call
            // starts.
            _stateFlow.update { currentState ->
                currentState.copy(isSubmitting = true)
            }
            // Each lookup throws if the field list has no field with that purpose; the Euler form has
            // no email field, so the stored customer's email is sent.
            val firstName = stateFields.fields.first { it.purpose == UserTextFieldPurpose.FIRSTNAME }.value
            val lastName = stateFields.fields.first { it.purpose == UserTextFieldPurpose.LASTNAME }.value
            // The email comes from the EMAIL field, then the stored customer's email, then an
            // empty string.
            val email = stateFields.fields.firstOrNull { it.purpose == UserTextFieldPurpose.EMAIL }?.value ?: customer?.email ?: ""
            val phone = stateFields.fields.first { it.purpose == UserTextFieldPurpose.PHONE_NUMBER }.value
            val themeConfig = (vennConfig as ConfigManager).themeConfig
            val theme =
                VennStyles.getTheme(
                    themeConfig.accountDetailsTheme,
                    vennConfig.infoConfig,
                    ScreenConfigurations.AccountDetails
                ).theme as AccountDetailsTheme?
            val fields = stateFields.fields
            // Custom fields are sent as metadata keyed by their configured key
            val metaData = mutableMapOf<String, String>()
            // Custom fields without a metadataKey, or without an input field (the Euler form has
            // none), are skipped.
            theme?.defaultTextFields?.customFields?.forEach { customField ->
                customField.metadataKey?.let { key ->
                    val inputData = fields.firstOrNull { it.purpose == customField.purpose } ?: return@let
                    // If two custom fields share a metadataKey, the later one's value overwrites
                    // the earlier one.
                    metaData.put(
                        key,
                        inputData.value
                    )
                }
            }
            viewModelScope.launch(Dispatchers.IO) {
                // The state passed here is read inside the coroutine, so it includes isSubmitting
                // = true.
                submitAccountDetails(this@AccountDetailsViewModel, phone, _stateFlow.value, firstName, lastName, email, metaData)
                // isSubmitting is cleared only after submitAccountDetails returns.
                _stateFlow.update { currentState ->
                    currentState.copy(isSubmitting = false)
                }
            }
        }
    }

    fun updateField(
        purpose: UserTextFieldPurpose?,
        value: String
    ) {
        // Every field whose purpose equals the given one is updated; a null purpose matches only
        // fields whose purpose is null. The field is marked valid, but its old errorMessage stays
        // in the copy.
        _stateFlow.update { currentState ->
            val updatedFields = currentState.userInputInfo.map { inputData ->
                if (inputData.purpose == purpose) {
                    inputData.copy(value = value, isValid = true)
                } else {
                    inputData
                }
            }
            currentState.copy(userInputInfo = updatedFields)
        }
    }

    /** The phone field's calling code (such as 44), which validateInputs checks the number against. */
    fun onPhoneCountryCodeChange(phoneCountryCode: Int) {
        // Phone validity is not rechecked here; a new code only takes effect at the next
        // validateInputs call.
        _stateFlow.update { it.copy(phoneCountryCode = phoneCountryCode) }
    }
}
