/*
 * Captures every argument of BasketFooterKt.BasketInfoBar so that a Function2 receiving only a
 * Composer and an Integer can make the call again. The constructor stores the values. invoke
 * passes them back unchanged, except that the two flag ints first go through
 * ComposerUtils.changedFlags.
 */
package app.basket.footer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.pricing.PriceFormatter;

import checkout.BasketActions;

import com.dorravex.model.api.loyalty.LoyaltySummaryResponse;
import com.dorravex.model.config.Customer;
import com.dorravex.model.theme.basket.BasketInfoBarTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;
import androidx.compose.runtime.SnapshotStateKt;

import config.ButtonLinker;

public final class BasketInfoBarContent implements Function2 {
    public final Customer customer;
    public final PriceFormatter infoState;
    public final BasketActions basketState;
    public final Modifier modifier;
    public final BasketInfoBarTheme theme;
    public final LoyaltySummaryResponse viewState;
    public final ButtonLinker totalState;
    public final BasketBarPosition loyaltySummary;
    public final int key;
    public final Function0 onViewBasket;
    public final Function0 onAddPromo;
    public final Function0 onLoyaltyTap;
    public final Function0 onDismiss;
    public final Function1 onStyleSelected;
    public final int flagsExtra;
    public final int flags;

    /**
     * The parameter order matches the BasketInfoBar call in invoke, except that flags, flagsExtra
     * and key move after the composer there. key is stored and forwarded as is.
     */
    public BasketInfoBarContent(Modifier modifier, PriceFormatter infoState, BasketActions basketState, BasketInfoBarTheme theme, Customer customer, Function0 onViewBasket, Function0 onAddPromo, Function0 onLoyaltyTap, ButtonLinker totalState, BasketBarPosition loyaltySummary, LoyaltySummaryResponse viewState, Function0 onDismiss, Function1 onStyleSelected, int flags, int flagsExtra, int key) {
        this.modifier = modifier;
        this.infoState = infoState;
        this.basketState = basketState;
        this.theme = theme;
        this.customer = customer;
        this.onViewBasket = onViewBasket;
        this.onAddPromo = onAddPromo;
        this.onLoyaltyTap = onLoyaltyTap;
        this.totalState = totalState;
        this.loyaltySummary = loyaltySummary;
        this.viewState = viewState;
        this.onDismiss = onDismiss;
        this.onStyleSelected = onStyleSelected;
        this.flags = flags;
        this.flagsExtra = flagsExtra;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer comes from the first argument. The second argument is only cast to Integer
        // on the next line, which throws if it is another type, and its value is otherwise unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is forced on before conversion, so flags 6 becomes 7. flagsExtra on the
        // next line is converted without that bit.
        int cf = ComposerUtils.changedFlags(flags | 1);
        int cf2 = ComposerUtils.changedFlags(flagsExtra);
        BasketBarPosition loyaltySummary = this.loyaltySummary;
        Function1 onStyleSelected = this.onStyleSelected;
        int key = this.key;
        // The composer follows the thirteen captured values and comes before cf, cf2 and key. The
        // result is always Unit.
        BasketFooterKt.BasketInfoBar(modifier, infoState, basketState, theme, customer, onViewBasket, onAddPromo, onLoyaltyTap, totalState, loyaltySummary, viewState, onDismiss, onStyleSelected, composer, cf, cf2, key);
        return Unit.INSTANCE;
    }
}
