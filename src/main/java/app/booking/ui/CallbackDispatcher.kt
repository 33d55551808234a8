/*
 * Routes a one-argument callback to one of many screen actions, chosen by the integer case index
 * fixed at construction, with the stored target as the object that action works on. Each call
 * casts the target and the argument to the types its case expects, so a mismatch between index,
 * target and argument shows up as a ClassCastException only when the callback runs. Most cases
 * hand off to a fragment, view model or view and return Unit, a few return an object, and a listed
 * set of indices is rejected. Any index not matched explicitly falls to a case that draws on a
 * Compose DrawScope.
 */
package app.booking.ui

import android.location.Location
import android.webkit.WebView
import android.widget.ArrayAdapter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import account.AccountDetailsEvent
import app.account.AccountDetailsViewModel
import app.compose.lambda.DisposeAction
import app.config.ConfigRepository
import app.data.loaders.PageFragment
import app.data.loaders.PageViewModel
import app.di.ConfigManager
import app.homepage.HomepageFragment
import app.navigation.VennNavigator
import app.productlist.ProductListFragment
import app.productlist.ProductListViewModel
import app.productlist.FetchProductVariant
import app.routing.openFromHomepage
import app.routing.openFromProductList
import app.settings4.LanguageSpinnerListener
import app.settings4.SettingsFragment
import app.settings4.SettingsViewModel
import app.settings4.ViewState as SettingsViewState
import app.settings4.ValidatedSpinnerListener
import app.store.locations.StoreLocationSuccess
import app.store.locations.StoreLocatorViewModel
import app.wishlist.BookmarksFragment
import app.wishlist.ProductWishlistStarter
import account.AccountFragment2
import account.address.AccountAddressFragment
import account.address.AddressViewModel
import account.address.SetDefaultAddressJob
import androidx.fragment.app.viewModels
import checkout.core.ApiResult
import checkout.core.FailureResult
import checkout.core.Mutation
import checkout.core.QuerySuccess
import checkout.core.ResultSource
import checkout.core.ResponseObject
import app.support2.ColorUtils2
import com.google.android.gms.maps.model.LatLng
import com.dorravex.android.feature.wishlist.bookmarks.BookmarkWithVariationView
import com.dorravex.model.api.WishlistItem
import com.dorravex.model.shared.PageContent
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.login.LoginScreenType
import com.dorravex.model.theme.login.ToolbarStyle
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.PreferenceStore
import timber.log.Timber

/**
 * Runs one of several callbacks, chosen by [caseIndex], against [target].
 */
