/*
 * Bundles the arguments of one of three composables into a Function2 and replays them when invoked
 * with a composer. The constructor picked fixes kind. The ListCellTheme form gives 0 and renders a
 * category cell, the ProductState form gives 1 and renders through ItemsGrid, and the
 * LoginRegisterState form gives 2 and renders a WishlistButton. Values sit in shared untyped slots
 * that invoke casts back by kind, passing n0.b_2.E(1) as the changed value in every case.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.keyevent.ItemsGrid;
import app.login3.LoginRegisterState;
import app.theme.mapping.Router;
import buttons.ButtonLinker;
import com.dorravex.model.api.Category;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.base.ListCellTheme;
import com.dorravex.model.theme.base.ListSeparatorTheme;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCardOrientation;
import com.dorravex.model.theme.product.ProductCellOptions;
import wishlist.WishlistButton;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CellComposable implements Function2 {
    // Selects which cell composable this lambda renders.
    public final int kind;
    /**
     * Slots shared by all three kinds, with the type held depending on the constructor; a change
     * to one constructor's slot layout must be mirrored in its invoke case.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Holds a Function1 in every constructor; with function, it is the only slot typed beyond
     * Object.
     */
    public final Function1 callback;
    public final Object sixth;
    public final Function function;

    public CellComposable(Modifier modifier, ProductState productState, ProductCardOrientation productCardOrientation, ProductCellOptions productCellOptions, ProductCellTheme productCellTheme, Function1 function1, Function1 function12, Function1 function13, int changed) {
        this.kind = 1;
        this.first = modifier;
        this.second = productState;
        this.third = productCardOrientation;
        this.fourth = productCellOptions;
        this.fifth = productCellTheme;
        this.callback = function1;
        this.sixth = function12;
        this.function = function13;
    }

    /**
     * The slots cross here: the List goes into sixth and the second Category into fifth, and case
     * 0 reads them back the same crossed way.
     */
    public CellComposable(Modifier modifier, ListCellTheme listCellTheme, ListSeparatorTheme listSeparatorTheme, Category category, List list, Category category2, Function1 function1, Function0 function0, int changed) {
        this.kind = 0;
        this.first = modifier;
        this.second = listCellTheme;
        this.third = listSeparatorTheme;
        this.fourth = category;
        this.sixth = list;
        this.fifth = category2;
        this.callback = function1;
        this.function = function0;
    }

    /**
     * The Function2 lands in fourth, and the three Function0 values are spread over function,
     * fifth and sixth in that order.
     */
    public CellComposable(LoginRegisterState loginRegisterState, Router router, ButtonLinker buttonLinker, Function2 function2, Function0 function0, Function0 function02, Function0 function03, Function1 function1, int changed) {
        this.kind = 2;
        this.first = loginRegisterState;
        this.second = router;
        this.third = buttonLinker;
        this.fourth = function2;
        this.function = function0;
        this.fifth = function02;
        this.sixth = function03;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = n0.b_2.E(1);
                Function1 callback = this.callback;
                Function0 function0 = (Function0) this.function;
                // Arguments return in the original parameter order, with sixth (the List) before
                // fifth (the second Category).
                SearchCategoryComposables.renderCategoryCell((Modifier) this.first, (ListCellTheme) this.second, (ListSeparatorTheme) this.third, (Category) this.fourth, (List) this.sixth, (Category) this.fifth, callback, function0, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = n0.b_2.E(1);
                Function1 function12 = (Function1) this.sixth;
                Function1 function13 = (Function1) this.function;
                // callback goes first among the three Function1 handlers, followed by sixth and
                // function.
                ItemsGrid.render((Modifier) this.first, (ProductState) this.second, (ProductCardOrientation) this.third, (ProductCellOptions) this.fourth, (ProductCellTheme) this.fifth, this.callback, function12, function13, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = n0.b_2.E(1);
                Router router = (Router) this.second;
                ButtonLinker buttonLinker = (ButtonLinker) this.third;
                Function0 function03 = (Function0) this.sixth;
                Function1 callback = this.callback;
                // function, fifth and sixth are cast to Function0 and passed in constructor order,
                // followed by the Function1 callback.
                WishlistButton.render((LoginRegisterState) this.first, router, buttonLinker, (Function2) this.fourth, (Function0) this.function, (Function0) this.fifth, function03, callback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
