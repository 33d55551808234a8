/*
 * Packs many small callbacks into one function object: an integer kind picks which body runs, and
 * two captured values stand in for what each body closes over. The Compose screens, fragments and
 * view models that create these objects receive a plain (Any?) -> Any? function, so the kind and
 * the argument order must match what the chosen branch casts them to. Most branches return Unit.
 * Some return a value the caller uses instead: a view, a Boolean filter result, the fragment, a
 * display name, a disposal handle or a copied page model.
 */
package app.booking.ui

import com.dorravex.android.R

import app.addresses.AddressFormView as AddressesFragment
import app.addresses.ViewState as AddressesUiState
import android.content.Context
import android.content.DialogInterface
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.product.compose2.ProductLambda
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import categories.CategoryTabState
import categories.CategoryType
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.dorravex.android.ui.cards.legacy.BookmarkView
import com.dorravex.model.api.WishlistItem
import com.dorravex.model.api.blog.BlogPostList
import com.dorravex.model.config.AuthType
import com.dorravex.model.shared.PageData
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.model.theme.plp.MetafieldTags
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.ProductListTheme
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme
import com.dorravex.ui.views.VennButton
import countries.CountryPickerViewModel
import app.util.event.AddressCallback as LinkEvent
import feed.Feed
import feed.FeedEvent
import app.homepage.HomepageFragment as HomeFragment
import home.HomeViewModel
import java.util.Locale
import kotlinx.coroutines.launch
import core.ProductAdditionalData
import app.login3.LoginFragment
import app.data.loaders.PageFragment
import account.ViewState as LogoutUiState
import account.LocaleViewModel as LogoutViewModel
import androidx.compose.material.ModalBottomSheetState as ModalSheetState
import app.result.AuthEventSuccess as Success
import app.productdetails.ProductDetailsFragment
import app.productdetails.ProductDetailsUiState
import app.theme.mapping.Router
import app.settings4.SettingsFragment
import sheets.BottomSheetController
import app.store.locations.StoreLocationSuccess
import app.product.selector.ProductFragment as VariationSelectorTrayFragment
import app.product.selector.ProductViewState as VariationSelectorUiState
import views.setVisible

