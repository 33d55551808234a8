/*
 * Captures every argument of DefaultBasketContent so that the call can be repeated later as a
 * two-argument function that takes a composer and a changed value. Its invoke replays the stored
 * theme, formatter, config, view model, handlers and flags against the composer it is given, then
 * returns Unit.
 */
package app.basket.ui;

import androidx.compose.runtime.Composer;

import com.dorravex.model.theme.basket.BasketTheme;

import checkout.CheckoutViewModel;

import app.di.ConfigManager;

import app.pricing.PriceFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import basketdefault.DefaultBasketContentKt;

import runtime.ComposerUtils;
import androidx.compose.runtime.SnapshotStateKt;

public final class BasketContent implements Function2 {
    public final BasketTheme theme;
    public final PriceFormatter priceFormatter;
    public final Function0 action;
    public final ConfigManager configManager;
    public final CheckoutViewModel checkoutViewModel;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;
    public final Function1 fourthHandler;
    public final Function2 pairHandler;
    public final Function1 fifthHandler;
    public final Function1 sixthHandler;
    /**
     * These are the caller's changed bits for DefaultBasketContent, kept so that each replay
     * starts from the same flags and not from the value passed to invoke.
     */
    public final int changedFlags;

    public BasketContent(BasketTheme theme, PriceFormatter priceFormatter, Function0 action, ConfigManager configManager, CheckoutViewModel checkoutViewModel, Function1 firstHandler, Function1 secondHandler, Function1 thirdHandler, Function1 fourthHandler, Function2 pairHandler, Function1 fifthHandler, Function1 sixthHandler, int changedFlags) {
        this.theme = theme;
        this.priceFormatter = priceFormatter;
        this.action = action;
        this.configManager = configManager;
        this.checkoutViewModel = checkoutViewModel;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.pairHandler = pairHandler;
        this.fifthHandler = fifthHandler;
        this.sixthHandler = sixthHandler;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // ORing in 1 sets the lowest changed bit, which Compose treats as a forced recomposition,
        // and the result then goes through ComposerUtils.updateChangedFlags. For example, stored
        // flags 0x30 become 0x31 before that update.
        DefaultBasketContentKt.DefaultBasketContent(this.theme, this.priceFormatter, this.action, this.configManager, this.checkoutViewModel, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, this.pairHandler, this.fifthHandler, this.sixthHandler, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
