/*
 * Builds an editable postal address form as a LinearLayout and converts between its fields and an
 * Address. At construction it reads shipping destinations from preferences to limit and preselect
 * the country picker, applies the editable attribute from XML, and styles the text fields from the
 * addresses theme. Choosing a country, from the picker or through setupAddress, goes through
 * setupForCountry, which stores the country code, sets field hints and visibility, and hides the
 * fields listed in the matching address rule. validate and getAddress both first blank the hidden
 * fields, then check the required fields or build the Address from the stored country code.
 */
package com.dorravex.android.feature.profile.addresses.singleAddressScreen

import addressform.CountryComparator
import android.content.Context
import com.dorravex.android.R
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.support2.ColorUtils2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.dorravex.model.config.AddressesTheme
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.Address
import com.dorravex.model.theme.basket.TextFieldTheme
import config.VennConfig
import countries.Country
import dagger.hilt.android.AndroidEntryPoint
import databinding.ViewAddressBinding
import app.extensions.getTextValue as textValue
import javax.inject.Inject
import app.di.ViewComponentImpl
import dagger.hilt.android.internal.managers.ViewComponentManager
import preferences.VennSharedPreferences
import app.coroutine.state.UserPreferences as VennSharedPreferencesImpl
import storage.PreferenceStore
import timber.log.Timber
import views.setVisible as setShown

/**
 * Address form view. The country and emirate fields take no typed input and, when editable, open
 * the country picker's dialog on click.
 */
