/*
 * Captures seventeen arguments of the product list screen in final fields. Each time the Function2
 * is invoked with a composer, it calls ProductListScreensKt.ProductListScreen with them in
 * constructor order. The changed value comes from RecomposeScopeImplKt.updateChangedFlags(1), and
 * the last argument is 0.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;

import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme;

import app.productcard.ProductStateMapper;
import app.search.ViewState;
import app.theme.mapping.FragmentStyle;
import app.theme.mapping.Router;
import config.ButtonLinker;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductGridComposable implements Function2 {
    /**
     * Field order mirrors the ProductListScreen parameter order; reordering fields or constructor
     * parameters needs the same change in the call below.
     */
    public final ViewState viewState;
    public final Router router;
    public final ButtonLinker buttonLinker;
    public final FragmentStyle fragmentStyle;
    public final CustomColumnSizeButtonTheme customColumnSizeButtonTheme;
    public final Function1 firstHandler;
    public final Function2 firstContent;
    public final Function1 secondHandler;
    public final ProductStateMapper productStateMapper;
    public final Function1 thirdHandler;
    public final FocusRequester focusRequester;
    /**
     * Forwarded as the twelfth argument, between focusRequester and fourthHandler.
     */
    public final boolean flag;
    public final Function1 fourthHandler;
    public final Function1 fifthHandler;
    public final Function1 sixthHandler;
    public final Function2 secondContent;
    public final Function1 seventhHandler;

    /**
     * Several Function1 handlers sit side by side, so swapping two of them still compiles; only
     * the Function2 and typed slots are checked by type.
     */
    public ProductGridComposable(ViewState viewState, Router router, ButtonLinker buttonLinker, FragmentStyle fragmentStyle, CustomColumnSizeButtonTheme customColumnSizeButtonTheme, Function1 function1, Function2 function2, Function1 function12, ProductStateMapper productStateMapper, Function1 function13, FocusRequester focusRequester, boolean z, Function1 function14, Function1 function15, Function1 function16, Function2 function22, Function1 function17, int changed) {
        this.viewState = viewState;
        this.router = router;
        this.buttonLinker = buttonLinker;
        this.fragmentStyle = fragmentStyle;
        this.customColumnSizeButtonTheme = customColumnSizeButtonTheme;
        this.firstHandler = function1;
        this.firstContent = function2;
        this.secondHandler = function12;
        this.productStateMapper = productStateMapper;
        this.thirdHandler = function13;
        this.focusRequester = focusRequester;
        this.flag = z;
        this.fourthHandler = function14;
        this.fifthHandler = function15;
        this.sixthHandler = function16;
        this.secondContent = function22;
        this.seventhHandler = function17;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Derived from the fixed value 1 on every invocation.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The composer follows the seventeen captured values, then the changed flags and 0.
        ProductListScreensKt.ProductListScreen(this.viewState, this.router, this.buttonLinker, this.fragmentStyle, this.customColumnSizeButtonTheme, this.firstHandler, this.firstContent, this.secondHandler, this.productStateMapper, this.thirdHandler, this.focusRequester, this.flag, this.fourthHandler, this.fifthHandler, this.sixthHandler, this.secondContent, this.seventhHandler, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
