/*
 * Redraws the wishlist products screen by passing its stored arguments to
 * WishlistProductsKt.WishlistProducts with the given Composer. Two constructors set mode 0 or 1
 * and differ only in where they take the view state and the wishlist theme; both modes then make
 * the same call. Fields are held as Object or Function and cast back in invoke, so each must hold
 * the type its cast expects.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;

import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.product.ProductCardOrientation;
import com.dorravex.model.theme.wishlist.WishlistTheme;

import app.di.ConfigManager;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.product2.ViewState;

import util.WishlistProductsKt;

public final class HomeComposableWrapper implements Function2 {
    public final int mode;
    /**
     * viewModel holds the ConfigManager passed to either constructor and is cast back before the
     * call.
     */
    public final Object viewModel;
    public final Object state;
    public final Object orientation;
    public final Object wishlistTheme;
    public final Function1 onAction;
    public final Object styles;
    /**
     * The three callbacks are kept as Function; first and second are cast to Function1, and third
     * is cast to Function2.
     */
    public final Function firstCallback;
    public final Function1 onUpdate;
    public final Function secondCallback;
    public final Function1 onShow;
    public final Function thirdCallback;
    public final Function1 onHide;
    /**
     * Both ints serve as changed masks. startIndex gets bit 0 ORed in before updateChangedFlags,
     * while endIndex is normalized as is; for example, startIndex 4 is passed as
     * updateChangedFlags(5).
     */
    public final int startIndex;
    public final int endIndex;

    /**
     * Sets mode 1 and takes wishlistTheme before viewState; function2 becomes thirdCallback,
     * function15 becomes firstCallback and function16 becomes secondCallback.
     */
    public HomeComposableWrapper(ConfigManager configManager, WishlistTheme wishlistTheme, ViewState viewState, ProductCardOrientation productCardOrientation, VennStyles vennStyles, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function2 function2, Function1 function15, Function1 function16, int i, int i2) {
        this.mode = 1;
        this.viewModel = configManager;
        this.wishlistTheme = wishlistTheme;
        this.state = viewState;
        this.orientation = productCardOrientation;
        this.styles = vennStyles;
        this.onAction = function1;
        this.onUpdate = function12;
        this.onShow = function13;
        this.onHide = function14;
        this.thirdCallback = function2;
        this.firstCallback = function15;
        this.secondCallback = function16;
        this.startIndex = i;
        this.endIndex = i2;
    }

    /**
     * Sets mode 0 with viewState second and wishlistTheme fourth; every other parameter lands in
     * the same field as in the mode 1 constructor.
     */
    public HomeComposableWrapper(ConfigManager configManager, ViewState viewState, ProductCardOrientation productCardOrientation, WishlistTheme wishlistTheme, VennStyles vennStyles, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function2 function2, Function1 function15, Function1 function16, int i, int i2) {
        this.mode = 0;
        this.viewModel = configManager;
        this.state = viewState;
        this.orientation = productCardOrientation;
        this.wishlistTheme = wishlistTheme;
        this.styles = vennStyles;
        this.onAction = function1;
        this.onUpdate = function12;
        this.onShow = function13;
        this.onHide = function14;
        this.thirdCallback = function2;
        this.firstCallback = function15;
        this.secondCallback = function16;
        this.startIndex = i;
        this.endIndex = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // mode is final, and only the constructors set it, to 0 or 1.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ConfigManager configManager = (ConfigManager) this.viewModel;
                Function1 function1 = (Function1) this.firstCallback;
                Function1 function12 = (Function1) this.secondCallback;
                ViewState viewState = (ViewState) this.state;
                ProductCardOrientation productCardOrientation = (ProductCardOrientation) this.orientation;
                // The call takes styles, orientation, theme and view state first, then onAction,
                // onUpdate, onShow and onHide, then the first and second callbacks, the third
                // callback as Function2, the config manager and the Composer.
                WishlistProductsKt.WishlistProducts((VennStyles) this.styles, productCardOrientation, (WishlistTheme) this.wishlistTheme, viewState, this.onAction, this.onUpdate, this.onShow, this.onHide, function1, function12, (Function2) this.thirdCallback, configManager, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.startIndex | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.endIndex));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ConfigManager configManager2 = (ConfigManager) this.viewModel;
                Function1 function13 = (Function1) this.firstCallback;
                Function1 function14 = (Function1) this.secondCallback;
                WishlistTheme wishlistTheme = (WishlistTheme) this.wishlistTheme;
                ViewState viewState2 = (ViewState) this.state;
                // Same argument layout as mode 0 (the wishlist products for the other cell style).
                WishlistProductsKt.WishlistProducts((VennStyles) this.styles, (ProductCardOrientation) this.orientation, wishlistTheme, viewState2, this.onAction, this.onUpdate, this.onShow, this.onHide, function13, function14, (Function2) this.thirdCallback, configManager2, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.startIndex | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.endIndex));
                return Unit.INSTANCE;
            default:
                // Mode 2 is Intercom's home screen (the minifier merged its restart lambda in
                // here): HomeComposableWrapperLibraryCopies.java, out of the build.
                throw new IllegalArgumentException("mode " + this.mode);
        }
    }
}
