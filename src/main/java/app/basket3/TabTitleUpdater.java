/*
 * Coroutine block that takes a Pair of two counts and turns each one into a tab-title suffix such
 * as "(3)", then writes both suffixes into the view model's ViewState. Whether each suffix is
 * shown depends on the tab-title counter setting of the basket/wishlist theme, which is read from
 * config once for each count. create stores the incoming pair in pairValue, and invoke then runs
 * the body once without suspending.
 */
package app.basket3;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.di.ConfigManager;

import kotlin.ResultKt;

import com.dorravex.model.theme.basket.BasketWishlistThemeConfig;
import com.dorravex.model.theme.basket.CounterSetting;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabTitleUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TabsViewModel viewModel;
    /**
     * Set by create from the incoming argument and cast to Pair in invokeSuspend; its first value
     * feeds countText and its second feeds wishlistText.
     */
    public Object pairValue;

    public TabTitleUpdater(TabsViewModel tabsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = tabsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance that holds its own pair.
        TabTitleUpdater tabTitleUpdater = new TabTitleUpdater(this.viewModel, continuation);
        tabTitleUpdater.pairValue = obj;
        return tabTitleUpdater;
    }

    @Override
    public final Object invoke(Object pair, Object continuation) {
        return ((TabTitleUpdater) create((Pair) pair, (Continuation) continuation))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Pair pair = (Pair) pairValue;
        TabsViewModel tabsViewModel = this.viewModel;

        // 1 basket counter
        BasketWishlistThemeConfig basketWishlistTheme = ((ConfigManager) tabsViewModel.getVennConfig()).getThemeConfig().getBasketWishlistTheme();
        // By default the text wraps the raw count, so 3 gives "(3)". It stays that way when the
        // theme or its setting is null, or when the setting is neither NotEmpty nor Never.
        String countText = "(" + pair.getFirst() + ")";
        if (basketWishlistTheme != null) {
            CounterSetting counterSetting = basketWishlistTheme.getTabTitleCounterBehaviour();
            if (counterSetting != null) {
                // This is reached only when a setting exists; the value must be a Number, and
                // intValue truncates it to an int.
                int firstNumber = ((Number) pair.getFirst()).intValue();
                switch (counterSetting) {
                    case NotEmpty:
                        // NotEmpty hides the suffix for zero or negative counts: 0 gives "", while
                        // 2 keeps "(2)".
                        if (firstNumber <= 0) {
                            countText = "";
                        }
                        break;
                    case Never:
                        // Never hides the suffix whatever the count is.
                        countText = "";
                        break;
                    default:
                        break;
                }
            }
        }

        // 2 wishlist
        BasketWishlistThemeConfig basketWishlistTheme2 = ((ConfigManager) tabsViewModel.getVennConfig()).getThemeConfig().getBasketWishlistTheme();
        // The same rules apply to the second count; under NotEmpty, 0 gives "" and 5 gives "(5)".
        String wishlistText = "(" + pair.getSecond() + ")";
        if (basketWishlistTheme2 != null) {
            CounterSetting counterSetting = basketWishlistTheme2.getTabTitleCounterBehaviour();
            if (counterSetting != null) {
                int secondNumber = ((Number) pair.getSecond()).intValue();
                switch (counterSetting) {
                    case NotEmpty:
                        if (secondNumber <= 0) {
                            wishlistText = "";
                        }
                        break;
                    case Never:
                        wishlistText = "";
                        break;
                    default:
                        break;
                }
            }
        }

        // atomically store both tab titles in the view state
        MutableStateFlow mutableStateFlow;
        Object value;
        // Each pass rereads the current value and retries compareAndSet until no other writer has
        // changed it in between, so the latest selected tab is kept while both titles are
        // replaced.
        do {
            mutableStateFlow = tabsViewModel.getState();
        } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ((ViewState) value).copy(((ViewState) value).getSelectedTab(), countText, wishlistText)));
        return Unit.INSTANCE;
    }
}
