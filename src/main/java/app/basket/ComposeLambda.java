/*
 * One Compose lambda class that forwards to twelve different composables, chosen by an int variant
 * fixed at construction. Seven generic Object slots carry the arguments. Each constructor fills
 * the slots in its own layout, and invoke casts them back and passes them in that constructor's
 * parameter order. When invoked with a Composer, every branch calls one composable with that
 * Composer and a changed value built from a constant by ComposerUtils.updateChangedFlags, then
 * returns Unit.
 */
package app.basket;

import ui.ContentAlignment;
import ui.ModifierCompanion;

import cards.AddressCard;

import focus.FocusHandle;

import config.ButtonLinker;
import config.VennConfig;

import modifiers.PaddingModifier;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.N_2;

import app.login.StartScreenViewModel;
import app.login3.LoginRegisterState;
import app.moduleloader.UiUtils;
import app.navigation.OnboardingNavigator;
import app.navigation.VennNavigator;
import app.pricing.PriceFormatter;
import app.product.cell4.ProductCell;
import app.search.ViewState;
import app.store.locations.StoreLocationScreens;
import app.store.locations.StoreLocationSuccess;
import app.store.locations.StoreLocatorViewModel;
import app.theme.mapping.FragmentStyle;
import app.theme.mapping.Router;
import app.theme.mapping.Typefaces;

import checkout.BasketScreenKt;
import checkout.CheckoutViewModel;

import composables.ColorUtils2;

import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.plp.super_cell.SuperActionContent;
import com.dorravex.model.theme.product.ProductCellOptions;
import com.dorravex.model.theme.settings.SettingsThemeItem;
import com.dorravex.model.theme.startscreen.StartScreenTheme;
import com.dorravex.model.theme.storelocation.StoreLocationsTheme;

import callbacks.ActionCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

import account.AccountStateHolder;

import auth.BoxScopeAlignment;

import tags.CornerTagComposables;

