/*
 * Callable that captures the fifteen arguments for BasketWishlistTabs and replays that call when
 * Compose invokes it with a Composer. The constructor copies its parameters into fields by
 * position, and invoke forwards them in the same order, so the field names follow position rather
 * than what each value is. The only value worked out at call time is the flags word, built from
 * changedBits.
 */
package app.basket3;

import androidx.compose.runtime.Composer;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.basket2.AddToBasketResultHandler;
import androidx.compose.foundation.layout.PaddingValues;
import app.navigation.VennNavigator;
import app.pricing.PriceFormatter;

import config.ButtonLinker;
import config.VennConfig;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;
import androidx.compose.runtime.SnapshotStateKt;

public final class TabsScreenRenderer implements Function2 {

    public final FragmentActivity host;
    public final AddToBasketResultHandler theme;
    public final PaddingValues style;
    public final PagerState modifier;
    public final ViewState state;
    public final FragmentManager fragmentManager;
    public final VennNavigator navigator;
    public final ButtonLinker analytics;
    public final PriceFormatter repository;
    public final VennConfig tracker;
    public final boolean showBadge;
    public final boolean expanded;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    /**
     * Caller flags that are combined with bit 1 and run through updateChangedFlags on each invoke.
     */
    public final int changedBits;

    public TabsScreenRenderer(FragmentActivity activity, AddToBasketResultHandler themeRegistry,
                              PaddingValues bottom, PagerState label, ViewState tabCounter,
                              FragmentManager fragmentManager, VennNavigator vennNavigator,
                              ButtonLinker itemRendererFactory, PriceFormatter priceFormatter,
                              VennConfig analyticsClient, boolean hasExistingContent,
                              boolean updateOrderAttribution, Function1 channel, Function0 handleRecyclerViewTaps, int changedBits) {
        this.host = activity;
        this.theme = themeRegistry;
        this.style = bottom;
        this.modifier = label;
        this.state = tabCounter;
        this.fragmentManager = fragmentManager;
        this.navigator = vennNavigator;
        this.analytics = itemRendererFactory;
        this.repository = priceFormatter;
        this.tracker = analyticsClient;
        this.showBadge = hasExistingContent;
        this.expanded = updateOrderAttribution;
        this.onSelect = channel;
        this.onDismiss = handleRecyclerViewTaps;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object obj1) {
        Composer $composer = (Composer) composer;
        // OR-ing with 1 means bit 1 is always set in what goes to updateChangedFlags; stored bits
        // of 4 give 5, for example.
        int $dirty = ComposerUtils.updateChangedFlags(1 | this.changedBits);
        // The Composer comes after the captured values, followed by the flags word and a trailing
        // 0 that is passed as is.
        BasketWishlistScreensKt.BasketWishlistTabs(
            this.host, this.theme, this.style,
            this.modifier, this.state, this.fragmentManager, this.navigator,
            this.analytics, this.repository, this.tracker, this.showBadge,
            this.expanded, this.onSelect, this.onDismiss, $composer, $dirty, 0);
        // Returns Unit so the call fits Function2.
        return Unit.INSTANCE;
    }
}
