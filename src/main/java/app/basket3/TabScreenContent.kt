/*
 * Draws the basket and wishlist tab screen inside scaffold padding, taking the padding as p1, the
 * Composer as p2 and a change mask as p3. It reads the current ViewState from uiState and caches
 * the tab view model's tab-selection method reference in the composer. It then hands both, with
 * every constructor field, to BasketWishlistTabs. Drawing is skipped when the padding is unchanged
 * and the composer allows skipping.
 */
package app.basket3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState

import androidx.compose.runtime.Composer
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.compose.call

import app.basket2.AddToBasketResultHandler
import config.ButtonLinker
import config.VennConfig

import androidx.compose.runtime.MutableState

import app.navigation.VennNavigator
import app.pricing.PriceFormatter

class TabScreenContent(
    val tabController: TabsViewModel,
    val fragmentManager: FragmentActivity,
    val navigator: AddToBasketResultHandler,
    val scrollState: PagerState,
    val fragmentHost: FragmentManager,
    val tabRouter: VennNavigator,
    val clickConfig: ButtonLinker,
    val analyticsTracker: PriceFormatter,
    val vennConfig: VennConfig,
    val showTabs: Boolean,
    val showHeader: Boolean,
    val onBack: Function0<*>,
    val uiState: MutableState<*>
) : Function3<Any?, Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        // With no caller bits in 6, unchanged padding adds 2: for example, 16 becomes 18, which
        // passes the skip test below.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(padding)) 4 else 2
        }

        if ((changed and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading uiState.value during composition makes a new value trigger recomposition.
            // The cast throws if the state holds anything but a ViewState.
            val state: ViewState = uiState.value as ViewState
            val composerImpl = composer
            composerImpl.startReplaceGroup(5004770)
            val viewModel = tabController
            val keyCheck: Boolean = composerImpl.changedInstance(viewModel)
            var selectTab = composerImpl.rememberedValue()
            // The method reference is rebuilt only for a new TabsViewModel instance, so
            // BasketWishlistTabs otherwise receives the same callback object.
            if (keyCheck || selectTab == androidx.compose.runtime.Composer.Empty) {
                selectTab = viewModel::setSelectedTab
                composerImpl.updateRememberedValue(selectTab)
            }
            composerImpl.endReplaceGroup()
            composerImpl.call { BasketWishlistTabs(
                fragmentManager,
                navigator,
                padding,
                scrollState,
                state,
                fragmentHost,
                tabRouter,
                clickConfig,
                analyticsTracker,
                vennConfig,
                showTabs,
                showHeader,
                selectTab as (SelectedTab) -> Unit,
                onBack as () -> Unit,
            ) }
        }
    }
}
