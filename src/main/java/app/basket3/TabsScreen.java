/*
 * Callable that captures every argument of BasketWishlistScreen and replays the call when Compose
 * invokes it with a Composer. Each constructor argument is stored in the field at the same
 * position and passed on in that same order, so the order of the parameters, not their names,
 * decides where each value ends up in the screen call. The result is always Unit.
 */
package app.basket3;

import androidx.compose.runtime.Composer;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.basket2.AddToBasketResultHandler;
import app.navigation.VennNavigator;
import app.pricing.PriceFormatter;

import config.ButtonLinker;
import config.VennConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;
import androidx.compose.runtime.SnapshotStateKt;

public final class TabsScreen implements Function2 {

    public final TabsViewModel viewModel;
    public final FragmentActivity host;
    public final AddToBasketResultHandler theme;
    public final SelectedTab state;
    public final VennNavigator navigator;
    public final ButtonLinker analytics;
    public final PriceFormatter repository;
    public final VennConfig tracker;
    public final FragmentManager fragmentManager;
    public final boolean showBadge;
    public final boolean expanded;
    public final Function0 onClick;
    /**
     * Stored caller flags that are run through updateChangedFlags on every invoke, not forwarded
     * raw.
     */
    public final int changedBits;

    /**
     * The diffCallback argument is not kept; only flags reaches changedBits.
     */
    public TabsScreen(TabsViewModel tabsViewModel, FragmentActivity fragmentHost,
                      AddToBasketResultHandler themeOverride, SelectedTab selectedTab,
                      VennNavigator vennNavigator, ButtonLinker itemRendererFactory,
                      PriceFormatter priceFormatter, VennConfig analyticsClient,
                      FragmentManager fragmentManager, boolean hasExistingContent,
                      boolean updateOrderAttribution, Function0 showToastMessage,
                      int diffCallback, int flags) {
        this.viewModel = tabsViewModel;
        this.host = fragmentHost;
        this.theme = themeOverride;
        this.state = selectedTab;
        this.navigator = vennNavigator;
        this.analytics = itemRendererFactory;
        this.repository = priceFormatter;
        this.tracker = analyticsClient;
        this.fragmentManager = fragmentManager;
        this.showBadge = hasExistingContent;
        this.expanded = updateOrderAttribution;
        this.onClick = showToastMessage;
        this.changedBits = flags;
    }

    @Override
    public final Object invoke(Object composer, Object obj1) {
        Composer $composer = (Composer) composer;
        // The first flags word always starts from 1, and the second comes from the stored bits.
        int $dirty = ComposerUtils.updateChangedFlags(1);
        int $dirty1 = ComposerUtils.updateChangedFlags(this.changedBits);
        // The trailing 0 is passed as is, after the two flag words and the Composer.
        BasketWishlistScreensKt.BasketWishlistScreen(
            this.viewModel, this.host, this.theme, this.state, this.navigator, this.analytics, this.repository, this.tracker, this.fragmentManager, this.showBadge, this.expanded, this.onClick, $composer, $dirty, $dirty1, 0
        );
        // Function2 requires a return value, so this returns Unit once the screen has been
        // composed.
        return Unit.INSTANCE;
    }
}
