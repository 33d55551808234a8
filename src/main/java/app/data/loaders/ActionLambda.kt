/*
 * Runs one of several small callbacks chosen by an integer code. Each branch casts the payload to
 * the type its code expects, then does one of four things: triggers navigation, updates view-model
 * state and launches work, dismisses a dialog, or returns a value. A payload paired with the wrong
 * kind fails with a cast exception only when invoke runs. Any kind not listed falls through to
 * reading a ListingAdapter's item count.
 */
package app.data.loaders

import account.AccountFragment
import app.onboarding.FirstInstallOnboardingFragment
import app.store.locations.StoreLocationsFragment
import back.BackScreen
import concierge.ConciergeFragment
import buttons.ButtonScreen
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import app.settings3.ValueOption
import app.settings3.SettingsFragment
import app.settings3.LoadSettingsAction
import app.settings3.SettingsViewModel
import details.DetailsUiState
import details.DetailsViewModel
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import listing.ListingAdapter
import app.homepage.HomepageFragment
import app.theme.mapping.Router
import app.core.messages.ValueHolder
import wishlist.WishlistTabDelegate

/**
 * Bundles several small actions in one [Function0]; [kind] selects the action applied to [payload].
 */
class ActionLambda(
    val payload: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Branches that navigate end with an explicit Unit, so invoke yields Unit rather than whatever
     * the navigation call returns; kinds 4, 9, 10 and the else branch return a value instead.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (payload as PageFragment).router.showBasketWishlist(0, true)
            Unit
        }
        2 -> {
            (payload as ConciergeFragment).appState.goBack()
            Unit
        }
        3 -> {
            (payload as WishlistTabDelegate).router.showBasketWishlist(0, true)
            Unit
        }
        // Returns the payload itself once the cast confirms it is a ValueHolder; kind 10 returns
        // the payload with no cast at all.
        4 -> payload as ValueHolder
        9 -> (payload as Fragment).requireActivity()
        10 -> payload
        11 -> {
            (payload as AccountFragment).buttonLinker.handleLink(LinkConfig(LinkConfigType.Back))
            Unit
        }
        13 -> {
            (payload as ButtonScreen).buttonLinker.handleLink(LinkConfig(LinkConfigType.Back))
            Unit
        }
        16 -> {
            (payload as BackScreen).router.goBack()
            Unit
        }
        17 -> {
            ((payload as SettingsFragment).router as Router).goBack()
            Unit
        }
        19 -> run {
            val viewModel = payload as DetailsViewModel
            val state = viewModel.uiState
            // The flag is set synchronously, before createDetails runs in viewModelScope; the cast
            // assumes uiState holds a DetailsUiState.
            state.update { value -> (value as DetailsUiState).copy(isCreateDetailsChanged = true) }
            viewModel.viewModelScope.launch { viewModel.createDetails() }
            Unit
        }
        20 -> run {
            val loader = payload as SettingsViewModel
            val uiState = loader.uiState
            val currentState = uiState.value
            (currentState.currency as? ValueOption)?.value?.let {
                loader.vennSharedPreferences.setCurrencyCodeSelected(it)
            }
            // localeIsLoading is set before LoadSettingsAction is launched, so the loading state
            // is in place before the reload begins.
            uiState.update { value -> value.copy(localeIsLoading = true) }
            loader.viewModelScope.launch { LoadSettingsAction(loader).invoke(this) }
            Unit
        }
        23 -> {
            (payload as StoreLocationsFragment).buttonLinker.handleLink(LinkConfig(LinkConfigType.Back))
            Unit
        }
        24 -> (payload as DialogFragment).dismiss()
        27 -> {
            FirstInstallOnboardingFragment.continueOnboarding(payload as FirstInstallOnboardingFragment)
            Unit
        }
        28 -> {
            (payload as HomepageFragment).router.showCart(true, true)
            Unit
        }
        else -> (payload as ListingAdapter).items.size
    }
}
