/*
 * Holds the login, sign-up and password-reset form state in one MutableStateFlow of
 * LoginRegisterState and sends account requests based on it. Edits and checkbox taps go through
 * updateFieldValue, toggleCheckBox and updateCheckBoxes. submitForm, validateSignUp and
 * requestPasswordReset first rewrite each field's isValid and errorMessage inside an update, then
 * read the state back to decide whether to send anything. A form that passes goes either to a
 * multipass plugin coroutine on the IO dispatcher or to an enqueued Shopify account call whose
 * callback object is given this view model. Every config read casts vennConfig to ConfigManager,
 * so a VennConfig of another type makes those calls throw.
 */
package app.login3

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.basket2.DispatcherProvider
import app.coroutine.state.ShopifySharedPreferences
import app.di.ConfigManager
import app.images.ClientHolder
import app.result.AuthEventSuccess
import app.booking.ui.ComposeActionHandler
import app.brands.UiStateHandler
import app.util.AppUtils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.UserTextFieldInputData
import com.dorravex.model.shared.UserTextFieldPurpose
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.basket.CheckBoxStatus
import com.dorravex.model.theme.basket.CheckBoxType
import com.dorravex.model.theme.basket.CheckboxTheme
import com.dorravex.model.theme.login.LoginPreference
import config.VennConfig
import constants.AppConstants
import De.CustomerRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import locale.LocaleDataStore
import login2.LoginPlugins
import loyalty.LoyaltyRepository
import loyaltylion.FirstStartupServiceLazy
import preferences.VennSharedPreferences
import shopify.ShopifyAccountService
import app.network.VennEndpoint
import timber.log.Timber
import app.phone.isValidPhoneNumber

/**
 * Its dependencies come in through the constructor. preloader is used only in init, so it is not
 * kept as a property.
 */
