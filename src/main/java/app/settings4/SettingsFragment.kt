/*
 * Builds the settings screen from the info and theme configs: store location, language and
 * currency spinners, a list of configured links, a button to the international pricing screen and
 * a themed toolbar. onViewCreated first registers an observer on the view model's state, then
 * fills the code lists, views and styling. The observer fills the country and language spinners
 * and selects the entries that match the state. The select helpers map a code to its index in
 * countryCodes, languageCodes or currencyCodes, so each spinner must hold its items in that same
 * order.
 */
package app.settings4

import com.dorravex.android.R

import app.support2.ColorUtils2
import app.booking.ui.CallbackDispatcher
import config.ButtonLinker
import pricing.InternationalPricingFragment
import config.VennConfig
import java.util.Currency
import app.di.LocaleResolver
import databinding.SettingsBinding
import app.ui.binding.VennNavBinding
import app.navigation.VennNavigator
import preferences.VennSharedPreferences
import app.pricing.PriceFormatter
import app.startup2.ThemeTypefaces
import ui.attachToScroll
import app.ui.FilterItemView
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.settings.SettingsTheme

public class SettingsFragment : HiltBaseFragment() {
  override fun shouldShowBottomNav(): Boolean = true

  private val viewModel by viewModels<SettingsViewModel>()

  public var isFirstRun = true

  override fun getScreenName() = "settings"

  public lateinit var binding: SettingsBinding
  public lateinit var vennConfig: VennConfig
  public lateinit var localeProvider: LocaleResolver
  public lateinit var preferences: VennSharedPreferences
  public lateinit var navigator: VennNavigator
  public lateinit var configProvider: ButtonLinker
  public lateinit var currencyUtils: PriceFormatter
  public lateinit var typefaces: ThemeTypefaces
  /**
   * Spinner positions are indexes into these lists, which are filled in onViewCreated.
   */
  public lateinit var countryCodes: ArrayList<String>
  public lateinit var languageCodes: List<String>
  public lateinit var currencyCodes: List<String>

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    this.binding = SettingsBinding.inflate(inflater, container, false)
    return this.binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // LiveData delivers to the view lifecycle owner only once it is started, which is after
    // onViewCreated returns, so the lateinit code lists below are set before this callback reads
    // them.
    this.viewModel.state.observe(this.viewLifecycleOwner) { state ->
      if (state != null) {
        // Fills the country and language spinners from the state and attaches their listeners.
        CallbackDispatcher(this, 10).invoke(state)
        // Selection runs after the dispatcher has filled the spinners, since setSelection picks a
        // position among the adapter's current items.
        this.selectLanguage(state.languageCode)
        this.selectCountry(state.countryCode)
      }
    }

    this.binding.appBarLayout.attachToScroll(this.binding.scrollView)

