/*
 * Restart callback for the Modules composable. The constructor captures the module config, page
 * data, user input, three state and pricing holders, the customer, 26 callback and slot lambdas,
 * and five flag words. Each invoke passes these, together with the composer it is given, back to
 * ModulesKt.Modules. Every field is final, so each invocation repeats the same call with the
 * captured values; only the flag words are transformed on the way.
 */
package app.loyalty.tiers;

import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;

import com.dorravex.model.config.Customer;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.shared.PageData;
import com.dorravex.model.shared.UserPageInputData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.account.AccountStateHolder;
import currency.PriceCurrencyHandler;
import app.pricing.PriceFormatter;
import kotlin.jvm.functions.Function4;
import components.ModulesKt;

public final class MainScreenLambda implements Function2 {
    public final ModuleConfig config;
    public final int flags;
    public final PageData pageData;
    public final UserPageInputData userPageInput;
    /**
     * This field and the next two are typed AccountStateHolder, PriceCurrencyHandler and
     * PriceFormatter, whatever their names suggest. Modules receives them in that order, right
     * after the user input.
     */
    public final AccountStateHolder viewState;
    public final PriceCurrencyHandler viewModel;
    public final PriceFormatter userState;
    public final Customer customer;
    /**
     * The callbacks reach Modules in exactly their declaration order, with the content, callback
     * and action lambdas interleaved. Because all of them are raw Function types, swapping two of
     * the same arity still compiles but wires the events to the wrong slots.
     */
    public final Function1 onEventOne;
    public final Function1 onEventTwo;
    public final Function1 onEventThree;
    public final Function1 onEventFour;
    /**
     * contentOne to contentThree take two arguments, while callbackOne and callbackTwo take four.
     * This class forwards them all to Modules and never calls them itself.
     */
    public final Function2 contentOne;
    public final Function4 callbackOne;
    public final Function1 onEventFive;
    public final Function4 callbackTwo;
    public final Function1 onEventSix;
    public final Function1 onEventSeven;
    public final Function2 contentTwo;
    public final Function0 actionOne;
    public final Function1 onEventEight;
    public final Function1 onEventNine;
    public final Function1 onEventTen;
    public final Function1 onEventEleven;
    public final Function1 onEventTwelve;
    public final Function0 actionTwo;
    public final Function0 actionThree;
    public final Function0 actionFour;
    public final Function1 onEventThirteen;
    public final Function1 onEventFourteen;
    public final Function1 onEventFifteen;
    public final Function1 onEventSixteen;
    public final Function2 contentThree;
    public final Function1 onEventSeventeen;
    public final int changedFlagsOne;
    public final int changedFlagsThree;
    public final int changedFlagsFour;
    public final int changedFlagsFive;
    public final int changedFlagsTwo;

    /**
     * Callers must pass the arguments in this exact position order, ending with the five int words
     * in the order One, Two, Three, Four, Five. The fields are declared in a different order, but
     * each is assigned by name, so the declaration order has no effect.
     */
    public MainScreenLambda(ModuleConfig config, int flags, PageData pageData, UserPageInputData userPageInput,
                            AccountStateHolder viewState, PriceCurrencyHandler viewModel, PriceFormatter userState,
                            Customer customer, Function1 onEventOne, Function1 onEventTwo, Function1 onEventThree,
                            Function1 onEventFour, Function2 contentOne, Function4 callbackOne,
                            Function1 onEventFive, Function4 callbackTwo, Function1 onEventSix,
                            Function1 onEventSeven, Function2 contentTwo, Function0 actionOne, Function1 onEventEight,
                            Function1 onEventNine, Function1 onEventTen, Function1 onEventEleven, Function1 onEventTwelve,
                            Function0 actionTwo, Function0 actionThree, Function0 actionFour, Function1 onEventThirteen,
                            Function1 onEventFourteen, Function1 onEventFifteen, Function1 onEventSixteen,
                            Function2 contentThree, Function1 onEventSeventeen, int changedFlagsOne, int changedFlagsTwo,
                            int changedFlagsThree, int changedFlagsFour, int changedFlagsFive) {
        this.config = config;
        this.flags = flags;
        this.pageData = pageData;
        this.userPageInput = userPageInput;
        this.viewState = viewState;
        this.viewModel = viewModel;
        this.userState = userState;
        this.customer = customer;
        this.onEventOne = onEventOne;
        this.onEventTwo = onEventTwo;
        this.onEventThree = onEventThree;
        this.onEventFour = onEventFour;
        this.contentOne = contentOne;
        this.callbackOne = callbackOne;
        this.onEventFive = onEventFive;
        this.callbackTwo = callbackTwo;
        this.onEventSix = onEventSix;
        this.onEventSeven = onEventSeven;
        this.contentTwo = contentTwo;
        this.actionOne = actionOne;
        this.onEventEight = onEventEight;
        this.onEventNine = onEventNine;
        this.onEventTen = onEventTen;
        this.onEventEleven = onEventEleven;
        this.onEventTwelve = onEventTwelve;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.onEventThirteen = onEventThirteen;
        this.onEventFourteen = onEventFourteen;
        this.onEventFifteen = onEventFifteen;
        this.onEventSixteen = onEventSixteen;
        this.contentThree = contentThree;
        this.onEventSeventeen = onEventSeventeen;
        this.changedFlagsOne = changedFlagsOne;
        this.changedFlagsTwo = changedFlagsTwo;
        this.changedFlagsThree = changedFlagsThree;
        this.changedFlagsFour = changedFlagsFour;
        this.changedFlagsFive = changedFlagsFive;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Only the composer is used from the arguments; the incoming changed value is cast to
        // Integer and discarded. Modules receives four stored masks converted by
        // updateChangedFlags, and only the first has bit 0 forced on; for example, changedFlagsOne
        // 0x10 is sent as 0x11 before conversion.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The last flags value is the defaults mask and is passed through unchanged.
        ModulesKt.Modules(this.config, this.pageData, this.userPageInput, this.viewState, this.viewModel, this.userState, this.customer, this.onEventOne, this.onEventTwo, this.onEventThree, this.onEventFour, this.contentOne, this.callbackOne, this.onEventFive, this.callbackTwo, this.onEventSix, this.onEventSeven, this.contentTwo, this.actionOne, this.onEventEight, this.onEventNine, this.onEventTen, this.onEventEleven, this.onEventTwelve, this.actionTwo, this.actionThree, this.actionFour, this.onEventThirteen, this.onEventFourteen, this.onEventFifteen, this.onEventSixteen, this.contentThree, this.onEventSeventeen, composer, ComposerUtils.updateChangedFlags(this.changedFlagsOne | 1), ComposerUtils.updateChangedFlags(this.changedFlagsTwo), ComposerUtils.updateChangedFlags(this.changedFlagsThree), ComposerUtils.updateChangedFlags(this.changedFlagsFour));
        return Unit.INSTANCE;
    }
}