class LoginViewModel(
    @JvmField internal val loyaltyRepository: LoyaltyRepository,
    val customerRepository: CustomerRepository,
    val vennSharedPreferences: VennSharedPreferences,
    private val dispatcherProvider: DispatcherProvider,
    private val loginPlugins: LoginPlugins,
    val analyticsRepository: AnalyticsTracker,
    val vennConfig: VennConfig,
    val shopifySharedPreferences: ShopifySharedPreferences,
    val shopifyAccountService: ShopifyAccountService,
    val supportNotificationService: VennEndpoint,
    private val appConstants: AppConstants,
    private val loyaltyLionRequestFactory: FirstStartupServiceLazy,
    preloader: ClientHolder,
    val localeDataStore: LocaleDataStore,
) : ViewModel() {
    /** The config under the name that LoginFragment reads. */
    val configManager: VennConfig get() = vennConfig


    /**
     * The mutable flow is public, and _uiState is the same object under a second name, so writes
     * through either one reach every collector of uiStateHolder.
     */
    val uiState = MutableStateFlow(LoginRegisterState())
    private val _uiState = uiState
    val uiStateHolder = uiState.asStateFlow()

    /**
     * With default arguments this flow has no replay and no buffer, so an event emitted while
     * nothing is collecting events is lost.
     */
    val eventChannel = MutableSharedFlow<GraphCallState>()
    val events = eventChannel.asSharedFlow()

    /**
     * Starts loading the Cardano sign-up and login background images and the general login
     * background as soon as the view model is built, so they are ready before the screen needs
     * them.
     */
    init {
        (vennConfig as ConfigManager).apply {
            // listOfNotNull drops any style or image that is not configured, so preload gets
            // between zero and three URLs.
            preloader.preload(
                listOfNotNull(
                    themeConfig.signupTheme[VennStyles.Cardano]?.backgroundImage?.url,
                    themeConfig.loginTheme[VennStyles.Cardano]?.backgroundImage?.url,
                    themeConfig.loginBackgroundImageUrl
                ),
            )
        }
    }

    /**
     * Returns true for a login that needs no customer record, and otherwise true only if the
     * customer could be fetched with these credentials. Success is tracked only in that fetched
     * case.
     */
    suspend fun fetchAndTrackLogin(
        email: String,
        password: String,
    ): Boolean =
        (vennConfig as ConfigManager).run {
            // A customer record is needed when any one of three settings asks for it:
            // accountRequired, profileV2, or a Profile screen entry in screenConfigurations.
            if (infoConfig.accountRequired || infoConfig.profileV2 || infoConfig.screenConfigurations.containsKey(
                    ScreenConfigurations.Profile
                )
            ) {
                Timber.i("Account is required - fetching customer record")
                val customer = customerRepository.getCustomer(email, password)
                customer?.let {
                    analyticsRepository.trackLoginSuccess()
                }
                customer != null
            } else {
                Timber.i("Account is not required - not fetching customer record")
                true
            }
        }


    fun loadCustomer() {
        viewModelScope.launch(dispatcherProvider.io) {

            _uiState.update {
                it.copy(

                )
            }
        }
    }

    /**
     * Checks only the email format. A field that fails gets an error, while a field that passes is
     * left as it was, so an earlier isValid = false stays until updateFieldValue resets it.
     */
    fun requestPasswordReset() {
        _uiState.update { currentState ->
            val updatedFields = currentState.fields.map { field ->
                when (field.purpose) {
                    UserTextFieldPurpose.EMAIL -> {
                        if (!AppUtils.isValidEmail(field.value)) {
                            field.copy(isValid = false, errorMessage = "Format field is required")//default check
                        } else {
                            field
                        }
                    }

                    else -> field
                }
            }
            currentState.copy(userInputInfo = updatedFields)
        }
        // Sends nothing unless an email field is both marked valid and non-empty. The support
        // notification goes out right after the recovery call is enqueued and does not wait for
        // its result.
        _uiState.value.fields
            .find { it.purpose == UserTextFieldPurpose.EMAIL && it.isValid }?.let {
                if (!it.value.isNullOrEmpty()) {
                    shopifyAccountService.recoverPassword(
                        it.value,
                    ).enqueue(LoginCallbacks(this, 0))
                    supportNotificationService.notifyPasswordReset()
                }
            }
    }

    /**
     * Marks email valid only if its format passes and the password valid only if it is non-empty.
     * It then logs in through the first usable multipass plugin or, failing that, through the
     * Shopify login call. The callback passed to either path gets this view model, presumably to
     * update the state afterwards.
     */
    fun submitForm(authEventSuccess: AuthEventSuccess<*>?) {
        _uiState.update { currentState ->
            val updatedFields = currentState.userInputInfo.map { field ->
                when (field.purpose) {
                    UserTextFieldPurpose.EMAIL -> {
                        if (!AppUtils.isValidEmail(field.value)) {
                            field.copy(isValid = false, errorMessage = "Format field is required")//default check
                        } else {
                            field.copy(isValid = true)
                        }
                    }

                    UserTextFieldPurpose.PASSWORD -> {
                        if (field.value.isEmpty()) {
                            field.copy(isValid = false, errorMessage = "This field is required")
                        } else {
                            field.copy(isValid = true)
                        }
                    }

                    else -> field
                }
            }
            currentState.copy(userInputInfo = updatedFields)
        }

        // The email and password fields are read back from the state after the update above, so
        // they carry the isValid values that were just computed.
        val updatedFields = _uiState.value.fields
        val emailField = updatedFields
            .filter { it.purpose == UserTextFieldPurpose.EMAIL || it.purpose == UserTextFieldPurpose.PASSWORD }
            .find { it.purpose == UserTextFieldPurpose.EMAIL }
        val passwordField = updatedFields
            .filter { it.purpose == UserTextFieldPurpose.EMAIL || it.purpose == UserTextFieldPurpose.PASSWORD }
            .find { it.purpose == UserTextFieldPurpose.PASSWORD }

        // A plugin counts as usable only if both its clientId and its connection are non-empty.
        // The first such plugin in list order wins.
        val multipassAuth = loginPlugins.plugins
            .firstOrNull { it.clientId.isNotEmpty() && it.connection.isNotEmpty() }

        // Only email and password fields are checked here. An invalid field of any other purpose
        // does not block login.
        if (updatedFields
                .filter { it.purpose == UserTextFieldPurpose.EMAIL || it.purpose == UserTextFieldPurpose.PASSWORD }
                .any { !it.isValid }
        ) {
            return; // Stop if there are validation errors
        }

        // The loading flag is set only once validation has passed, so a rejected form never shows
        // a spinner.
        _uiState.update { it.copy(isLoginLoading = true) }
        if (multipassAuth != null) {
            viewModelScope.launch(dispatcherProvider.io) {
                loginCoroutine(this@LoginViewModel, authEventSuccess, multipassAuth, emailField, passwordField)
            }
        } else {
            // Both fields must exist in the state on this path, because the non-null assertions
            // throw otherwise. An empty password never gets this far, since it fails validation
            // above.
            val email = emailField?.value!!
            val password = passwordField?.value!!
            shopifyAccountService.login(
                email,
                password,
            ).enqueue(
                ComposeActionHandler(
                    this@LoginViewModel,
                    email,
                    password,
                    28
                )
            )
        }
    }


    /** Submits the sign-up form of [style] (the login screen's name for [validateSignUp]). */
    fun submitWithStyle(style: VennStyles) = validateSignUp(style)

    /**
     * Checks each sign-up field for its purpose, then, if every field is valid and the terms
     * checkbox is either absent or checked, sends the registration. If the terms checkbox exists
     * and is unchecked, it returns without setting any loading flag or error.
     */
    fun validateSignUp(
        style: VennStyles
    ) {
        _uiState.update { currentState ->
            val updatedFields = currentState.userInputInfo.map { field ->
                when (field.purpose) {
                    UserTextFieldPurpose.EMAIL -> {
                        if (!AppUtils.isValidEmail(field.value)) {
                            field.copy(isValid = false, errorMessage = "Field is not Correct")//default check
                        } else {
                            field.copy(isValid = true)
                        }
                    }

                    UserTextFieldPurpose.PASSWORD,
                    UserTextFieldPurpose.FIRSTNAME,
                    UserTextFieldPurpose.LASTNAME -> {
                        if (field.value.isNullOrEmpty()) {
                            field.copy(isValid = false, errorMessage = "Field is not Correct")
                        } else {
                            field.copy(isValid = true)
                        }
                    }

                    // The phone number is checked only for the Cardano style and only when the
                    // state holds a phone field. In every other case the field is simply marked
                    // valid.
                    UserTextFieldPurpose.PHONE_NUMBER -> {
                        if (style == VennStyles.Cardano) {
                            val phoneNumberFieldTheme =
                                holderFields().find { it.purpose == UserTextFieldPurpose.PHONE_NUMBER }
                            if (phoneNumberFieldTheme != null) {
                                // The country code comes before the digits as typed. For example,
                                // code 44 with value 7911123456 gives 447911123456, checked
                                // against the region that PhoneNumberUtil maps 44 to.
                                val phoneNumber = "${currentState.phoneCountryCode}${field.value}"
                                val region = PhoneNumberUtil.getInstance()
                                    .getRegionCodeForCountryCode(currentState.phoneCountryCode)
                                if (!phoneNumber.isValidPhoneNumber(
                                        region
                                    )
                                ) {
                                    field.copy(
                                        isValid = false,
                                        errorMessage = "The phone number is incorrect"
                                    )
                                } else {
                                    field.copy(isValid = true)
                                }
                            } else {
                                field.copy(isValid = true)
                            }
                        } else {
                            field.copy(isValid = true)
                        }
                    }

                    else -> field
                }
            }

            currentState.copy(
                userInputInfo = updatedFields,
            )
        }

        // holderFields reads the state after the update, so every find below sees the isValid
        // values that were just set.
        val updatedFields = holderFields()
        val multipassAuth = loginPlugins.plugins
            .firstOrNull { it.clientId.isNotEmpty() && it.connection.isNotEmpty() }
        // noOAuth is true when no OTP theme is configured, and only then does the plain Shopify
        // registration path run.
        val noOAuth =
            (vennConfig as ConfigManager).themeConfig.otpTheme.isEmpty()
        val emailField = updatedFields.find { it.purpose == UserTextFieldPurpose.EMAIL }
        val passwordField = updatedFields.find { it.purpose == UserTextFieldPurpose.PASSWORD }
        val firstNameField = updatedFields.find { it.purpose == UserTextFieldPurpose.FIRSTNAME }
        val lastNameField = updatedFields.find { it.purpose == UserTextFieldPurpose.LASTNAME }
        val phoneNumberField =
            updatedFields.find { it.purpose == UserTextFieldPurpose.PHONE_NUMBER }

        // Each checkbox is looked up by its type, not its position. A type that is not in the list
        // gives null.
        val loyaltyAcceptMarketingCheckBox =
            _uiState.value.checkboxList
                .find { it.type == CheckBoxType.EmailMarketing }
        val userTextFieldMarketingCheckBox =
            _uiState.value.checkboxList
                .find { it.type == CheckBoxType.SignUpLoyalty }
        val termsAndConditionCheckBox =
            _uiState.value.checkboxList
                .find { it.type == CheckBoxType.TermsAndConditions }

        // Unlike submitForm, this checks every field in the state, so an invalid field of any
        // purpose stops sign-up.
        val hasErrors = _uiState.value.fields.any { !it.isValid }
        if (hasErrors) {
            return
        }
        if (termsAndConditionCheckBox == null || termsAndConditionCheckBox.isChecked) {


            _uiState.update { it.copy(isSignUpLoading = true) }
            when {
                // With no multipass plugin but a non-empty otpTheme, no request is sent, so the
                // else branch clears the isSignUpLoading flag set above.
                multipassAuth == null && noOAuth -> {
                    val emailStr = emailField?.value
                    val passwordStr = passwordField?.value
                    val firstNameStr = firstNameField?.value
                    val lastNameStr = lastNameField?.value
                    // The typed number is formatted to E.164 using the region for the state's
                    // country code. When there is no phone field, no phone number is sent.
                    val phoneNumberStr = if (phoneNumberField?.value != null) {
                        val region: String = PhoneNumberUtil.getInstance()
                            .getRegionCodeForCountryCode(_uiState.value.phoneCountryCode)
                        PhoneNumberUtils.formatNumberToE164(
                            phoneNumberField.value!!,
                            region
                        )
                    } else {
                        null
                    }
                    // When no EmailMarketing checkbox is configured, the registration is sent with
                    // marketing accepted.
                    val acceptsMarketing =
                        loyaltyAcceptMarketingCheckBox?.isChecked ?: true // Default to true
                    shopifyAccountService.getRegistrationCall(
                        emailStr,
                        passwordStr,
                        firstNameStr,
                        lastNameStr,
                        acceptsMarketing,
                        phoneNumberStr
                    )
                        .enqueue(
                            UiStateHandler(
                                this,
                                firstNameField,
                                lastNameField,
                                phoneNumberField,
                                userTextFieldMarketingCheckBox,
                                loyaltyAcceptMarketingCheckBox
                            )
                        )
                }

                // The multipass path does not need the OTP check and runs whether or not an OTP
                // theme exists.
                multipassAuth != null -> {
                    viewModelScope.launch(dispatcherProvider.io) {
                        signupCoroutine(multipassAuth, emailField, passwordField, firstNameField, lastNameField, this@LoginViewModel)
                    }
                }

                else -> _uiState.update { it.copy(isSignUpLoading = false) }
            }
        }
    }



    private fun holderFields(): List<UserTextFieldInputData> {
        return _uiState.value.fields
    }

    /**
     * Returns true only when hasProfile is true and the profile theme, resolved from the theme
     * config and info config for the Profile screen, sets a postSignUpDestination.
     */
    fun hasPostSignUpDestination(hasProfile: Boolean): Boolean {
        if (hasProfile) {
            val profileTheme =
                VennStyles.getTheme<AccountTheme>(
                    (vennConfig as ConfigManager).themeConfig.profileTheme,
                    (vennConfig as ConfigManager).infoConfig,
                    ScreenConfigurations.Profile
                ).theme?.postSignUpDestination != null
            if (profileTheme) {
                return true
            }
        }
        return false
    }


    /**
     * Flips the checkbox at this position in checkboxList. An index outside the list leaves every
     * checkbox unchanged.
     */
    fun toggleCheckBox(index: Int) {
        _uiState.update { currentState ->
            val updatedCheckboxes = currentState.checkboxList.mapIndexed { i, status ->
                if (i == index) status.copy(isChecked = !status.isChecked) else status
            }
            currentState.copy(checkboxList = updatedCheckboxes)
        }
    }

    /**
     * Rebuilds the checkbox list from the login or sign-up theme of this style, with every box
     * unchecked. If that theme has no checkbox list, the list is empty, and then validateSignUp
     * finds no terms checkbox and lets sign-up go ahead.
     */
    fun updateCheckBoxes(preferences: LoginPreference, style: VennStyles) {
        val checkboxList: List<CheckboxTheme>? = if (preferences == LoginPreference.Login) {
            (vennConfig as ConfigManager).themeConfig.loginTheme[style]?.checkboxListTheme
        } else {
            (vennConfig as ConfigManager).themeConfig.signupTheme[style]?.checkboxListTheme
        }

        _uiState.update { previousState ->
            previousState.copy(
                preferences = preferences,
                checkboxList = checkboxList?.map { CheckBoxStatus(false, it.type) } ?: emptyList()
            )
        }
    }

    /**
     * Sets the new value on every field with a matching purpose and marks it valid again, which
     * clears the red state left by an earlier validation. errorMessage is copied over unchanged. A
     * null purpose matches only fields whose purpose is null.
     */
    fun updateFieldValue(purpose: UserTextFieldPurpose?, value: String) {
        _uiState.update { currentState ->
            val updatedFields = currentState.userInputInfo.map { field ->
                if (field.purpose == purpose) {
                    field.copy(value = value, isValid = true)
                } else {
                    field
                }
            }
            currentState.copy(userInputInfo = updatedFields)
        }
    }

}