public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 10 each have their own case, while 11, set by the
     * LoginRegisterState constructor, or any other value runs the default LoginRegisterForm
     * branch.
     */
    public final int variant;
    /**
     * The seven slots hold whatever the chosen variant needs, typed only as Object. A slot's
     * meaning depends on variant, and a value of the wrong type shows up as a ClassCastException
     * when invoke casts it, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Function2 entry point called with a Composer and a boxed changed int; each branch casts
     * changedArg to Number, so it must be one, and passes on flags derived from a constant rather
     * than from it.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Argument 1 here and in every case except 3 and 4, which pass 7 to
                // updateChangedFlags.
                int changed = ComposerUtils.updateChangedFlags(1);
                Function0 sixthCallback = (Function0) this.sixth;
                Function1 thirdCallback = (Function1) this.third;
                // Slots reach BrandsScreen as first, second, seventh, fourth, fifth, sixth, third,
                // the order in which the three-Function0 constructor stores its parameters.
                ColorUtils2.BrandsScreen((BrandsViewModel) this.first, (FragmentStyle) this.second, (Function1) this.seventh, (Function0) this.fourth, (Function0) this.fifth, sixthCallback, thirdCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                ButtonLinker buttonLinker = (ButtonLinker) this.second;
                Router router = (Router) this.fifth;
                FocusHandle focusHandle = (FocusHandle) this.sixth;
                Function0 fourthCallback = (Function0) this.fourth;
                // Slots are read back in the order the ViewState constructor took them: viewState,
                // buttonLinker, router, both Function1 callbacks, focusHandle, then the action.
                AddressCard.SearchContent((ViewState) this.first, buttonLinker, router, (Function1) this.seventh, (Function1) this.third, focusHandle, fourthCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                Modifier modifier = (Modifier) this.first;
                Function1 seventhCallback = (Function1) this.seventh;
                Function1 thirdCallback = (Function1) this.third;
                // sixth is cast to Function2 here, so the object stored there must implement it;
                // the order first, second, fourth, fifth, sixth, seventh, third matches the
                // constructor with two ActionCallback parameters.
                ProductCell.ProductCellActions(modifier, (ProductState) this.second, (ProductCellOptions) this.fourth, (ProductCellTheme) this.fifth, (Function2) this.sixth, seventhCallback, thirdCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // This case and case 4 pass 7 to updateChangedFlags instead of 1.
                int changed = ComposerUtils.updateChangedFlags(7);
                SettingsThemeItem settingsThemeItem = (SettingsThemeItem) this.second;
                String str = (String) this.fourth;
                ArrayList arrayList = (ArrayList) this.fifth;
                Function1 seventhCallback = (Function1) this.seventh;
                Function1 thirdCallback = (Function1) this.third;
                // fourth and sixth must be Strings and fifth an ArrayList, otherwise these casts
                // throw before SettingsItem is reached.
                PaddingModifier.SettingsItem((Modifier) this.first, settingsThemeItem, str, arrayList, (String) this.sixth, seventhCallback, thirdCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(7);
                Function1 thirdCallback = (Function1) this.third;
                Function1 sixthCallback = (Function1) this.sixth;
                // Uses the Modifier/ProductState constructor's layout: first, second, fourth,
                // fifth, then its callbacks from seventh, third and sixth.
                UiUtils.ProductCell((Modifier) this.first, (ProductState) this.second, (ProductCellOptions) this.fourth, (ProductCellTheme) this.fifth, (Function1) this.seventh, thirdCallback, sixthCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                StoreLocationSuccess storeLocationSuccess = (StoreLocationSuccess) this.sixth;
                Function1 seventhCallback = (Function1) this.seventh;
                // Here the slots are passed strictly first to seventh, mirroring the
                // store-location constructor, which fills them in that order.
                StoreLocationScreens.storeLocationResults((ModifierCompanion) this.first, (StoreLocationsTheme) this.second, (List) this.third, (VennNavigator) this.fourth, (StoreLocatorViewModel) this.fifth, storeLocationSuccess, seventhCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                OnboardingNavigator onboardingNavigator = (OnboardingNavigator) this.second;
                Function0 seventhCallback = (Function0) this.seventh;
                Function0 thirdCallback = (Function0) this.third;
                // Order first, second, fourth, fifth, sixth, seventh, third matches the
                // constructor with two ActionCallback parameters, whose seventh and third values
                // are then cast to Function0.
                ColorUtils2.StartScreen((StartScreenViewModel) this.first, onboardingNavigator, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth, seventhCallback, thirdCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                SuperActionContent superActionContent = (SuperActionContent) this.fourth;
                Function1 thirdCallback = (Function1) this.third;
                Function1 sixthCallback = (Function1) this.sixth;
                // Same Modifier/ProductState slot layout as case 4, but fourth must be a
                // SuperActionContent and fifth a ContentAlignment.
                io.channel.com.bumptech.glide.c_2.h((Modifier) this.first, (ProductState) this.second, superActionContent, (ContentAlignment) this.fifth, (Function1) this.seventh, thirdCallback, sixthCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                Function0 sixthCallback = (Function0) this.sixth;
                Function0 thirdCallback = (Function0) this.third;
                // first, second, seventh, fourth, fifth, sixth, third is the three-Function0
                // constructor's order, shared with cases 0 and 10.
                UiUtils.StartScreenContent((List) this.first, (StartScreenTheme) this.second, (AccountStateHolder) this.seventh, (Function0) this.fourth, (Function0) this.fifth, sixthCallback, thirdCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                VennConfig vennConfig = (VennConfig) this.sixth;
                Function0 fourthCallback = (Function0) this.fourth;
                // Reads back the checkout constructor's slots in its parameter order: view model,
                // N_2, navigator, button linker, price formatter, config, action.
                BasketScreenKt.BasketScreen((CheckoutViewModel) this.first, (N_2) this.second, (VennNavigator) this.seventh, (ButtonLinker) this.third, (PriceFormatter) this.fifth, vennConfig, fourthCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                Typefaces typefaces = (Typefaces) this.second;
                Function0 sixthCallback = (Function0) this.sixth;
                Function0 thirdCallback = (Function0) this.third;
                // seventh is cast to Function2 here, although the three-Function0 constructor
                // whose layout this case follows takes that value as a plain Object.
                BoxScopeAlignment.LoginRegister((LoginRegisterState) this.first, typefaces, (Function2) this.seventh, (Function0) this.fourth, (Function0) this.fifth, sixthCallback, thirdCallback, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                Function0 sixthCallback = (Function0) this.sixth;
                Function0 thirdCallback = (Function0) this.third;
                // Reached for variant 11 from the LoginRegisterState constructor and for any
                // unmatched variant; slots follow that constructor's order: first, seventh,
                // second, fourth, fifth, sixth, third.
                CornerTagComposables.LoginRegisterForm((LoginRegisterState) this.first, (Function1) this.seventh, (Function2) this.second, (Function0) this.fourth, (Function0) this.fifth, sixthCallback, thirdCallback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes variant 5 and fills the slots first to seventh in parameter order.
     */
    public ComposeLambda(ModifierCompanion modifierCompanion, StoreLocationsTheme storeLocationsTheme, List list, VennNavigator vennNavigator, StoreLocatorViewModel storeLocatorViewModel, StoreLocationSuccess storeLocationSuccess, Function1 callback, int i) {
        this.variant = 5;
        this.first = modifierCompanion;
        this.second = storeLocationsTheme;
        this.third = list;
        this.fourth = vennNavigator;
        this.fifth = storeLocatorViewModel;
        this.sixth = storeLocationSuccess;
        this.seventh = callback;
    }

    /**
     * Fixes variant 1; the callbacks and action are spread over the seventh, third and fourth
     * slots, which case 1 reads back in this parameter order.
     */
    public ComposeLambda(ViewState viewState, ButtonLinker buttonLinker, Router router, Function1 firstCallback, Function1 secondCallback, FocusHandle focusHandle, Function0 action, int i) {
        this.variant = 1;
        this.first = viewState;
        this.second = buttonLinker;
        this.fifth = router;
        this.seventh = firstCallback;
        this.third = secondCallback;
        this.sixth = focusHandle;
        this.fourth = action;
    }

    /**
     * Caller supplies variant; options and theme are typed Object so this one layout serves cases
     * whose fourth and fifth slots differ in type, such as 4 and 7.
     */
    public ComposeLambda(Modifier modifier, ProductState productState, Object options, Object theme, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, int i, int variant) {
        this.variant = variant;
        this.first = modifier;
        this.second = productState;
        this.fourth = options;
        this.fifth = theme;
        this.seventh = firstCallback;
        this.third = secondCallback;
        this.sixth = thirdCallback;
    }

    /**
     * Caller supplies variant; the five values go to first, second, fourth, fifth and sixth, and
     * the two callbacks to seventh and third, the layout read by cases 2, 3 and 6.
     */
    public ComposeLambda(Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, Object fifthValue, ActionCallback actionCallback, ActionCallback secondActionCallback, int i, int variant) {
        this.variant = variant;
        this.first = firstValue;
        this.second = secondValue;
        this.fourth = thirdValue;
        this.fifth = fourthValue;
        this.sixth = fifthValue;
        this.seventh = actionCallback;
        this.third = secondActionCallback;
    }

    /**
     * Caller supplies variant; the third value goes to seventh, the three actions to fourth, fifth
     * and sixth, and the callback to third, the layout read by cases 0, 8 and 10.
     */
    public ComposeLambda(Object firstValue, Object secondValue, Object thirdValue, Function0 firstAction, Function0 secondAction, Function0 thirdAction, ActionCallback actionCallback, int i, int variant) {
        this.variant = variant;
        this.first = firstValue;
        this.second = secondValue;
        this.seventh = thirdValue;
        this.fourth = firstAction;
        this.fifth = secondAction;
        this.sixth = thirdAction;
        this.third = actionCallback;
    }

    /**
     * Fixes variant 9, so invoke renders BasketScreen from these values.
     */
    public ComposeLambda(CheckoutViewModel checkoutViewModel, N_2 n_2, VennNavigator vennNavigator, ButtonLinker buttonLinker, PriceFormatter priceFormatter, VennConfig vennConfig, Function0 action, int i) {
        this.variant = 9;
        this.first = checkoutViewModel;
        this.second = n_2;
        this.seventh = vennNavigator;
        this.third = buttonLinker;
        this.fifth = priceFormatter;
        this.sixth = vennConfig;
        this.fourth = action;
    }

    /**
     * Fixes variant 11, which no case lists, so invoke runs the default LoginRegisterForm branch.
     */
    public ComposeLambda(LoginRegisterState loginRegisterState, Function1 callback, Function2 twoArgCallback, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, int i) {
        this.variant = 11;
        this.first = loginRegisterState;
        this.seventh = callback;
        this.second = twoArgCallback;
        this.fourth = firstAction;
        this.fifth = secondAction;
        this.sixth = thirdAction;
        this.third = fourthAction;
    }
}