class CallbackDispatcher(
    @JvmField
    val target: Any?,
    @JvmField
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Always selects case 14, so the result returns a DisposeAction built from target; the host
     * argument is not stored anywhere.
     */
    constructor(target: Any?, host: Any?) : this(target, 14)

    /**
     * Returns Unit for every side-effect case; only cases 14 and 20 hand back an object, so
     * callers that use the result must be paired with those indices.
     */
    override operator fun invoke(p1: Any?): Any? {
        val owner = target
        when (caseIndex) {
            0 -> {
                val text = p1 as String
                (owner as AppointmentsFragment).viewModel.updateNote(text)
                return Unit
            }
            1 -> {
                val fragment = owner as PageFragment
                val router = fragment.router
                val viewModel = fragment.viewModelProvider.value as PageViewModel
                // Throws ClassCastException if the page state is not yet PageContent; a null
                // productState yields a null URL, which is still passed to buildShareUrl.
                val productState = (viewModel.pageState.value as PageContent).displayData.productState
                val productUrl = productState?.productUrl
                val shareUrl = viewModel.layoutDataLoader.buildShareUrl(productUrl)
                (router as VennNavigator).shareLink(shareUrl)
                return Unit
            }
            2 -> {
                val result = p1 as ApiResult<*>
                // The token is read through three nested lookups, and a missing key at any level
                // ends in null, which logs the informational message and leaves the stored token
                // unchanged.
                if (result is QuerySuccess) {
                    val mutation = result.response.data as Mutation
                    val payload = mutation.get("customerAccessTokenCreate") as ResponseObject?
                    val accessToken = payload?.get("customerAccessToken") as ResultSource?
                    val token = accessToken?.get("accessToken") as String?
                    if (token != null) {
                        Timber.i("Refreshed customer shopify access token")
                        // Overwrites the stored token under the same key each time, so repeated
                        // refreshes keep only the latest value.
                        val preferences = (owner as ConfigRepository).shopifySharedPreferences
                        PreferenceStore.putString(preferences.preferences, "customerShopifyAccessToken", token)
                    } else {
                        Timber.i("Customer access token was null")
                    }
                } else if (result is FailureResult) {
                    Timber.e("Unable to refresh shopify access token")
                } else {
                    // Any ApiResult that is neither QuerySuccess nor FailureResult fails loudly
                    // here.
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            3 -> {
                val booleanValue = p1 as Boolean
                (owner as ProductListFragment).navigator().openFromProductList(booleanValue, false)
                return Unit
            }
            4 -> {
                val state = p1 as ProductState
                val viewModel = owner as ProductListViewModel
                // The variant fetch runs on the IO dispatcher inside the view model's scope, so it
                // is cancelled when that view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    FetchProductVariant(viewModel, state)()
                }
                return Unit
            }
            // These indices have no action and throw with the index in the message.
            5, 7, 11, 12, 16, 17, 18, 19, 21, 22, 23, 26, 27, 28 -> throw IllegalArgumentException("kind $caseIndex")
            6 -> {
                val fragment = owner as AccountFragment2
                // When the info config requires an account the app restarts at the splash screen;
                // otherwise the login screen opens with the toolbar style stored as a string.
                if ((fragment.vennConfig as ConfigManager).getInfoConfig().accountRequired) {
                    (fragment.router as VennNavigator).restartToSplash()
                } else {
                    // ToolbarStyle.valueOf throws IllegalArgumentException if the stored string
                    // does not exactly match a constant name.
                    fragment.router.showLoginScreen(
                        ToolbarStyle.valueOf(fragment.toolbarStyle.value as String),
                        loginScreenType = LoginScreenType.AccountLogin,
                    )
                }
                return Unit
            }
            8 -> {
                (owner as AccountDetailsViewModel).eventFlow.postValue(AccountDetailsEvent)
                return Unit
            }
            9 -> {
                val addressId = p1 as String
                val viewModel = (owner as AccountAddressFragment).viewModel
                // The SetDefaultAddressJob instance is passed directly as the coroutine body and
                // runs on the IO dispatcher.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SetDefaultAddressJob(viewModel, addressId))
                return Unit
            }
            10 -> {
                val viewState = p1 as SettingsViewState
                val countryCode = viewState.countryCode
                val fragment = owner as SettingsFragment
                val viewModelLazy = fragment.viewModels<SettingsViewModel>()
                // The country spinner is rebuilt only when the state carries a country code; a
                // null code leaves its adapter and listener as they were.
                if (countryCode != null) {
                    val countryCodes = fragment.countryCodes
                    val hasCountryCodeChanged = (viewModelLazy.value as SettingsViewModel)::hasCountryCodeChanged
                    val countryNames = ArrayList<String>(countryCodes.size)
                    // Names are added in the same order as countryCodes, so adapter position i
                    // always corresponds to countryCodes[i]; the listener gets both lists to map a
                    // selection back to its code.
                    for (code in countryCodes) {
                        val name: String
                        if (code == "global") {
                            name = fragment.getString(2131952605)
                        } else {
                            val locale = Locale.getDefault()
                            val upperCode = code.uppercase(locale)
                            // A code such as "de" is uppercased to "DE" and turned into a
                            // region-only Locale, whose display country is shown in the device's
                            // default language.
                            name = Locale("", upperCode).displayCountry
                        }
                        countryNames.add(name)
                    }
                    val countryItems = ArrayList(countryNames)
                    val adapter = ArrayAdapter(fragment.requireContext(), 2131558899, countryItems)
                    fragment.binding.storeLocationSpinner.adapter = adapter
                    // The current code is selected after the adapter is set and before the
                    // listener is installed.
                    fragment.selectCountry(countryCode)
                    val countryListener = LanguageSpinnerListener(
                        countryCodes,
                        fragment,
                        hasCountryCodeChanged,
                        countryItems,
                        countryCode
                    )
                    fragment.binding.storeLocationSpinner.onItemSelectedListener = countryListener
                }
                // The language spinner is handled independently of the country spinner, so either
                // one can be refreshed without the other.
                if (viewState.languageCode != null) {
                    val languageCodes = fragment.languageCodes
                    val saveLanguageCode = (viewModelLazy.value as SettingsViewModel)::saveLanguageCode
                    val hasLanguageChanged = (viewModelLazy.value as SettingsViewModel)::hasLanguageChanged
                    val languageNames = ArrayList<String>(languageCodes.size)
                    val iterator = languageCodes.iterator()
                    while (iterator.hasNext()) {
                        // Each code becomes a language-only Locale, so "fr" shows as its language
                        // name in the default locale; order matches languageCodes.
                        languageNames.add(Locale(iterator.next()).displayLanguage)
                    }
                    val adapter = ArrayAdapter(fragment.requireContext(), 2131558899, languageNames)
                    fragment.binding.languagesSpinner.adapter = adapter
                    val languageCode = viewState.languageCode
                    fragment.selectLanguage(languageCode)
                    val languageListener = ValidatedSpinnerListener(
                        languageCodes,
                        hasLanguageChanged,
                        fragment,
                        languageNames,
                        saveLanguageCode,
                        languageCode
                    )
                    fragment.binding.languagesSpinner.onItemSelectedListener = languageListener
                }
                return Unit
            }
            13 -> {
                val viewModel = owner as StoreLocatorViewModel
                val location = p1 as Location
                try {
                    val state = viewModel.state
                    val current = state.value
                    // The copy keeps every other field of the loaded state and replaces only the
                    // current position.
                    val updated = (current as StoreLocationSuccess).copy(
                        currentLocation = LatLng(location.latitude, location.longitude)
                    )
                    state.value = updated
                } catch (e: Exception) {
                    // A location that arrives before the stores are loaded is dropped.
                }
                return Unit
            }
            // The index-14 case ignores the argument and wraps the target in a new DisposeAction
            // on each call.
            14 -> return DisposeAction(owner as Any, 8)
            15 -> {
                val booleanValue = p1 as Boolean
                (owner as HomepageFragment).getRouter().openFromHomepage(0, booleanValue)
                return Unit
            }
            // Returns the target itself, ignoring the argument.
            20 -> return owner as WebView
            24 -> {
                val item = p1 as WishlistItem
                val view = owner as BookmarkWithVariationView
                val product = view.product
                // Updates arrive for any wishlist item, so only one whose product id matches the
                // view's current product changes the selected variation and rebinds it.
                if (product != null && product.id == item.productId) {
                    view.selectedVariationId = item.variationId
                    view.bindVariation()
                }
                return Unit
            }
            25 -> {
                val state = p1 as ProductState
                val fragment = owner as BookmarksFragment
                val lifecycleOwner = fragment.viewLifecycleOwner
                // Launched in the view lifecycle's scope so the work is cancelled when the
                // fragment's view is destroyed.
                lifecycleOwner.lifecycleScope.launch {
                    ProductWishlistStarter(fragment, state).start()
                }
                return Unit
            }
            else -> {
                // Every index not matched above lands here and needs a DrawScope argument and a
                // LabelTheme target.
                val drawScope = p1 as DrawScope
                val width = drawScope.size.width
                val height = drawScope.size.height
                val theme = owner as LabelTheme
                // Two 2-pixel lines join opposite corners, drawing an X over the whole area; on a
                // 100 by 40 area they run from (100,0) to (0,40) and from (0,0) to (100,40).
                drawScope.drawLine(
                    Color(ColorUtils2.parseColorOrDefault(-1, theme.borderStyle.color)),
                    Offset(width, 0f),
                    Offset(0f, height),
                    strokeWidth = 2f
                )
                drawScope.drawLine(
                    Color(ColorUtils2.parseColorOrDefault(-1, theme.borderStyle.color)),
                    Offset(0f, 0f),
                    Offset(width, height),
                    strokeWidth = 2f
                )
                return Unit
            }
        }
    }
}