/** Runs one lambda body chosen by [kind], with [primary] and [secondary] as its captured values. */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : (Any?) -> Any? {

    /** Takes the two captured values in reverse order. */
    constructor(kind: Int, secondary: Any?, primary: Any?, swapped: Boolean) : this(kind, primary, secondary)

    /**
     * The cast of p1, primary and secondary in each branch is the real contract. A kind paired
     * with values of other types fails with ClassCastException at the first cast, not at
     * construction.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val day = p1 as Int
                val self = primary as AppointmentsFragment
                val state = secondary as MutableState<CalendarState>
                val vm = self.viewModel
                // The visible month moves to the tapped day only in the allowed direction.
                // Read-only mode accepts days up to today and editable mode accepts days from
                // today on. Example: today is the 15th and editing is on, so day 20 moves it and
                // day 10 leaves it unchanged.
                if (vm.visibleMonth.withDayOfMonth(day) <= vm.today && !vm.editable
                    || vm.visibleMonth.withDayOfMonth(day) >= vm.today && vm.editable) {
                    vm.visibleMonth = vm.visibleMonth.withDayOfMonth(day)
                }
                // The calendar state is copied from the visible month even when the day was
                // rejected, so the shown month always follows the view model.
                vm.calendarState.value = vm.calendarState.value.copy(calendar = vm.visibleMonth)
                // The selected date comes from the captured state's calendar, not from the view
                // model's visible month.
                self.viewModel.selectDate(state.value.calendar.withDayOfMonth(day))
                return Unit
            }

            1 -> {
                val focusState = p1 as FocusState
                val note = secondary as String?
                val self = primary as AppointmentsFragment
                // Gaining focus turns a null note into an empty one, so the field counts as
                // started.
                if (focusState.isFocused && note == null) {
                    self.viewModel.updateNote("")
                }
                // Losing focus with an empty note turns it back into null, so an untouched note
                // stays absent.
                if (!focusState.isFocused && note?.isEmpty() == true) {
                    self.viewModel.updateNote(null)
                }
                return Unit
            }

            2 -> {
                val it = p1 as String
                (primary as PageFragment).router.showWebView(it, (secondary as ComposeView).context.getString(R.string.terms_and_conditions_title))
                return Unit
            }

            3 -> {
                val it = p1 as String
                val self = primary as ProductDetailsFragment
                self.viewModel.addToBasket(it, null)
                val sheetState = secondary as ModalSheetState
                // hide() is a suspend call, so it is launched on the main UI dispatcher in the
                // view model's scope after the basket call has been made.
                self.viewModel.viewModelScope.launch(AndroidUiDispatcher.Main) { sheetState.hide() }
                return Unit
            }

            4 -> {
                val config = p1 as LinkConfig?
                val self = primary as ProductDetailsFragment
                val uiState = secondary as MutableState<ProductDetailsUiState>
                val productState = uiState.value.productData.productState
                // Without a loaded product state the click does nothing.
                if (productState != null) {
                    // Basket and buy-now links are not routed through the link handler. They add a
                    // variation directly, and every other link type, including null, falls into
                    // this branch.
                    if (config?.type != LinkConfigType.AddToBasket && config?.type != LinkConfigType.BuyNow) {
                        if (config?.type == LinkConfigType.AddToWishlist) {
                            self.viewModel.addToWishlist(productState)
                        } else if (config != null && config.type == LinkConfigType.ShareProduct) {
                            val buttonLinker = self.buttonLinker
                            val viewModel = self.viewModel
                            // The share link keeps its other settings but its payload is replaced
                            // by a share URL built from the product's URL.
                            val newLinkConfig = config.copy(
                                payload = viewModel.pageService.buildShareUrl(viewModel.uiState.value.productData.productState?.productUrl)
                            )
                            buttonLinker.handleLink(newLinkConfig, ProductAdditionalData(productState))
                        } else {
                            self.buttonLinker.handleLink(config, ProductAdditionalData(productState))
                        }
                    } else if (self.viewModel.uiState.value.variationData.selectedVariation != null) {
                        val viewModel = self.viewModel
                        viewModel.addVariationToBasket(self.viewModel.uiState.value.variationData.selectedVariation?.id)
                    } else {
                        self.viewModel.addVariationToBasket()
                    }
                }
                return Unit
            }

            5 -> {
                // Returns the configured button itself as the result, so the caller can place it
                // in a view tree.
                val button = VennButton(p1 as Context)
                button.setButtonText(button.context.getString(R.string.add_combo_to_basket))
                val onAddToBasket = primary as (ProductState) -> Unit
                val productState = secondary as ProductState
                button.setOnClickListener { onAddToBasket(productState) }
                button
            }

            6 -> {
                val layout = p1 as TextLayoutResult
                val style = secondary as MutableState<LabelTheme?>
                // Shrinks the label by one point when the text overflows.
                style.value = if (layout.hasVisualOverflow) {
                    // When no font size is set, 14 is used. When there is no current text style,
                    // the result is null.
                    style.value?.textStyle?.copy(fontSize = style.value?.textStyle?.fontSize?.minus(1) ?: 14)
                        ?.let { style.value?.copy(textStyle = it) }
                } else {
                    (primary as ProductListTheme?)?.navigationBar?.title
                }
                return Unit
            }

            7 -> {
                // The search runs on the current field text, and the false flag is passed through
                // unchanged to the router.
                val query = (secondary as TextFieldValue).text
                (primary as Router).showSearchResults(query, false)
                return Unit
            }

            8 -> {
                val it = primary as LogoutViewModel
                val logout = secondary as () -> Unit
                // Loops with compare-and-set so the logout event is written on top of the latest
                // state. If another writer changed the state in between, the copy is rebuilt and
                // retried.
                var replaced = false
                var logoutLinkConfig: LinkConfig
                val state = it.localeState

                do {
                    val prevState = state.value
                    val newState = prevState as LogoutUiState
                    // Destination rule: if an account is required the user goes to the splash
                    // screen, otherwise email-OTP sign-in goes to home, and any other case goes to
                    // login.
                    logoutLinkConfig = when {
                        it.vennConfig.infoConfig.accountRequired -> LinkConfig(LinkConfigType.LogoutSplash)
                        it.vennConfig.infoConfig.authenticationType == AuthType.emailOTP -> LinkConfig(LinkConfigType.LogoutHome)
                        else -> LinkConfig(LinkConfigType.LogoutLogin)
                    }
                    replaced = state.compareAndSet(prevState, newState.copy(handleScreenEvent = LinkEvent(logoutLinkConfig)))
                } while (!replaced)

                // Tracking and the logout callback run only after the navigation event is stored
                // in the state.
                it.analyticsRepository.trackLoggedOut()
                logout()
                return Unit
            }

            9 -> {
                p1 as LazyListScope
                val metaDataModel = secondary as MetafieldTags
                // Collects the product's entries that match the theme's keys, tag keys and
                // metafield keys.
                val data = (primary as ProductState).findMetafieldOrTagList(
                    metaDataModel.keys,
                    metaDataModel.tagKeys,
                    metaDataModel.metafieldKeys
                )
                // Adds one lazy row per entry, and each row is drawn by the ProductLambda body of
                // kind 1 with the full list and the theme.
                p1.items(data.size) { index ->
                    ProductLambda(1, data, metaDataModel).invoke(this, index, currentComposer, 0)
                }
                return Unit
            }

            10, 20 -> throw IllegalArgumentException("kind $kind")
            // An item matches when either its product id or its variation id equals the captured
            // non-null value, so one id alone is enough.
            11 -> (p1 as WishlistItem).productId == primary as String? || secondary != null && p1.variationId == secondary as String?

            12 -> {
                val tab = p1 as String
                val self = primary as (String, CategoryType) -> Unit
                val categoryTypes = (secondary as CategoryTabState).categoryTypes
                // Forwards the tapped tab with the category types of the captured tab state.
                self(tab, categoryTypes)
                Unit
            }

            13 -> {
                val self = primary as AddressesFragment
                val state = secondary as MutableState<AddressesUiState>
                val billingAddress = state.value.customer?.billingAddress
                val shippingAddress = state.value.customer?.shippingAddress

                // Addresses count as the same when both have non-null ids that are equal, or when
                // both exist and are equal as objects. Two null addresses are not the same.
                val sameAddress = billingAddress?.id != null &&
                        shippingAddress?.id != null &&
                        billingAddress.id == shippingAddress.id ||
                        billingAddress != null &&
                        shippingAddress != null &&
                        billingAddress == shippingAddress

                // The switch and the shipping form visibility come from the same flag, so the
                // shipping form is hidden exactly while the switch is on.
                self.binding.sameAsBillingSwitch.isChecked = sameAddress

                self.binding.shippingAddressForm.setVisible(!sameAddress)

                // Each form is filled only when its address exists. The shipping form is filled
                // even while hidden, so it is ready if the switch is turned off.
                if (billingAddress != null) {
                    self.binding.billingAddressForm.setupAddress(billingAddress)
                }

                if (shippingAddress != null) {
                    self.binding.shippingAddressForm.setupAddress(shippingAddress)
                }
                // Returns the fragment itself to the caller.
                self
            }

            14 -> {
                p1 as LazyListScope
                val products = primary as List<*>
                val cellTheme = secondary as ProductCellTheme
                // Adds one lazy row per product, each drawn with the shared cell theme.
                p1.items(products.size) { index ->
                    ProductLambda(products, cellTheme).invoke(this, index, currentComposer, 0)
                }
                return Unit
            }

            15 -> {
                val selectedValue = p1 as FeedEvent
                val feeds = primary as List<Feed>
                val selectLatestFeedEvent = secondary as (Feed, FeedEvent) -> Unit
                // Finds the feed that contains an event with the selected id. first throws
                // NoSuchElementException when no feed has it.
                val feed = feeds.first { feed ->
                    feed.events.firstOrNull {
                        it.id == selectedValue.id
                    } != null
                }
                selectLatestFeedEvent(feed, selectedValue)
                return Unit
            }

            16 -> run {
                val spr = p1 as String
                val country = secondary as Locale
                // Builds a locale from the captured language and the region code, used only for
                // the fallback name.
                val localeConfig = Locale(country.language, spr)
                (primary as CountryPickerViewModel).uiState.value.countries.find {
                    it.code == spr
                }?.displayName ?: localeConfig.displayCountry
            }

            17 -> {
                val newShippingAddress = p1 as String
                // Stores the new address text first, then raises the Boolean state to true.
                secondary as MutableState<String>
                secondary.value = newShippingAddress
                primary as MutableState<Boolean>
                primary.value = true
                return Unit
            }

            18 -> {
                val bookmarkView = primary as BookmarkView
                val itemId = secondary as String
                // The view's item-change filter: only changes to its own product pass.
                (p1 as WishlistItem).productId == itemId
            }

            19 -> {
                // Dismisses the dialog before navigating back.
                val dialog = primary as DialogInterface
                val self = secondary as SettingsFragment
                dialog.dismiss()
                self.navigator.goBack()
                return Unit
            }

            21 -> run {
                val self = primary as StoreLocationSuccess
                val defaultCameraPosition = secondary as LatLng
                val state = p1 as CameraPositionState
                // Uses the first store's coordinates. first() throws on an empty list, and a store
                // without a location falls back to the default position.
                val storeLatLng = self.listOfStoreLocation.first().location?.let {
                    LatLng(it.latitude, it.longitude)
                } ?: defaultCameraPosition
                // Centres the camera on that point at zoom level 14.
                state.position = CameraPosition.fromLatLngZoom(storeLatLng, 14f)
                return Unit
            }

            22 -> run {
                val bottomSheetCollapsed = p1 as Boolean
                val self = primary as BottomSheetController
                val bottomSheetCollapsedLambda = secondary as (Boolean) -> Unit
                // Refreshes the shared sheet state from the controller before the collapse
                // callback runs, so the callback sees the current state.
                self.sheetState.value = self.currentState()
                bottomSheetCollapsedLambda(bottomSheetCollapsed)
                return Unit
            }

            23 -> {
                val lifecycle = primary as Lifecycle
                val lifecycleOwner = secondary as LifecycleObserver
                // Follows the DisposableEffect pattern: the observer is added now and removed by
                // the returned handle when the effect leaves composition or restarts.
                lifecycle.addObserver(lifecycleOwner)
                object : DisposableEffectResult {
                    override fun dispose() {
                        lifecycle.removeObserver(lifecycleOwner)
                    }
                }
            }

            24 -> {
                val it = p1 as String
                (primary as HomeFragment).router.showWebView(it, (secondary as ComposeView).context.getString(R.string.terms_and_conditions_title))
                return Unit
            }

            25 -> {
                val name = p1 as String?
                val productState = primary as HomeViewModel
                val updateBottomSheetPadding = secondary as (ProductState?) -> Unit
                // Nothing happens for a null name or when the repository finds no product.
                // Otherwise the found product is passed to the padding callback.
                name?.let { productState.productRepository.findProduct(it) }?.apply {
                    updateBottomSheetPadding(this)
                }
                return Unit
            }

            26 -> {
                val it = p1 as PageData
                val tag = primary as String
                val blogPosts = ((secondary as Success<*>).data as BlogPostList?)?.data?.blogPosts
                // Adds the posts under the tag, and a key that already exists is replaced. The
                // page data is copied and returned rather than changed in place.
                val updatedList = it.blogPostList + (tag to blogPosts!!)
                it.copy(blogPostList = updatedList)
            }

            27 -> {
                p1 as ProductVariationState
                val trayTheme = primary as VariationSelectorTrayTheme?
                val self = secondary as VariationSelectorTrayFragment
                // Without an add-to-basket setting in the theme, tapping a variation selects it
                // and closes the tray. With the setting, the variation goes to the basket and the
                // tray stays open.
                if (trayTheme?.addToBasket == null) {
                    self.viewModel.selectVariation(p1)
                    self.dismiss()
                } else {
                    self.viewModel.addToBasket(p1.id) { }
                }
                return Unit
            }

            28 -> {
                p1 as ProductVariationState
                val uiState = secondary as State<VariationSelectorUiState>
                val productPageService = primary as VariationSelectorTrayFragment
                // When a sticky call-to-action animation is present, the tray closes in the
                // animation's completion callback instead of closing at once.
                if (uiState.value.animatedStickyCTAState != null) {
                    productPageService.viewModel.selectVariation(p1)
                    productPageService.viewModel.startCartAnimation(true) { productPageService.dismiss() }
                } else {
                    productPageService.viewModel.selectVariation(p1)
                    productPageService.dismiss()
                }
                return Unit
            }

            else -> {
                // Every kind not listed above ends up here. A null variation means the select
                // callback is not called.
                val productVariationState = primary as ProductVariationState?
                val selectVariant = secondary as (ProductVariationState) -> Unit
                productVariationState?.let(selectVariant)
                return Unit
            }
        }
    }
}
