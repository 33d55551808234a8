package com.dorravex.android.feature.profile.accountdetails.views

import android.content.Context
import android.graphics.Color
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
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import locale.LocaleDataStore
import app.profile.account.BaseProductView
import phoneinput.PhoneTextWatcher
import phonenumbers.PhoneNumberUtil
import preferences.VennSharedPreferences
import storage.getStringList
import timber.log.Timber

@AndroidEntryPoint
class PhoneNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    private val listener: () -> Unit = {}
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
            // Blocks the constructing thread until the locale flow emits its first value or
            // completes; an empty flow leaves storeCountry null.
            storeCountry = runBlocking {
                localeDataStore.getCountryCodeFlow().firstOrNull()
            }
        }
        val theme = VennStyles.getTheme(
            vennConfig.themeConfig.accountDetailsTheme,
            vennConfig.infoConfig,
            ScreenConfigurations.AccountDetails
        ).theme as AccountDetailsTheme?
        if (theme != null) {
            val textColor =
                theme.textFieldTheme?.enabled?.borderStyle?.color
                    ?: "#000000"

            // An unparsable color string falls back to black.
            val color = ColorUtils2.parseColorOrDefault(
                Color.BLACK,
                textColor
            )
            binding.inputLayout.boxStrokeColor = color
        }

        binding.formContainer.setDialogKeyboardAutoPopup(false)
        binding.formContainer.setSearchAllowed(false)

        // A configured address country takes priority over the stored shipping destinations.
        if (vennConfig.infoConfig.defaultCountryAddress.isNotEmpty())
            binding.formContainer.apply {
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
                vennSharedPreferences.preferences.getStringList("shippingDestinations")

            // Codes the lookup does not recognise are dropped before mapping.
            val validCodes =
                flowCountryCodes.filter {
                    Country.findCountry(it, true) != null
                }

            val shipDestinations =
                validCodes
                    .map { Country.findCountry(it, false) }
                    .sortedBy { it?.name }

            val shipDestinationCodes =
                shipDestinations
                    .map { it?.name!!.lowercase(Locale.getDefault()) }

            if (shipDestinationCodes.contains("us")) {
                binding.formContainer.setCountryPreference("us")
                binding.formContainer.setDefaultCountryUsingNameCode("us")
                binding.formContainer.setCountryForNameCode("us")
            }

            // Preferred order: us, gb, ae, then the first shipping destination
            val defaultCountry = shipDestinationCodes.find { it == "us" }
                ?: shipDestinationCodes.find { it == "gb" }
                ?: shipDestinationCodes.find { it == "ae" }
                ?: shipDestinationCodes.firstOrNull()
            if (defaultCountry != null) {
                binding.formContainer.setCountryPreference(defaultCountry)
                binding.formContainer.setDefaultCountryUsingNameCode(defaultCountry)
                binding.formContainer.setCountryForNameCode(defaultCountry)
            } else if (vennConfig.infoConfig.defaultPhoneRegion != null) {
                // Reached only when defaultPhoneRegion is set, so storeCountry holds that
                // configured region here.
                binding.formContainer.setCountryPreference(storeCountry)
                binding.formContainer.setDefaultCountryUsingNameCode(storeCountry)
                binding.formContainer.setCountryForNameCode(storeCountry)
            } else {
                binding.formContainer.setCountryPreference("us")
                binding.formContainer.setDefaultCountryUsingNameCode("us")
                binding.formContainer.setCountryForNameCode("us")
            }
        }

        if (!enabled) {
            binding.formContainer.setCcpClickable(false)
            binding.countryPicker.isEnabled = false
        }

        binding.countryPicker.addTextChangedListener(PhoneTextWatcher(this, 0))

        // Links the typed digits to the picker so fullNumberWithPlus joins the selected country
        // code with them.
        binding.formContainer.setEditText_registeredCarrierNumber(binding.countryPicker)

        // Prefills only when the stored customer has a non-empty phone number.
        if (vennSharedPreferences.customer?.phoneNumber != null && vennSharedPreferences.customer?.phoneNumber?.isNotEmpty() == true) {
            vennSharedPreferences.customer?.phoneNumber?.let { setupPhoneNumber(it) }
        }
    }

    val phoneNumber: String
        get() {
            // An empty field yields "" rather than a bare country code.
            return if (binding.countryPicker.text.toString().isEmpty()) ""
            else binding.formContainer.fullNumberWithPlus
        }

    fun setupPhoneNumber(phoneNumberString: String) {
        Timber.i("Setting phone number $phoneNumberString")
        try {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            // With no default region, parse only accepts numbers in international form with a
            // leading "+"; anything else throws and lands in the catch below.
            val phoneNumberObj = phoneNumberUtil.parse(phoneNumberString, null)
            // An invalid number leaves the field and the selected country as they were.
            if (phoneNumberUtil.isValidNumber(phoneNumberObj)) {
                // For example "+1 2025550123" gives country code 1, region "US" and national
                // number 2025550123, so the picker shows the digits and the flag follows the code.
                val countryCode = phoneNumberUtil.getRegionCodeForCountryCode(phoneNumberObj.countryCode)
                binding.countryPicker.setText(phoneNumberObj.nationalNumber.toString())
                binding.formContainer.setCountryForNameCode(countryCode)
            }
        } catch (e: Exception) {
            // Parse failures are only logged; the view keeps the country chosen during init.
            Timber.d(e)
        }
    }
}
