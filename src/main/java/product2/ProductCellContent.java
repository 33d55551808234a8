/*
 * Function2 that renders one of two composables from arguments captured at construction, so it can
 * be passed where a composable lambda is expected. The constructor used fixes variant: the
 * Modifier-first one stores product-cell arguments, and the ProductState-first one stores
 * order-list arguments and callbacks. Both reuse the shared Object fields, and invoke casts them
 * back to the types its branch needs. So each field must only be read as what its own constructor
 * stored there.
 */
package product2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.orders.OrderTheme;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCardOrientation;
import com.dorravex.model.theme.product.ProductCellOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.orders.OrderScreenKt;
import app.ui3.BasketCheckoutBar;
import runtime.ComposerUtils;

public final class ProductCellContent implements Function2 {
    // 0 renders a product cell, 1 renders an order's product list
    public final int variant;
    /**
     * Holds the Modifier in variant 0 and the OrderTheme in variant 1.
     */
    public final Object modifierOrTheme;
    public final ProductState productState;
    /**
     * Holds the orientation in variant 0; in variant 1, this field and the next three Object
     * fields each hold a Function1 callback.
     */
    public final Object orientationOrHandler;
    public final Object optionsOrHandler;
    public final Object themeOrHandler;
    public final Object originOrHandler;
    public final Function2 contentSlot;
    public final Function1 firstCallback;
    public final Function1 secondCallback;

    /**
     * Stores arguments so that invoke can pass them in renderProductList's order. For example,
     * function15, the fifth Function1, lands in themeOrHandler and reaches renderProductList as
     * its eighth argument.
     */
    public ProductCellContent(ProductState productState, OrderTheme orderTheme, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function2 function2, Function1 function15, Function1 function16, int i) {
        this.variant = 1;
        this.productState = productState;
        this.modifierOrTheme = orderTheme;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.orientationOrHandler = function13;
        this.optionsOrHandler = function14;
        this.contentSlot = function2;
        this.themeOrHandler = function15;
        this.originOrHandler = function16;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // The flags argument comes from ComposerUtils.compositeKey(1) on every call, not
                // from invoke's second argument.
                int iCompositeKey = ComposerUtils.compositeKey(1);
                Function1 function1 = this.firstCallback;
                Function1 function12 = this.secondCallback;
                BasketCheckoutBar.ProductCell((Modifier) this.modifierOrTheme, this.productState, (ProductCardOrientation) this.orientationOrHandler, (ProductCellOptions) this.optionsOrHandler, (ProductCellTheme) this.themeOrHandler, (ScreenOrigin) this.originOrHandler, this.contentSlot, function1, function12, composer, iCompositeKey);
                return Unit.INSTANCE;
            }
            // This branch runs for every variant other than 0; only the ProductState-first
            // constructor produces one, namely 1.
            default: {
                Composer composer2 = (Composer) obj;
                int iCompositeKey2 = ComposerUtils.compositeKey(1);
                // These casts match only what the ProductState-first constructor stored;
                // product-cell fields here would throw ClassCastException.
                OrderTheme orderTheme = (OrderTheme) this.modifierOrTheme;
                Function1 function13 = (Function1) this.themeOrHandler;
                Function1 function14 = (Function1) this.originOrHandler;
                OrderScreenKt.renderProductList(this.productState, orderTheme, this.firstCallback, this.secondCallback, (Function1) this.orientationOrHandler, (Function1) this.optionsOrHandler, this.contentSlot, function13, function14, composer2, iCompositeKey2);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Product-cell constructor. Its Function2 and two Function1 values become contentSlot,
     * firstCallback and secondCallback, which are passed to ProductCell in that order.
     */
    public ProductCellContent(Modifier modifier, ProductState productState, ProductCardOrientation productCardOrientation, ProductCellOptions productCellOptions, ProductCellTheme productCellTheme, ScreenOrigin screenOrigin, Function2 function2, Function1 function1, Function1 function12, int i) {
        this.variant = 0;
        this.modifierOrTheme = modifier;
        this.productState = productState;
        this.orientationOrHandler = productCardOrientation;
        this.optionsOrHandler = productCellOptions;
        this.themeOrHandler = productCellTheme;
        this.originOrHandler = screenOrigin;
        this.contentSlot = function2;
        this.firstCallback = function1;
        this.secondCallback = function12;
    }
}
