/*
 * Works out which currency and country apply to prices, and reads product, variation and wholesale
 * prices for that choice. resolveCurrencyState reads the stored country, the stored currency and
 * the InfoConfig pricing options, and keeps one of three CurrencyState kinds in currencyState.
 * getHighestPrice, getCompareAtPrice and getPrice choose their lookup by that kind, so
 * resolveCurrencyState must run before them. The one exception is getPrice with a null state.
 * updateCurrencyForCountry writes a country's currency and language into the preferences and the
 * locale store, then resolves the state again so later price reads use the new selection.
 */
package app.pricing

import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.ProductVariationConfig
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.InternationalPricingOption
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.settings.SettingsLayout
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.runBlocking
import app.coroutine.state.UserPreferences
import locale.LocaleDataStore
import app.di.LocaleResolver
import preferences.VennSharedPreferences
import state.CurrencyState
import currency.ForeignCurrencyState
import currency.SelectedCurrencyState
import currency.DefaultCurrencyState
import currency.PriceCurrencyHandler

/**
 * Several methods cast vennSharedPreferences to UserPreferences, so the instance passed in must be
 * a UserPreferences, or those calls throw ClassCastException.
 */
class PriceCalculator(
    private val currencyUtils: PriceFormatter,
    private val vennSharedPreferences: VennSharedPreferences,
    val localeProvider: LocaleResolver,
    private val localeDataStore: LocaleDataStore
) : PriceCurrencyHandler {

    /**
     * Only resolveCurrencyState assigns this, and updateCurrencyForCountry reaches it through that
     * call; reading it before the first assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var currencyState: CurrencyState

    /**
     * The simple-setup branch is taken only when there is no default international option, the
     * international option list is empty and no markets are configured. A config with markets but
     * no international options falls through to the international branch below.
     */
    suspend fun resolveCurrencyState(config: InfoConfig) {
        val selectedCountry = localeDataStore.readSelectedCountry()

        // Check if we have default international pricing config
        if (config.defaultInternationalPricingOptions == null && config.internationalPricingOptions.isEmpty()) {
            // Check if we have a simple currency setup
            if (config.marketsConfig.isNullOrEmpty()) {
                // A store-wide currency code exists, so the state is Selected with the stored
                // selection or that code, and with the country "UK" when no country is stored.
                if (!config.currencyCode.isNullOrEmpty()) {
                    // Check if we have stored global currency selection
                    val storedCurrencyCode =
                        (vennSharedPreferences as UserPreferences).currencyCodeSelected
                    // A blank stored code counts as unset here, so a stored "" with a config code
                    // "EUR" gives "EUR".
                    val finalCurrencyCode = if (storedCurrencyCode.isNullOrBlank()) {
                        config.currencyCode
                    } else {
                        vennSharedPreferences.currencyCodeSelected
                    }
                    currencyState = SelectedCurrencyState(
                        InternationalPricingOption(
                            countryCode = selectedCountry ?: "UK",
                            currencyCode = finalCurrencyCode
                        )
                    )
                } else {
                    // Without any currency code the state falls back to the fixed pair "UK"/"GBP".
                    currencyState = DefaultCurrencyState(
                        InternationalPricingOption(
                            countryCode = "UK",
                            currencyCode = "GBP"
                        )
                    )
                }
                // The return stops the international branch below from overwriting the state just
                // set.
                return
            }
        }

        // International pricing or markets are configured
        currencyState = if (config.defaultInternationalPricingOptions?.countryCode == selectedCountry &&
            (!selectedCountry.isNullOrBlank())
        ) {
            // The state is Selected only when a non-blank stored country equals the default
            // option's country. For example, a default of FR/EUR with a stored "FR" gives
            // SelectedCurrencyState(FR, EUR). Every other case, including a null default option,
            // gives a Foreign state.
            SelectedCurrencyState(
                InternationalPricingOption(
                    countryCode = config.defaultInternationalPricingOptions!!.countryCode,
                    currencyCode = config.defaultInternationalPricingOptions!!.currencyCode
                )
            )
        } else {
            // Get stored currency from the vennSharedPreferences
            val storedCurrencyCode =
                (vennSharedPreferences as UserPreferences).currencyCodeSelected
                // Find currency code for selected country if not stored
            val currencyCode = if (storedCurrencyCode != null) {
                // Unlike the blank check above, any non-null stored code is used here, including
                // an empty one, even if it belongs to another country.
                storedCurrencyCode
            } else {
                // Needs an exact country match; with no match, or no stored country, the currency
                // code stays null.
                val option = config.internationalPricingOptions.find {
                    it.countryCode == selectedCountry
                }
                option?.currencyCode
            }

            // Both the country and the currency in this Foreign state may be null.
            ForeignCurrencyState(
                InternationalPricingOption(
                    countryCode = selectedCountry,
                    currencyCode = currencyCode
                )
            )
        }
    }

    override fun getHighestPrice(infoConfig: InfoConfig, product: Product?): BigDecimal {
        val currencyCode = currencyUtils.resolveCurrencyCode(infoConfig)

        return when {
            // Default state: the price of the product's highest-priced variation, parsed from
            // getVariationPrice's string. A null product or a null highest variation gives ZERO.
            currencyState is DefaultCurrencyState -> {
                val basePrice = product?.highestPricedVariation?.let { variation ->
                    getVariationPrice(
                        variation,
                        infoConfig,
                        product,
                        currencyUtils
                    )
                }
                basePrice?.let { BigDecimal(it) } ?: BigDecimal.ZERO
            }

            currencyState is ForeignCurrencyState -> {
                // runBlocking holds the calling thread until the locale store read finishes; an
                // empty or missing country becomes "UK".
                val preference = runBlocking { getPreferredCountryCode(infoConfig) }
                // First try to find highest price from variations
                var foreignPrice: Double? = null

                if (product != null) {
                    // Keeps only the variations that have an international entry matching both the
                    // resolved currency and the preferred country.
                    val internationalVariations = product.variations
                        ?.filter { variation ->
                            variation.internationalPricing.any { price ->
                                price.currencyCode ==
                                        currencyCode &&
                                        price.countryCode ==
                                        preference
                            }

                        }

                    // Takes compareAtPrice, not price, from each matching entry, and mapNotNull
                    // drops null values. Compare-at values of 40.0, null and 55.5 give a highest
                    // price of 55.5.
                    val variationPrices = internationalVariations?.mapNotNull { variation ->
                        variation.internationalPricing.find { price ->
                            price.currencyCode ==
                                    currencyCode && price.countryCode ==
                                    preference
                        }?.compareAtPrice

                    }

                    // Get the highest price from variations
                    variationPrices?.let { prices ->
                        if (prices.isNotEmpty()) {
                            val maxPrice = prices.map { it }.maxOrNull()
                            if (maxPrice != null) {
                                foreignPrice = maxPrice
                            }
                        }
                    }
                }

                // If no highest price found from variations, fall back to default price
                val finalPrice = foreignPrice ?: run {
                    // No variation value found: use the product-level entry matching both codes,
                    // else the first product entry whatever its currency or country. No entry, or
                    // a null compare-at, gives 0.0.
                    val defaultPriceObject = product?.internationalPricing
                        ?.find { price ->
                            price.currencyCode ==
                                    currencyCode && price.countryCode ==
                                    preference
                        }
                        ?: product?.internationalPricing?.firstOrNull()
                    val defaultPrice = defaultPriceObject?.compareAtPrice
                    defaultPrice ?: 0.0
                }
                // Going through toString keeps the Double's short decimal form, so 19.99 becomes
                // 19.99 and not its exact binary expansion.
                BigDecimal(finalPrice.toString())
            }

            else -> {
                // Selected and any other state kind are priced the same way as the Default state.
                val basePrice = product?.highestPricedVariation?.let { variation ->
                    getVariationPrice(
                        variation,
                        infoConfig,
                        product,
                        currencyUtils
                    )
                }
                basePrice?.let { BigDecimal(it) } ?: BigDecimal.ZERO
            }
        }
    }


    /**
     * Lookup order: wholesale compare-at, then the variation's originalPrices in the resolved
     * currency, then originalPrice, then 0.0.
     */
    override fun getVariationCompareAtPrice(
        config: InfoConfig, product: Product?, defaultVariation: ProductVariationConfig?
    ): Double {
        val currencyCode = currencyUtils.resolveCurrencyCode(config)

        // First check if user is wholesale customer
        val isWholesale = isWholesaleCustomer(config)

        // 1. Try wholesale compare_at_price if user is wholesale customer
        val wholesalePrice = if (isWholesale && product?.wholesalePricing != null) {
            // A wholesale entry must match both the variation id and the currency of its
            // compare-at price.
            product.wholesalePricing
                ?.find { it.variationId == defaultVariation?.variationId && it.compareAtPrice?.currencyCode == currencyCode }
                ?.compareAtPrice
        } else null


        // 2. Try original_prices compare_at_price
        val originalCompareAtPrice = wholesalePrice ?: defaultVariation?.originalPrices
            ?.find { it.currencyCode == currencyCode }

        // 3. Fall back to originalPrice
        return if (originalCompareAtPrice != null) {
            // A matching entry whose amount is null gives 0.0; it does not fall through to
            // originalPrice.
            originalCompareAtPrice.amount ?: 0.0
        } else {
            defaultVariation?.originalPrice ?: 0.0
        }
    }

    /**
     * Same lookup order as getVariationCompareAtPrice, but matches wholesale entries by the
     * state's id and reads the state's own original prices.
     */
    override fun getStateCompareAtPrice(
        product: Product?, config: InfoConfig, state: ProductVariationState?
    ): Double {
        val currencyCode = currencyUtils.resolveCurrencyCode(config)

        // First check if user is wholesale customer
        val isWholesale = isWholesaleCustomer(config)

        // 1. Try wholesale compare_at_price if user is wholesale customer
        val wholesalePrice = if (isWholesale && product?.wholesalePricing != null) {
            product.wholesalePricing
                ?.find { it.variationId == state?.id && it.compareAtPrice?.currencyCode == currencyCode }
                ?.compareAtPrice
        } else null

        // 2. Try original_prices compare_at_price
        val originalCompareAtPrice = wholesalePrice ?: state?.originalPrices
            ?.find { it.currencyCode == currencyCode }

        // 3. Fall back to originalPrice
        return if (originalCompareAtPrice != null) {
            originalCompareAtPrice.amount ?: 0.0
        } else {
            state?.originalPrice ?: 0.0
        }
    }

    override fun getStatePrice(
        product: Product?, config: InfoConfig, state: ProductVariationState?
    ): Double {
        val currencyCode = currencyUtils.resolveCurrencyCode(config)
        // Blocks on the locale store read; the country falls back to "UK" as in
        // getPreferredCountryCode.
        val preExistingCode = runBlocking { getPreferredCountryCode(config) }

        // First try to get price from state prices
        if (state != null) {
            // 1. Try international pricing from state
            val statePrice = state.internationalPricing.find {
                // Prefers the entry matching both codes, else takes the state's first entry in any
                // currency.
                it.currencyCode == currencyCode && it.countryCode == preExistingCode
            } ?: state.internationalPricing.firstOrNull()

            // Returns only a non-null price. A chosen entry without a price drops to the default
            // variation even though a state was given.
            statePrice?.price?.let { return it }

            // 2. Fall back to product default variation
            val defaultVariation = product?.defaultVariation
            if (defaultVariation != null) {
                // getVariationPrice returns a string, so it is converted back to Double here.
                return getVariationPrice(defaultVariation, config, product, currencyUtils).toDouble()
            }
            return 0.0
        }

        // 3. No state provided: try product international pricing, then default variation
        val defaultPrice =
            product?.internationalPricing?.find { it.currencyCode == currencyCode && it.countryCode == preExistingCode }
                ?: product?.internationalPricing?.firstOrNull()

        // Same order as the state branch: product entry for both codes, first product entry,
        // default variation, 0.0.
        defaultPrice?.price?.let { return it }
        val defaultVariation = product?.defaultVariation
        if (defaultVariation != null) {
            return getVariationPrice(defaultVariation, config, product, currencyUtils).toDouble()
        }

        return 0.0
    }

    /**
     * Uses the currencyUtils passed in, not the field, to resolve the currency. Wholesale
     * customers look only at wholesalePricing. If nothing matches, the result is variation.price,
     * never a regular prices entry: a wholesale customer with no wholesale row for EUR gets
     * variation.price as text, for example "25.0".
     */
    fun getVariationPrice(
        variation: ProductVariationConfig,
        config: InfoConfig,
        product: Product?,
        currencyUtils: PriceFormatter
    ): String {
        val currencyCode = currencyUtils.resolveCurrencyCode(config)
        val isWholesale = isWholesaleCustomer(config)

        val price = if (isWholesale) {
            // If customer is wholesale, look for price in wholesalePricing
            product?.wholesalePricing?.find { wholesale ->
                wholesale.variationId == variation.variationId && wholesale.price?.currencyCode == currencyCode
            }?.price
        } else {
            // If not wholesale, get price from variation's prices
            variation.prices?.find { it.currencyCode == currencyCode }
        }

        // Return price amount or fallback to main price
        return (price?.amount ?: variation.price).toString()
    }

    /**
     * A variation is looked up only when both the state id and the product are present; otherwise
     * it stays null.
     */
    override fun getCompareAtPrice(product: Product?, infoConfig: InfoConfig, state: ProductVariationState?): BigDecimal {
        val variation = if (state?.id != null && product != null) {
            product.getProductVariationConfigById(state.id!!)
        } else {
            null
        }
        return when (currencyState) {
            is DefaultCurrencyState -> {
                // Default state: the state-level compare-at chain of getStateCompareAtPrice.
                val defaultCompareAtPrice = getStateCompareAtPrice(product, infoConfig, state)
                val price = defaultCompareAtPrice.toString()
                BigDecimal(price)
            }

            is ForeignCurrencyState -> {
                // Preferred country for matching the international entries below; "UK" when none
                // is stored.
                val couuntry = runBlocking { getPreferredCountryCode(infoConfig) }
                // Reads from the selected variation's international pricing when there is one,
                // else from the product's. Each prefers an exact currency and country match, else
                // takes the first entry.
                val foreignPricing = if (variation != null) {
                    variation.internationalPricing.find { price ->
                        price.currencyCode ==
                                currencyUtils.resolveCurrencyCode(infoConfig) && price.countryCode ==
                                couuntry
                    }
                        ?: variation.internationalPricing.firstOrNull()
                } else {
                    product?.internationalPricing?.find { price ->
                        price.currencyCode ==
                                currencyUtils.resolveCurrencyCode(infoConfig) && price.countryCode ==
                                couuntry
                    }
                        ?: product?.internationalPricing?.firstOrNull()
                }
                // Without an international compare-at price, the selected variation's compare-at
                // value is used, else the default variation's.
                val foreignPrice = foreignPricing?.compareAtPrice
                    ?: getVariationCompareAtPrice(infoConfig, product, variation ?: product?.defaultVariation)
                // Converted through toString for the same decimal-text reason as in
                // getHighestPrice.
                BigDecimal(foreignPrice.toString())
            }

            else -> {
                // Selected and other state kinds use the same chain as the Default state.
                val defaultCompareAtPrice = getStateCompareAtPrice(product, infoConfig, state)
                val price = defaultCompareAtPrice.toString()
                BigDecimal(price)
            }
        }
    }

    override fun getPrice(product: Product?, infoConfig: InfoConfig, state: ProductVariationState?): BigDecimal {
        // A null state skips currencyState entirely, so this path works before
        // resolveCurrencyState has run.
        if (state == null) {
            val noStatePrice = getStatePrice(product, infoConfig, null)
            return BigDecimal(noStatePrice.toString())
        }
        return when (currencyState) {
            is DefaultCurrencyState -> getDefaultStatePrice(
                product, infoConfig, state
            )

            is ForeignCurrencyState -> {
                // Foreign state: international pricing first, then the default variation, through
                // getStatePrice.
                val foreignPrice = getStatePrice(product, infoConfig, state)
                BigDecimal(foreignPrice.toString())
            }

            else -> getDefaultStatePrice(product, infoConfig, state)
        }
    }

    /**
     * Unlike getVariationPrice, a wholesale customer without a wholesale row falls back to the
     * state's regular prices in the resolved currency, and only then to the state's base price.
     */
    private fun getDefaultStatePrice(
        product: Product?,
        infoConfig: InfoConfig,
        sdkVariationState: ProductVariationState
    ): BigDecimal {
        val currencyCode = currencyUtils.resolveCurrencyCode(infoConfig)
        val isWholesale = isWholesaleCustomer(infoConfig)

        val price = if (isWholesale) {
            // For wholesale prices, first check product's wholesale pricing
            val wholesalePrice = product?.wholesalePricing?.find {
                it.variationId == sdkVariationState.id && it.price?.currencyCode == currencyCode
            }?.price

            // If no wholesale price found, fall back to regular prices
            wholesalePrice ?: sdkVariationState.prices.find {
                it.currencyCode == currencyCode
            }
        } else {
            // For regular prices, only look at the variation state's prices
            sdkVariationState.prices.find { it.currencyCode == currencyCode }
        }

        // Return price amount or fallback to base price
        return BigDecimal((price?.amount ?: sdkVariationState.price).toString())
    }

    /**
     * Returns the stored country, or "UK" when it is null or empty, so it is never null in
     * practice.
     */
    suspend private fun getPreferredCountryCode(config: InfoConfig): String? {
        val countryCode = localeDataStore.readSelectedCountry()
        return if (countryCode.isNullOrEmpty()) "UK"
        else {
            countryCode
        }
    }


    /**
     * A customer is wholesale only if the stored customer's tags contain the config's wholesale
     * tag; no customer or no tags gives false.
     */
    override fun isWholesaleCustomer(config: InfoConfig): Boolean {
        val customer = (vennSharedPreferences as UserPreferences).customer
        return customer?.tags?.contains(config.wholesalePriceTag) == true
    }

    /**
     * Picks one of three paths: a configured market matching the country, the international option
     * list, or the plain currency code for mapped or unmapped countries. Each path then ends in
     * resolveCurrencyState.
     */
    override suspend fun updateCurrencyForCountry(config: InfoConfig, country: String) {
        val dataStore = localeDataStore
        val prefs = vennSharedPreferences

        // The default option, when present, is placed first, ahead of the other international
        // options.
        val countryOptions =
            (config.defaultInternationalPricingOptions?.let { listOf(it) + config.internationalPricingOptions.orEmpty() }
                ?: config.internationalPricingOptions)

        // Mapping keys are checked in lower case, so "GB" is looked up as "gb".
        val isMappedCountry =
            config.countryMappings.containsKey(country.lowercase())

        // Markets are matched on the country code without regard to case.
        val selectedMarket =
            config.marketsConfig?.find { market ->
                market.countryCode?.uppercase() ==
                        country.uppercase()
            }

        // A market match always overwrites the selected currency and stores the market's country
        // code through setSelectedLanguage.
        if (config.marketsConfig != null && selectedMarket != null) {
            dataStore.setSelectedStoreLocation(
                localeProvider.resolveLanguage(
                    config
                )
            )
            dataStore.setSelectedLanguage(
                selectedMarket.countryCode
            )
            (prefs as UserPreferences).currencyCodeSelected =
                selectedMarket.currencyCode
        } else if (countryOptions.isNotEmpty()) {
            // The option for the requested country, compared in upper case.
            val selectedCountry = countryOptions.firstOrNull { option ->
                option.countryCode?.uppercase() ==
                        country.uppercase(Locale.UK)
            }
            // The option for the country already in the locale store, if any; it decides which
            // currency wins below.
            val selectedPreExistingCountry = countryOptions.find { option ->
                option.countryCode?.uppercase(Locale.UK) == dataStore.readSelectedCountry()?.uppercase(
                    Locale.UK
                )
            }

            selectedCountry?.let { option ->
                val stored =
                    (prefs as UserPreferences).currencyCodeDetected
                // The detected currency is written only once and later calls keep the first value.
                if (stored.isNullOrEmpty()) {
                    prefs.currencyCodeDetected = option.currencyCode
                }

                // The stored country has no option: fill the selected currency only if it is
                // empty. The !! throws if that option's currency code is null.
                if (selectedPreExistingCountry == null) {
                    val selected =
                        (prefs as UserPreferences).currencyCodeSelected
                    if (selected.isNullOrEmpty()) {
                        prefs.currencyCodeSelected = option.currencyCode!!
                    }
                    // A country already stored that matches no option is left as it is; the state
                    // is re-resolved and the method returns early.
                    val storedCountry = dataStore.readSelectedCountry()
                    if (storedCountry.isNullOrEmpty()) {
                        dataStore.setSelectedLanguage(option.countryCode)
                    } else {
                        resolveCurrencyState(config)
                        return
                    }
                } else {
                    (prefs as UserPreferences).currencyCodeSelected =
                        selectedPreExistingCountry.currencyCode
                    // The stored country's option wins over the requested one. With a stored "FR"
                    // (EUR) and a request for "DE", the selection becomes EUR and the language
                    // stays FR.
                    dataStore.setSelectedLanguage(
                        selectedPreExistingCountry.countryCode
                    )
                }
            } ?: run {
                // The requested country is not among the options: save the default option, else
                // the first option. The clone-store flag comes from the theme settings layout.
                val selectedCompleteCountry = config.defaultInternationalPricingOptions ?: countryOptions.firstOrNull()
                saveCurrencySelection(
                    selectedCompleteCountry,
                    config.theme.settingsTheme[VennStyles.Hypatia]?.layout
                        ?.contains(SettingsLayout.CloneStore) ?: false
                )
            }
        } else {
            // A mapped country fills the detected and selected currency from the config code, but
            // only where each is still empty.
            if (isMappedCountry) {
                val stored =
                    (prefs as UserPreferences).currencyCodeDetected
                if (stored.isNullOrEmpty()) {
                    prefs.currencyCodeDetected = config.currencyCode
                }
                val selected =
                    (prefs as UserPreferences).currencyCodeSelected
                if (selected.isNullOrEmpty()) {
                    prefs.currencyCodeSelected = config.currencyCode
                }

                // The store key override is set only when no store location is stored yet.
                if ((dataStore.readSelectedStoreLocation()
                        ?: "").isNullOrEmpty()
                ) {
                    dataStore.setStoreKeyOverride(
                        country.lowercase()
                    )
                }
            } else {
                // Neither mapped nor optioned: save the default option, which does nothing when it
                // is null.
                saveCurrencySelection(
                    config.defaultInternationalPricingOptions,
                    config.theme.settingsTheme[VennStyles.Hypatia]?.layout
                        ?.contains(SettingsLayout.CloneStore) ?: false
                )
            }
        }
        // Rebuilds currencyState from the values just written, so later price calls see the new
        // selection.
        resolveCurrencyState(config)
    }

    /**
     * A null option changes nothing. Otherwise it overwrites both the detected and the selected
     * currency, and stores the country as both the language and the country.
     */
    suspend fun saveCurrencySelection(
        selectedOption: InternationalPricingOption?, cloneStore: Boolean
    ) {
        val prefs = vennSharedPreferences
        val dataStore = localeDataStore

        selectedOption?.let { option ->
            (prefs as UserPreferences).currencyCodeDetected =
                option.currencyCode
            prefs.currencyCodeSelected = option.currencyCode
            dataStore.setSelectedLanguage(option.countryCode)
            dataStore.setSelectedCountry(option.countryCode)

            // The selected clone store is cleared unless the layout keeps clone stores.
            if (!cloneStore) {
                (prefs as UserPreferences).selectedCloneStore =
                    null
            }
        }
    }
}

/**
 * The saving of [currentPrice] against [compareAtPrice] as a whole percentage, for the "%d%% off"
 * label of the quick shop tray.
 */
fun discountPercentage(currentPrice: BigDecimal, compareAtPrice: BigDecimal): Int =
    app.coroutine.state.StringResources.formatDiscountPercentage(currentPrice, compareAtPrice).toInt()
