/*
 * Wraps one of ten composable calls behind a single two-argument function. invoke takes a Composer
 * and an Integer, picks a branch by variant, casts the five stored objects to the types that
 * branch's callee expects, calls it, and returns Unit. The five slots have no fixed meaning: each
 * branch reads them in its own order, so a caller must fill them to match the variant it chooses.
 * Three constructors exist: one stores its arguments in slot order, one takes the third slot's
 * Function1 last, and one fixes variant 7 with a typed argument list.
 */
package app.compose.product;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.bundle.ui.BundleViewState;
import app.bundle.ui.ChooseProductBundleFragment;
import app.navigation.VennNavigator;
import app.orders.OrderScreenKt;
import app.productcard.ProductListFragmentOptions;
import app.productlist2.ProductListComposables;
import app.productpage.PdpState;
import app.store.locations.StoreLocationScreens;
import app.store.locations.StoreLocationSuccess;
import app.store.locations.StoreLocatorViewModel;
import app.account.AccountStateHolder;
import app.ui.theme.ApiClient;
import brands.FavouriteBrandsKt;
import androidx.compose.ui.graphics.painter.Painter;
import config.ButtonLinker;
import com.dorravex.model.api.order.Order;
import product.ui.ProductCellRenderer;
import restock.detail.RestockFragment;
import runtime.ComposerUtils;

import com.dorravex.model.config.BundleTheme;
import com.dorravex.model.config.RestockTrayTheme;
import com.dorravex.model.config.StorePasswordTheme;
import com.dorravex.model.shared.OptionsSelectorItem;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.base.LabelTheme;
import com.dorravex.model.theme.brands.FavouriteBrandsTheme;
import com.dorravex.model.theme.orders.OrderLineItems;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.storelocation.StoreLocationsTheme;
import com.dorravex.model.vlayout.VOptionsSelector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 8 each have their own case, and every other value,
     * such as 9 or -1, falls through to the order line item call.
     */
    public final int variant;
    /**
     * Slots are stored as Object and cast only in invoke, so a wrong type shows up as a
     * ClassCastException when the content is composed, not when this object is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ScreenContentLambda(Object first, Object second, Object third, Object fourth, Object fifth, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Uses the same slots as the first constructor, but the argument list ends with the Function1
     * that goes into third, so callers pass first, second, fourth, fifth, then third; this suits
     * branches such as 4 and 6, which read third as a Function1.
     */
    public ScreenContentLambda(Object first, Object second, Object fourth, Object fifth, Function1 third, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Object fourth = this.fourth;
        Object first = this.first;
        Object fifth = this.fifth;
        Object second = this.second;
        Object third = this.third;
        switch (variant) {
            case 0: {
                // Each branch takes the Composer from the first argument and gives its callee
                // flags from updateChangedFlags(1), the same value in every branch; the second
                // argument must be an Integer or the cast throws.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                // Slot order differs from the callee's parameters: fifth, the List, comes before
                // third and fourth, the two Function1 callbacks.
                FavouriteBrandsKt.FavouriteBrands(changed, composer, (Modifier) first, (FavouriteBrandsTheme) second, (List) fifth, (Function1) third, (Function1) fourth);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                ((ChooseProductBundleFragment) first).content((BundleTheme) second, (BundleViewState) third, (PdpState) fourth, (Function0) fifth, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                ProductListComposables.FilterSortBar((app.productlist.ViewState) first, (ProductListFragmentOptions) second, (ApiClient) third, (Function2) fourth, (Function2) fifth, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                ProductListComposables.ThemedButton((Modifier) first, (LabelTheme) second, (String) third, (Painter) fourth, (Function0) fifth, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                // Slots are read as first, second, fourth, fifth, then third: fourth is the cell
                // theme, and the Function1 in third goes last.
                ProductCellRenderer.render((Modifier) first, (ProductState) second, (ProductCellTheme) fourth, (Function2) fifth, (Function1) third, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                StoreLocationScreens.storeLocationSearch((StoreLocationsTheme) first, (StoreLocationSuccess) second, (StoreLocatorViewModel) third, (VennNavigator) fourth, (ApiClient) fifth, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                ((RestockFragment) first).RenderModules((RestockTrayTheme) second, (ProductState) fourth, (ArrayList) fifth, (Function1) third, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                // Matches the variant 7 constructor, which puts text in fourth and onSelect in
                // third, so that constructor and this call must keep the same mapping.
                android.support.v4.media.session.b_2.e((VOptionsSelector) first, (OptionsSelectorItem) second, (String) fourth, (Function1) third, (Function0) fifth, composer, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                android.support.v4.media.session.b_2.a((app.passcode.ViewState) first, (AccountStateHolder) second, (StorePasswordTheme) third, (Function0) fourth, (Function0) fifth, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                // Any variant not matched above lands here, so an out-of-range variant renders an
                // order line item instead of failing; the casts still throw if the slots hold
                // other types.
                OrderScreenKt.renderLineItem((Modifier) first, (ProductState) second, (Order) third, (OrderLineItems) fourth, (ButtonLinker) fifth, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the variant 7 branch directly, with text in fourth and onSelect in third, which is
     * the mapping that branch reads back.
     */
    public ScreenContentLambda(VOptionsSelector vOptionsSelector, OptionsSelectorItem optionsSelectorItem, String text, Function1 onSelect, Function0 onClick, int flags) {
        this.variant = 7;
        this.first = vOptionsSelector;
        this.second = optionsSelectorItem;
        this.fourth = text;
        this.third = onSelect;
        this.fifth = onClick;
    }
}