@AndroidEntryPoint
class AddressView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    /**
     * Must stay above the second init block, because Kotlin runs initializers in declaration order
     * and that block reads vennConfig and the preferences.
     */
    init {
        // Hilt's view injection: the fields come from the application's component, before init reads them.
        (ViewComponentManager(this, false).generatedComponent() as ViewComponentImpl).appComponent.let {
            vennConfig = it.vennConfigProvider.get()
            vennSharedPreferences = it.vennSharedPreferencesProvider.get()
        }
    }

    /**
     * Inflated and attached to this view. It is declared after the injection block, so the first
     * init block cannot touch it.
     */
    private var binding = ViewAddressBinding.inflate(LayoutInflater.from(context), this, true)

    /** The emirate field, which the emirate picker's choice (AddressDialogListener) is written into. */
    val emirateField: TextInputEditText get() = binding.emirateEditText

    /**
     * Fallback for countryCode while its own value is unset. It is cleared at the end of init, so
     * afterwards an unset code reads as empty.
     */
    private var defaultCountryCode: String = ""
    /**
     * Reads never yield null, because the getter falls back to defaultCountryCode. Null or empty
     * assignments are ignored, so once a code is stored it can only be replaced by another
     * non-empty one.
     */
    private var countryCode: String? = null
        get() = field ?: defaultCountryCode
        set(value) {
            if (!value.isNullOrEmpty()) {
                field = value
            }
        }

    /**
     * Runs after binding is inflated. It configures the picker from shipping destinations, then
     * applies the XML editable flag, the single-country preset and the theme styling.
     */
    init {
        // Get allowed shipping destinations from preferences, if it contains the "international" flag, then this is set to true
        var containsInternationalShipping =
            PreferenceStore.getStringSet(getVennSharedPreferencesImplementation().getPreferences(), "shippingDestinations").contains("*")

        // Names of the shipping countries that can be parsed, sorted
        val shippingCountryNamesOrdered =
            PreferenceStore.getStringSet(getVennSharedPreferencesImplementation().getPreferences(), "shippingDestinations")
                .filter { Country.findCountry(it, true) != null }
                .mapNotNull { Country.findCountry(it, false) }
                .sortedWith(CountryComparator())
                .map { it.name }

        // The picker is restricted only when destinations list parseable countries and none of
        // them is the "*" wildcard. reduceRight joins from the end, so [A, B, C] becomes "C,B,A",
        // which reverses the sorted order.
        if (shippingCountryNamesOrdered.isNotEmpty() && !containsInternationalShipping) {
            binding.countryCodePicker.setCustomMasterCountries(
                shippingCountryNamesOrdered.reduceRight { name, acc ->
                    "$acc,$name"
                }
            )
        }

        if (vennConfig.getInfoConfig().defaultCountryAddress.isNotEmpty()) {
            // A preferred country is set only when the configured default is non-empty, the flag
            // is on and more than eight names were parsed, for example nine.
            if (vennConfig.getInfoConfig().useShippingDestinationsInCountryList && shippingCountryNamesOrdered.size > 8) {
                binding.countryCodePicker.setCountryPreference(vennConfig.getInfoConfig().defaultCountryAddress)
            }
        }

        // Every picker change rewrites the country text and re-runs setupForCountry with the
        // picker's name code.
        binding.countryCodePicker.setOnCountryChangeListener(
            CountryCodePicker.OnCountryChangeListener {
                syncCountryName()
            }
        )

        // Attrs is the attribute set defined by the designer in the XML file!
        attrs?.let {
            // Reads the editable flag from the AccountField styleable, defaulting to true when it
            // is absent. recycle sits in finally so the TypedArray is released even if
            // setIsEditable throws.
            val attributes = context.theme.obtainStyledAttributes(
                it,
                R.styleable.AccountField,
                0, 0
            )

            try {
                setIsEditable(attributes.getBoolean(R.styleable.AccountField_editable, true))
            } finally {
                attributes.recycle()
            }
        }

        // If there is only one country in shipping destinations
        if (shippingCountryNamesOrdered.size == 1) {
            // With a single destination the form is preset to it. defaultCountryCode is reset at
            // the end of init, but setupForCountry also stores the value in countryCode's own
            // field, so the preset survives.
            defaultCountryCode = shippingCountryNamesOrdered.first()
            binding.countryCodePicker.setDefaultCountryUsingNameCode(shippingCountryNamesOrdered.first())
            binding.countryEditText.setText(binding.countryCodePicker.defaultCountryName)
            setupForCountry(shippingCountryNamesOrdered.first())
        }

        // The cast to AddressesTheme? gives null, and skips all styling, only when getTheme's
        // theme is null. A theme of any other type throws here.
        val theme = VennStyles.getTheme(
            vennConfig.getThemeConfig().addressesTheme,
            vennConfig.getInfoConfig(),
            ScreenConfigurations.Addresses
        ).theme as AddressesTheme?

        theme?.textField?.enabled?.let {
            // Each of the seven layouts gets the enabled style's background color, with the first
            // argument passed to parseColorOrDefault as the fallback.
            binding.addressLine1InputLayout.setBackgroundColor(ColorUtils2.parseColorOrDefault(-16777216, it.backgroundColor))
            binding.addressLine2InputLayout.setBackgroundColor(ColorUtils2.parseColorOrDefault(-16777216, it.backgroundColor))
            binding.cityInputLayout.setBackgroundColor(ColorUtils2.parseColorOrDefault(-16777216, it.backgroundColor))
            binding.countyInputLayout.setBackgroundColor(ColorUtils2.parseColorOrDefault(-16777216, it.backgroundColor))
            binding.emirateInputLayout.setBackgroundColor(ColorUtils2.parseColorOrDefault(-16777216, it.backgroundColor))
            binding.postcodeInputLayout.setBackgroundColor(ColorUtils2.parseColorOrDefault(-16777216, it.backgroundColor))
            binding.countryInputLayout.setBackgroundColor(ColorUtils2.parseColorOrDefault(-16777216, it.backgroundColor))
            // styleField then replaces each layout's params, hint setting, text colors and border.
            styleField(binding.addressLine1InputLayout, binding.addressLine1EditText, it)
            styleField(binding.addressLine2InputLayout, binding.addressLine2EditText, it)
            styleField(binding.cityInputLayout, binding.cityEditText, it)
            styleField(binding.countyInputLayout, binding.countyEditText, it)
            styleField(binding.emirateInputLayout, binding.emirateEditText, it)
            styleField(binding.postcodeInputLayout, binding.postcodeEditText, it)
            styleField(binding.countryInputLayout, binding.countryEditText, it)
        }

        // From here on, an unset countryCode reads as empty rather than as the single shipping
        // country.
        defaultCountryCode = ""
    }

    /**
     * Only the listed edit texts are enabled or disabled. Setting keyListener to null on the
     * country and emirate fields blocks typing in both modes, so when editable, a click that opens
     * the picker dialog is their only input path.
     */
    private fun setIsEditable(isAddressEditable: Boolean) {
        binding.addressLine1EditText.isEnabled = isAddressEditable
        binding.addressLine2EditText.isEnabled = isAddressEditable
        binding.cityEditText.isEnabled = isAddressEditable
        binding.countryEditText.isEnabled = isAddressEditable
        binding.postcodeEditText.isEnabled = isAddressEditable
        binding.countryEditText.isEnabled = isAddressEditable
        binding.emirateEditText.isEnabled = isAddressEditable
        binding.countryEditText.keyListener = null
        binding.emirateEditText.keyListener = null
        if (isAddressEditable) {
            binding.countryEditText.setOnClickListener { binding.countryCodePicker.launchCountrySelectionDialog() }
            binding.emirateEditText.setOnClickListener { binding.countryCodePicker.launchCountrySelectionDialog() }
        } else {
            binding.countryEditText.setOnClickListener(null)
            binding.emirateEditText.setOnClickListener(null)
        }
    }

    /**
     * Called by the picker's change listener. The shown text is the country name, while
     * setupForCountry receives the name code.
     */
    private fun syncCountryName() {
        binding.countryEditText.setText(
            binding.countryCodePicker.selectedCountryName
        )
        setupForCountry(binding.countryCodePicker.selectedCountryNameCode)
    }

    private fun setupForCountry(countryCode: String) {
        // countryCode's getter never returns null, so this block runs unless the argument is empty
        // while a code is already stored. For example, "" after "GB" leaves the form unchanged,
        // but "" before any code still resets hints and visibility.
        if (this.countryCode.isNullOrEmpty() || countryCode.isNotEmpty()) {
            this.countryCode = countryCode
            // Set the hint of the country field based on the country
            var fieldHint = when (countryCode) {
                "GB" -> {
                    resources.getString(R.string.profile_addresses_address_line_hint_for_uk)
                }

                "US" -> {
                    resources.getString(R.string.profile_addresses_address_line_hint_for_us)
                }

                else -> resources.getString(R.string.profile_addresses_address_line_hint_for_us)
            }

            // fieldHint is the UK string only for "GB". Any other code, including an empty one,
            // falls to the US string, and the result is written to the country layout's hint.
            binding.countryInputLayout.hint = fieldHint

            // Show address lines and city
            binding.addressLine1InputLayout.visibility = VISIBLE
            binding.addressLine2InputLayout.visibility = VISIBLE
            binding.cityInputLayout.visibility = VISIBLE

            // Only for UAE, show emirates field
            val isUae = this.countryCode == "AE"
            // isUae reads the stored code, which after the setter equals the argument unless the
            // argument was empty.
            binding.emirateInputLayout.setShown(isUae)
            binding.countryInputLayout.setShown(!isUae)

            // Always show postcode
            binding.postcodeInputLayout.visibility = VISIBLE

            // Always show country
            binding.countryInputLayout.visibility = VISIBLE

            // Hidden fields are looked up with the exact code first, falling back to the
            // "default" rule as validation does.
            (vennConfig.getInfoConfig().addressRules.find { countryRule -> countryRule.countryCode == countryCode }
                ?: vennConfig.getInfoConfig().addressRules.find { countryRule -> countryRule.countryCode == "default" })
                ?.hiddenFields?.forEach { field ->
                    getLayoutForField(field)?.visibility = View.GONE
                }
        }
    }

    /**
     * Clear any hidden fields
     */
    fun clearHiddenFields() {
        (vennConfig.getInfoConfig().addressRules.find { countryRule -> countryRule.countryCode == this.countryCode }
            ?: vennConfig.getInfoConfig().addressRules.find { countryRule -> countryRule.countryCode == "default" })
            ?.hiddenFields?.forEach { field ->
                getLayoutForField(field)?.editText?.setText("")
            }
    }

    /**
     * Maps a rule's field name to its layout, so the same rules drive visibility, clearing and
     * validation. Unknown names return null, and callers skip them through safe calls.
     */
    fun getLayoutForField(field: String) = when (field) {
        "addressLine1" -> binding.addressLine1InputLayout
        "addressLine2" -> binding.addressLine2InputLayout
        "city" -> binding.cityInputLayout
        "country" -> binding.countryInputLayout
        "province" -> {
            // "province" maps to the emirate field for "AE" and to the county field everywhere
            // else, matching how getAddress and setupAddress store it.
            if (countryCode == "AE") {
                binding.emirateInputLayout
            } else {
                binding.countyInputLayout
            }
        }

        "postcode" -> binding.postcodeInputLayout
        else -> null
    }

    /**
     * Blanks hidden fields and clears old errors before checking. The required list comes from the
     * rule for the stored code, else the "default" rule, else addressLine1 and country when
     * neither rule nor its list exists.
     */
    fun validate(): Boolean {
        clearHiddenFields()

        binding.addressLine1InputLayout.error = null
        binding.addressLine2InputLayout.error = null
        binding.cityInputLayout.error = null
        binding.countryInputLayout.error = null
        binding.postcodeInputLayout.error = null
        binding.countryInputLayout.error = null
        binding.emirateInputLayout.error = null

        val countryRules =
            (
                vennConfig.getInfoConfig().addressRules
                    .find { countryRule -> countryRule.countryCode == countryCode }
                    ?: vennConfig.getInfoConfig().addressRules.find {
                            countryRule ->
                        countryRule.countryCode == "default"
                    }
                )?.requiredFields ?: listOf("addressLine1", "country")

        var isValid = true
        // Every required field is checked without stopping at the first failure, so each empty one
        // shows its error, and isValid only moves from true to false. For example, with rules
        // [addressLine1, city] and city empty, city gets its error and the result is false. A name
        // with no layout or edit text gives a null value and leaves isValid unchanged.
        countryRules.forEach { el ->
            var layout = getLayoutForField(el)
            var value = layout?.editText?.text?.toString()
            isValid = if (value != null) {
                if (value.isEmpty()) {
                    layout?.error = context.getString(R.string.generic_required_input)
                    false
                } else {
                    isValid
                }
            } else {
                isValid
            }
        }

        return isValid
    }

    /**
     * Hidden fields are blanked first, so their values come back empty. province is read from the
     * emirate field for "AE" and from the county field otherwise. zip drops spaces, so "SW1A 1AA"
     * becomes "SW1A1AA", and countryCode is the getter's value, which is empty when none was set.
     */
    fun getAddress(): Address {
        clearHiddenFields()

        return Address(
            addressLine1 = binding.addressLine1EditText.textValue(),
            addressLine2 = binding.addressLine2EditText.textValue(),
            city = binding.cityEditText.textValue(),
            province = if (countryCode == "AE") {
                binding.emirateEditText.textValue()
            } else {
                binding.countyEditText.textValue()
            },
            zip = binding.postcodeEditText.textValue().replace(" ", ""),
            countryCode = countryCode,
            transientCountryName = binding.countryEditText.text.toString()
        )
    }

    /**
     * The country is applied before province is placed, so the "AE" check below sees the new code.
     * Without a code in the address, the configured default country is used if non-empty;
     * otherwise the stored code is kept.
     */
    fun setupAddress(address: Address) {
        // The whole address is written to the log at info level through its string form.
        Timber.i("Setting address $address")

        binding.addressLine1EditText.setText(address.addressLine1)
        binding.addressLine2EditText.setText(address.addressLine2)
        binding.cityEditText.setText(address.city)
        binding.postcodeEditText.setText(address.zip)
        if (!address.countryCode.isNullOrEmpty()) {
            binding.countryCodePicker.setDefaultCountryUsingNameCode(address.countryCode)
            binding.countryEditText.setText(binding.countryCodePicker.defaultCountryName)
            setupForCountry(address.countryCode.orEmpty())
        } else {
            if (vennConfig.getInfoConfig().defaultCountryAddress.isNotEmpty()) {
                binding.countryCodePicker.setDefaultCountryUsingNameCode(vennConfig.getInfoConfig().defaultCountryAddress)
                binding.countryEditText.setText(binding.countryCodePicker.defaultCountryName)
                setupForCountry(vennConfig.getInfoConfig().defaultCountryAddress)
            }
        }

        if (countryCode == "AE") {
            binding.emirateEditText.setText(address.province)
        } else {
            // Outside "AE" the province goes into the county field; the country field keeps the
            // country name set just above.
            binding.countyEditText.setText(address.province)
        }
    }

    /**
     * A plain cast, which throws ClassCastException if the injected preferences are some other
     * implementation.
     */
    private fun getVennSharedPreferencesImplementation(): VennSharedPreferencesImpl {
        return vennSharedPreferences as VennSharedPreferencesImpl
    }

    companion object Helpers {
        /**
         * Applies a TextFieldTheme to one field. The field gets full width with a 24 pixel top
         * margin, no floating hint, a FIT_XY start icon, text and hint colors, a text size, and
         * finally the border.
         */
        @JvmStatic
        fun styleField(layout: TextInputLayout, editText: TextInputEditText, theme: TextFieldTheme) {
            layout.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 24, 0, 0)
            }

            layout.isHintEnabled = false

            layout.setStartIconScaleType(ImageView.ScaleType.FIT_XY)

            // Does nothing unless borderStyle is set. All four state entries get the same color,
            // so the stroke looks the same whether the field is focused or not.
            fun border() {
                theme.borderStyle?.let {
                    val colors = intArrayOf(
                        theme.borderStyle?.color?.let { color -> ColorUtils2.parseColorOrDefault(-16777216, color) } ?: Color.parseColor(it.color),
                        theme.borderStyle?.color?.let { color -> ColorUtils2.parseColorOrDefault(-16777216, color) } ?: Color.parseColor(it.color),
                        theme.borderStyle?.color?.let { color -> ColorUtils2.parseColorOrDefault(-16777216, color) } ?: Color.parseColor(it.color),
                        theme.borderStyle?.color?.let { color -> ColorUtils2.parseColorOrDefault(-16777216, color) } ?: Color.parseColor(it.color)
                    )

                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_focused),
                        intArrayOf(-android.R.attr.state_focused),
                        intArrayOf(android.R.attr.state_enabled),
                        intArrayOf(-android.R.attr.state_enabled)
                    )

                    val myList = ColorStateList(states, colors)
                    layout.boxStrokeWidth = it.width
                    layout.setBoxStrokeColorStateList(
                        myList
                    )

                    // Every corner gets three times the theme radius, so 4 becomes 12. The four
                    // radii are equal, so their order does not matter.
                    val bigCorner = it.cornerRadius * 3f

                    val tlCorner: Float = bigCorner
                    val trCorner: Float = bigCorner
                    val blCorner: Float = bigCorner
                    val brCorner: Float = bigCorner

                    // Now deal with rtl, and apply
                    layout.setBoxCornerRadii(tlCorner, trCorner, blCorner, brCorner)
                }
            }

            val textColor = theme.textStyle
            editText.setTextColor(ColorUtils2.parseColorOrDefault(-16777216, textColor?.textColor))
            // Falls back to 12 when no font size is set. TextView.setTextSize(float) takes scaled
            // pixels.
            editText.setTextSize(textColor?.fontSize?.toFloat() ?: 12f)
            // The hint uses the same color as the entered text.
            editText.setHintTextColor(ColorUtils2.parseColorOrDefault(-16777216, textColor?.textColor))
            border()
        }
    }
}
