package app.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.support2.ColorUtils2
import app.theme.mapping.FragmentStyle
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import com.dorravex.model.config.Customer
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.android.R
import com.dorravex.model.theme.ThemeStyle
import com.dorravex.model.theme.base.DropdownTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.model.theme.shop.ShopTheme
import config.ButtonLinker
import modifiers.noRippleClickable
import util.applyBackground
import app.compose.invokeComposable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.data.loaders.ActionLambda
import app.selection.CountrySettingsItem
import app.currency.CurrencyUpdateCollector
import app.settings3.SettingsFragment
import app.settings3.SettingsViewModel
import app.settings3.StyleSwitchMapHolder
import app.settings3.ValueOption
import app.settings3.selectCloneStoreCoroutine
import com.dorravex.model.theme.settings.SettingsLayout
import com.dorravex.model.theme.settings.SettingsTheme
import com.dorravex.model.theme.settings.SettingsThemeItem
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.CountryNameFunction
import java.util.Locale

/**
 * Composable slot content of several screens; [kind] selects the body and [first], [second] and
 * [third] are its captured values, cast to the types that body reads. Like ScreenContentLambda3 it
 * is handed to composableLambda, so it takes (scope, composer, changed).
 *
 * Kind 5: the shop navigation bar's leading slot (the fragment style, the button linker, the shop
 * theme style). Kind 24: one entry of a dropdown menu (the click callback, the entry, the dropdown
 * theme). Kinds 6 and 7: the account list's items (app.settings.ui.LazyColumnContent): the login
 * prompt under the header, and the profile links. Kind 11: the settings screen's body
 * (app.settings3.ThemeContent: the settings style, the settings theme, the fragment).
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Runs the composable body with the composer and change flags handed in by the caller.
        val body: @Composable (Any?) -> Unit = { scope -> Content(scope) }
        invokeComposable(body, p1, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    @Composable
    private fun Content(scope: Any?) {
        when (kind) {
            5 -> ShopBarLeading(first as FragmentStyle, second as ButtonLinker, third as ThemeStyle<*>?)
            6 -> AccountLoginPrompt(first as AccountTheme, second as Customer?, third as ButtonLinker)
            7 -> AccountLinks(first as AccountTheme?, third as Function1<Any?, Any?>)
            11 -> SettingsList(scope as PaddingValues, first as ThemeStyle<*>, second as SettingsTheme, third as SettingsFragment)
            24 -> DropdownEntry(second as String, third as DropdownTheme?)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    /**
     * The shop bar's back arrow: the round one for the ROUNDED style, the plain one for a bar with a
     * back button; other styles show none. A tap goes back through the button linker. The arrow
     * takes the shop theme's back button text colour (black without one).
     */
    @Composable
    private fun ShopBarLeading(style: FragmentStyle, linker: ButtonLinker, themeStyle: ThemeStyle<*>?) {
        val icon = when (style) {
            FragmentStyle.ROUNDED -> R.drawable.ic_round_back
            FragmentStyle.BackButtonLowercaseTitle -> R.drawable.ic_nav_back
            else -> return
        }
        val textColor = (themeStyle?.theme as ShopTheme?)?.navigationBarTheme?.backButton?.textStyle?.textColor
        Icon(
            painterResource(icon),
            null,
            Modifier.size(24.dp).noRippleClickable { linker.handleLink(LinkConfig(LinkConfigType.Back)) },
            Color(ColorUtils2.parseColorOrDefault(-16777216, textColor)),
        )
    }

    /**
     * A dropdown entry: the entry's text in the dropdown theme's label style. The label takes no
     * click of its own, so a tap reaches the menu item around it, which selects the entry.
     */
    @Composable
    private fun DropdownEntry(item: String, theme: DropdownTheme?) {
        ThemedLabel(Modifier.fillMaxWidth(), text = item, theme = theme?.label)
    }

    /**
     * The header's login/sign-up prompt, shown only while no customer is known; its button opens
     * the login through the button linker as a login from the header.
     */
    @Composable
    private fun AccountLoginPrompt(theme: AccountTheme, customer: Customer?, linker: ButtonLinker) {
        if (customer != null) return
        val prompt = theme.header?.loginSignupPrompt ?: return
        Column(modifier = Modifier.fillMaxWidth()) {
            prompt.image?.let { ThemedImage(url = it.url, imageTheme = it) }
            prompt.titleLabel?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
            prompt.infoLabel?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
            prompt.loginSignupButton?.let {
                ThemedLabel(text = it.text.orEmpty(), theme = it, onClick = {
                    linker.handleLink(LinkConfig(LinkConfigType.LoginFromHeader))
                })
            }
        }
    }

    /** The theme's profile links in the link header's title style; a tap hands the link on. */
    @Composable
    private fun AccountLinks(theme: AccountTheme?, onLinkClicked: Function1<Any?, Any?>) {
        val linkHeader = theme?.linkHeader ?: return
        Column(modifier = Modifier.fillMaxWidth().applyBackground(linkHeader.backgroundColor, RectangleShape)) {
            linkHeader.links.forEach { link ->
                ThemedLabel(
                    modifier = Modifier.fillMaxWidth(),
                    text = link.title.orEmpty(),
                    theme = linkHeader.titles,
                    onClick = { onLinkClicked.invoke(link) },
                )
            }
        }
    }

    /**
     * The settings screen's body: for each entry of the theme's layout that the settings state
     * shows (a ValueOption), its label and value; a tap on the value lists its possible values
     * below it (the item's menu), and picking one changes the state. A picked clone store is
     * applied at once (ActionCallback's clone store case); the save button stores the other choices
     * and restarts the app on them (ActionLambda's settings save). The Einstein style's screen hears
     * the locale view model (StyleCollectorAction), so its save is that view model's: the choices
     * become its selected market, which CurrencyUpdateCollector applies.
     */
    @Composable
    private fun SettingsList(padding: PaddingValues, style: ThemeStyle<*>, theme: SettingsTheme, fragment: SettingsFragment) {
        val viewModel = fragment.settingsViewModel
        val state by viewModel.uiState.collectAsState()
        val countryName = CountryNameFunction(1, Locale.getDefault())
        Column(
            Modifier.fillMaxSize().padding(padding).applyBackground(theme.backgroundColor, RectangleShape)
                .verticalScroll(rememberScrollState()),
        ) {
            theme.layout.orEmpty().forEach { layout ->
                when (layout) {
                    SettingsLayout.Language -> SettingsRow(theme.language, state.language, stringResource(R.string.language), { it }) { name ->
                        viewModel.uiState.update { it.copy(language = (it.language as ValueOption).copy(value = name)) }
                    }
                    SettingsLayout.Currency -> SettingsRow(theme.currency, state.currency, stringResource(R.string.currency), { it }) { code ->
                        viewModel.uiState.update { it.copy(currency = (it.currency as ValueOption).copy(value = code)) }
                    }
                    SettingsLayout.Location -> SettingsRow(theme.city, state.city, stringResource(R.string.settings_city), { it }) { city ->
                        viewModel.uiState.update { it.copy(city = (it.city as ValueOption).copy(value = city)) }
                    }
                    // A country offers its own languages when the config lists languages per country.
                    SettingsLayout.Country -> SettingsRow(theme.country, state.country, stringResource(R.string.country), { countryName(it) as String }) { code ->
                        val languages = viewModel.countryEnabledLanguageNames(code)
                        viewModel.uiState.update {
                            val language = it.language as? ValueOption
                            it.copy(
                                country = (it.country as ValueOption).copy(value = code),
                                language = if (viewModel.getInfoConfig().countryLanguages == null || language == null) it.language
                                else language.copy(value = languages.firstOrNull() ?: language.value, possibleValues = languages),
                            )
                        }
                    }
                    SettingsLayout.CloneStore -> SettingsRow(theme.cloneStore, state.cloneStore, stringResource(R.string.settings_store), { countryName(it) as String }) { code ->
                        viewModel.viewModelScope.launch { viewModel.selectCloneStoreCoroutine(this, viewModel, code) }
                    }
                    SettingsLayout.Image -> theme.headerImage?.let { ThemedImage(url = it.url, imageTheme = it) }
                }
            }
            val save = theme.actions?.save
            ThemedLabel(
                modifier = Modifier.fillMaxWidth(),
                text = save?.text ?: stringResource(R.string.settings_save),
                theme = save,
                onClick = {
                    when (StyleSwitchMapHolder.`$SwitchMap$com$dorravex$model$theme$VennStyles`[style.style.ordinal]) {
                        1 -> fragment.localeViewModel.viewModelScope.launch {
                            selectMarket(fragment)
                            CurrencyUpdateCollector(fragment.localeViewModel).collect(this)
                        }
                        else -> ActionLambda(viewModel, 20).invoke()
                    }
                },
            )
        }
    }

    /**
     * Makes the settings' choices the locale view model's selected market: the chosen country (its
     * key as the store, as the country mappings name stores, or the current store's key when the
     * country maps to it), the chosen currency and the code of the chosen language.
     */
    private suspend fun selectMarket(fragment: SettingsFragment) {
        val settings = fragment.settingsViewModel
        val state = settings.uiState.value
        val info = settings.getInfoConfig()
        val country = (state.country as? ValueOption)?.value
        val language = (state.language as? ValueOption)?.value?.let { SettingsViewModel.resolveLanguage(settings, it) }
        val locale = fragment.localeViewModel
        val currency = (state.currency as? ValueOption)?.value ?: locale.resolveCurrencyCode()
        locale.mutableState.update {
            val selected = it.userSelectedValue
            it.copy(
                userSelectedValue = selected.copy(
                    storeKey = if (country == null || info.countryMappings[country] == info.storeKey) info.storeKey else country,
                    countryCode = country?.uppercase(Locale.UK) ?: selected.countryCode,
                    currencyCode = currency,
                    languageCodes = language?.let(::listOf) ?: selected.languageCodes,
                ),
            )
        }
    }

    /** One setting: nothing while the state hides it, else its label, its value and the list of values it can take. */
    @Composable
    private fun SettingsRow(item: SettingsThemeItem?, option: CountrySettingsItem, label: String, name: (String) -> String, onSelected: (String) -> Unit) {
        if (option !is ValueOption) return
        val expanded = remember { mutableStateOf(false) }
        Column(Modifier.fillMaxWidth()) {
            ThemedLabel(text = item?.label?.text ?: label, theme = item?.label)
            ThemedLabel(modifier = Modifier.fillMaxWidth(), text = name(option.value), theme = item?.value, onClick = { expanded.value = !expanded.value })
            if (expanded.value) {
                option.possibleValues.forEach { value ->
                    ThemedLabel(modifier = Modifier.fillMaxWidth(), text = name(value), theme = item?.menu?.cell?.label, onClick = {
                        expanded.value = false
                        onSelected(value)
                    })
                }
            }
        }
    }
}
