/*
 * Shows a phone-number input made of a country code picker and a text field, and preselects the
 * picker's country as the view is built. The init block inflates the layout and tints the field
 * border from the account-details theme. It then picks a country from the configured default
 * address, else from stored shipping destinations, else from the phone region or "us". Finally it
 * links the field to the picker and prefills the customer's saved number through setupPhoneNumber.
 * Callers read phoneNumber and validateNumber, both of which accept an empty field as a blank
 * answer.
 */
package com.dorravex.android.feature.profile.accountdetails.views

import android.content.Context
import android.graphics.Color
import com.dorravex.android.R
import android.util.AttributeSet
import android.view.LayoutInflater
import app.support2.ColorUtils2
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountDetailsTheme
import config.VennConfig
import countries.Country
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PhoneInputBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import locale.LocaleDataStore
import app.profile.account.BaseProductView
import phoneinput.PhoneTextWatcher
import com.google.i18n.phonenumbers.PhoneNumberUtil
import preferences.VennSharedPreferences
import storage.PreferenceStore
import timber.log.Timber

/**
 * The injected config and preferences are read inside the init block, so they must already be set
 * when it runs; otherwise the lateinit access throws.
 */
@AndroidEntryPoint
class PhoneNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    internal val listener: () -> Unit = {}
) : BaseProductView(
    context,
    attrs,
) {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    @Inject
    lateinit var localeDataStore: LocaleDataStore

    private val enabled = true
    private val binding: PhoneInputBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_phone_number, this, false)
        addView(view)

        binding = PhoneInputBinding.bind(view)
        // Without a configured phone region, fall back to the stored locale country
        var storeCountry = vennConfig.infoConfig.defaultPhoneRegion
        if (storeCountry == null) {
            // runBlocking waits on the calling thread for the first emitted country code; an empty
            // flow yields null.
            storeCountry = runBlocking {
                localeDataStore.getCountryCodeFlow().firstOrNull()
            }
        }
        // The nullable cast lets a missing theme through as null, but a theme of another type
        // would throw ClassCastException.
        val theme = VennStyles.getTheme(
            vennConfig.themeConfig.accountDetailsTheme,
            vennConfig.infoConfig,
            ScreenConfigurations.AccountDetails
        ).theme as AccountDetailsTheme?
        if (theme != null) {
            // Uses the enabled text-field border colour, or the black hex string when any link in
            // the chain is null.
            val textColor =
                theme.textFieldTheme?.enabled?.borderStyle?.color
                    ?: "#000000"

            val color = ColorUtils2.parseColorOrDefault(
                Color.BLACK,
                textColor
            )
            binding.phoneInputLayout.boxStrokeColor = color
        }

        binding.countryCodePicker.setDialogKeyboardAutoPopup(false)
        binding.countryCodePicker.setSearchAllowed(false)

        // A non-empty default address sets all three picker values and skips the
        // shipping-destination lookup entirely.
        if (vennConfig.infoConfig.defaultCountryAddress.isNotEmpty())
            binding.countryCodePicker.apply {
                setCountryPreference(
                    vennConfig.infoConfig.defaultCountryAddress
                )
                setDefaultCountryUsingNameCode(
                    vennConfig.infoConfig.defaultCountryAddress
                )
                setCountryForNameCode(vennConfig.infoConfig.defaultCountryAddress)
            }
        else {
            val flowCountryCodes =
                PreferenceStore.readList(vennSharedPreferences.preferences, "shippingDestinations")

            // Keeps only the stored codes that Country.findCountry resolves with true; the rest
            // are dropped.
            val validCodes =
                flowCountryCodes.filter {
                    Country.findCountry(it, true) != null
                }

            val shipDestinations =
                validCodes
                    .map { Country.findCountry(it, false) }
                    .sortedBy { it?.name }

            // The comparisons below use each Country's name, lowercased in the device locale, not
            // the raw stored code.
            val shipDestinationCodes =
                shipDestinations
                    .map { it?.name!!.lowercase(Locale.getDefault()) }

            // When us is present, the picker is set here and then set to us again below, because
            // us heads the preference chain.
            if (shipDestinationCodes.contains("us")) {
                binding.countryCodePicker.setCountryPreference("us")
                binding.countryCodePicker.setDefaultCountryUsingNameCode("us")
                binding.countryCodePicker.setCountryForNameCode("us")
            }

            // Preferred order: us, gb, ae, then the first shipping destination
            val defaultCountry = shipDestinationCodes.find { it == "us" }
                ?: shipDestinationCodes.find { it == "gb" }
                ?: shipDestinationCodes.find { it == "ae" }
                ?: shipDestinationCodes.firstOrNull()
            // Example: for names gb and ae, defaultCountry is gb. For an empty list it is null, so
            // the configured phone region or us is used instead.
            if (defaultCountry != null) {
                binding.countryCodePicker.setCountryPreference(defaultCountry)
                binding.countryCodePicker.setDefaultCountryUsingNameCode(defaultCountry)
                binding.countryCodePicker.setCountryForNameCode(defaultCountry)
            } else if (vennConfig.infoConfig.defaultPhoneRegion != null) {
                binding.countryCodePicker.setCountryPreference(storeCountry)
                binding.countryCodePicker.setDefaultCountryUsingNameCode(storeCountry)
                binding.countryCodePicker.setCountryForNameCode(storeCountry)
            } else {
                binding.countryCodePicker.setCountryPreference("us")
                binding.countryCodePicker.setDefaultCountryUsingNameCode("us")
                binding.countryCodePicker.setCountryForNameCode("us")
            }
        }

        if (!enabled) {
            binding.countryCodePicker.setCcpClickable(false)
            binding.phoneEditText.isEnabled = false
        }

        binding.phoneEditText.addTextChangedListener(PhoneTextWatcher(this, 0))

        // Registering the field lets the picker read its digits, which phoneNumber and
        // validateNumber both depend on.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneEditText)

        if (vennSharedPreferences.customer?.phoneNumber != null && vennSharedPreferences.customer?.phoneNumber?.isNotEmpty() == true) {
            vennSharedPreferences.customer?.phoneNumber?.let { setupPhoneNumber(it) }
        }
    }

    // Example: with digits 2071838750 typed and GB selected, the picker returns +442071838750.
    val phoneNumber: String
        get() {
            return if (binding.phoneEditText.text.toString().isEmpty()) ""
            else binding.countryCodePicker.fullNumberWithPlus
        }

    /** True when no number is typed or the typed number is valid for the selected country. */
    fun validateNumber(): Boolean =
        binding.phoneEditText.text.toString().isEmpty() || binding.countryCodePicker.isValidFullNumber

    fun setupPhoneNumber(phoneNumberString: String) {
        Timber.i("Setting phone number $phoneNumberString")
        try {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            // With a null default region, only strings that start with + and a country code can
            // parse. Any other string throws, is logged at 175, and leaves the field unchanged.
            val phoneNumberObj = phoneNumberUtil.parse(phoneNumberString, null)
            if (phoneNumberUtil.isValidNumber(phoneNumberObj)) {
                // Example: a valid +44 number has country code 44, which maps to region GB. Its
                // national digits go into the field, and GB is selected in the picker.
                val countryCode = phoneNumberUtil.getRegionCodeForCountryCode(phoneNumberObj.countryCode)
                binding.phoneEditText.setText(phoneNumberObj.nationalNumber.toString())
                binding.countryCodePicker.setCountryForNameCode(countryCode)
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}

// view_phone_number's views in PhoneInputBinding's variant 1 (the binding's named getters are variant 3's).
private val PhoneInputBinding.countryCodePicker: CountryCodePicker get() = firstView as CountryCodePicker
/**
 * Each accessor casts the binding's positional view, so a layout with a different view type there
 * throws ClassCastException.
 */
private val PhoneInputBinding.phoneEditText: TextInputEditText get() = secondView as TextInputEditText
private val PhoneInputBinding.phoneInputLayout: TextInputLayout get() = thirdView as TextInputLayout