    this.binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
    this.binding.toolbar.setNavigationOnClickListener {
      this.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    // The "default" mapping is a fallback, not a selectable store location
    this.countryCodes = this.vennConfig.getInfoConfig().countryMappings.keys.sorted().filterTo(ArrayList()) {
      // Keys are sorted in natural String order before filtering, so {us, default, fr} becomes
      // [fr, us].
      it != "default"
    }

    this.languageCodes = this.vennConfig.getInfoConfig().enabledLanguages
    // English is added at the front only when it is missing: enabled [de, fr] gives [en, de, fr],
    // while [fr, en] is kept as it is.
    if (!this.vennConfig.getInfoConfig().enabledLanguages.contains("en")) {
      this.languageCodes = listOf("en") + this.languageCodes
    }

    // A missing currency list becomes empty, which hides the currency title and spinner below.
    this.currencyCodes = this.vennConfig.getInfoConfig().currencyCodes ?: emptyList()

    // The title and container are shown only when at least one link is configured.
    val visible = this.vennConfig.getInfoConfig().settingsLinks.isNotEmpty()
    this.binding.linksTitleTextView.isVisible = visible
    this.binding.linksLayout.isVisible = visible

    for (link in this.vennConfig.getInfoConfig().settingsLinks) {
      // One row is added per link, in config order, and a tap passes that link to handleLink.
      val navItem = FilterItemView(this.requireContext(), null, 0, 0)
      navItem.binding = VennNavBinding.inflate(LayoutInflater.from(navItem.getContext()), navItem, true)
      navItem.setText(link.title.orEmpty())
      navItem.setOnClickListener {
        this.configProvider.handleLink(link)
      }
      this.binding.linksLayout.addView(navItem)
    }

    // This button depends on internationalPricingOptions rather than currencyCodes, so it can show
    // while the currency spinner is hidden.
    this.binding.changeCurrencyButton.isVisible =
      this.vennConfig.getInfoConfig().internationalPricingOptions.isNotEmpty()

    val noCurrencies = this.currencyCodes.isEmpty()
    this.binding.currencyTitleTextView.isVisible = (!noCurrencies)
    this.binding.currencySpinner.isVisible = (!noCurrencies)

    val currencyNames = this.currencyCodes.mapTo(ArrayList()) { code: String ->
      val currency = if (code.isNullOrEmpty()) {
        null
      } else {
        try {
          Currency.getInstance(code)
        } catch (e: IllegalArgumentException) {
          null
        }
      }
      // Each configured code is looked up exactly (case-sensitive); a blank or unknown code leaves
      // currency null and the raw code is shown in its place, keeping positions aligned.
      currency?.displayName ?: code
    }

    // Adapter items follow currencyCodes order, so a spinner position indexes both currencyCodes
    // and currencyNames.
    val adapter = ArrayAdapter(this.requireContext(), R.layout.settings_spinner_item, currencyNames)
    this.binding.currencySpinner.setAdapter(adapter)
    // Preselects the resolved currency before the selection listener is attached.
    this.selectCurrentCurrency()

    this.binding.currencySpinner.setOnItemSelectedListener(SpinnerSelectionListener(
          this.currencyCodes,
        this,
          currencyNames
      ))

    // Visibility checks the configured list rather than languageCodes, so an empty config hides
    // the spinner even though languageCodes still holds en.
    val noLanguages = this.vennConfig.getInfoConfig().enabledLanguages.isEmpty()
    this.binding.languagesTitleTextView.isVisible = (!noLanguages)
    this.binding.languagesSpinner.isVisible = (!noLanguages)

    // This checks the raw mappings, including default, so a config whose only key is default shows
    // the title and spinner while countryCodes is empty.
    val noCountries = this.vennConfig.getInfoConfig().countryMappings.isEmpty()
    this.binding.storeLocationTitleTextView.isVisible = (!noCountries)
    this.binding.storeLocationSpinner.isVisible = (!noCountries)

    this.binding.changeCurrencyButton.setOnClickListener {
      this.navigator.showReplacingFragment(InternationalPricingFragment(), null)
    }

    val typefaces = this.typefaces
    val settingsTheme = this.vennConfig.getThemeConfig().settingsTheme
    val vennSettings = this.vennConfig.getInfoConfig()
    val theme = VennStyles.Companion.getTheme(
        settingsTheme, vennSettings, ScreenConfigurations.Settings
    )
    // A null theme skips all the styling below and leaves the layout's own colours and title.
    val finalTheme = theme.theme as SettingsTheme?
    if (finalTheme != null) {
      // Each colour parse here passes Color.BLACK as the fallback value.
      val bgColor = ColorUtils2.parseColorOrDefault(Color.BLACK, finalTheme.backgroundColor)
      this.binding.root.setBackgroundColor(bgColor)

      val navBar = finalTheme.navigationBar
      if (navBar != null) {
        val navBarBgColor = ColorUtils2.parseColorOrDefault(Color.BLACK, navBar.backgroundColor)
        this.binding.appBarLayout.setBackgroundColor(navBarBgColor)

        val label = navBar.title
        if (label != null) {
          val text = label.text
          this.binding.titleTextView.text = (text)
          this.binding.titleTextView.isAllCaps = (label.textStyle.capitalise)
          this.binding.titleTextView.textSize = (label.textStyle.fontSize.toFloat())
          val textColor = ColorUtils2.parseColorOrDefault(Color.BLACK, label.textStyle.textColor)
          this.binding.titleTextView.setTextColor(textColor)

          // A font style name with no matching typeface keeps the title's current typeface.
          val typeface = typefaces.getTypefaceByName(label.textStyle.fontStyle)
          if (typeface != null) {
            this.binding.titleTextView.setTypeface(typeface)
          }
        }
      }
    }
  }

  /**
   * Codes are matched exactly against the resolved code, and the resolver runs once for each
   * compared entry. No match leaves the spinner's selection unchanged.
   */
  fun selectCurrentCurrency() {
    // Find current currency index
    val currentCurrencyIndex = this.currencyCodes.indexOfFirst { currencyCode ->
      currencyCode == this.currencyUtils.resolveCurrencyCode(this.vennConfig.getInfoConfig())
    }

    // Select current currency
    if (currentCurrencyIndex >= 0) {
      this.binding.currencySpinner.setSelection(currentCurrencyIndex)
    }
  }

  /**
   * A null or unlisted language leaves the selection as it is, and with duplicates the first index
   * wins.
   */
  fun selectLanguage(language: String?) {
    // Find current language index
    val languageIndex = this.languageCodes.indexOfFirst { value ->
      value == language
    }

    // Select current language
    if (languageIndex >= 0) {
      this.binding.languagesSpinner.setSelection(languageIndex)
    }
  }

  /**
   * default never matches here because it was filtered out of countryCodes.
   */
  fun selectCountry(country: String?) {
    // Find current country code index
    val countryIndex = this.countryCodes.indexOfFirst { value ->
      value == country
    }

    // Select current country
    if (countryIndex >= 0) {
      this.binding.storeLocationSpinner.setSelection(countryIndex)
    }
  }
}
