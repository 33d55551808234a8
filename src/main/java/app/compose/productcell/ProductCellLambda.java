/*
 * Calls one of two productCell composables with a product state, options, theme, origin, content
 * slot and four callbacks captured at construction. Kind 0 picks ProductCellContentKt.productCell
 * and every other value picks the one in ProductCellKt. Both get identical arguments in identical
 * order, plus a changed mask derived from the stored one.
 */
package app.compose.productcell;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.product.cell6.ProductCellKt;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCellOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProductCellLambda implements Function2 {
    public final ProductCellTheme theme;
    public final ProductCellOptions options;
    public final Function1 firstCallback;
    public final int changed;
    public final ScreenOrigin origin;
    public final int kind;
    public final Modifier modifier;
    public final ProductState state;
    public final Function2 content;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;

    /**
     * The constructor order is mask, kind, modifier, origin, state, theme, options, four
     * callbacks, content. The call order in invoke is modifier, state, options, theme, origin,
     * content, callbacks. Adding a parameter therefore means updating both lists consistently.
     */
    public ProductCellLambda(int i, int i2, Modifier modifier, ScreenOrigin screenOrigin, ProductState productState, ProductCellTheme productCellTheme, ProductCellOptions productCellOptions, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function2 function2) {
        this.kind = i2;
        this.modifier = modifier;
        this.state = productState;
        this.options = productCellOptions;
        this.theme = productCellTheme;
        this.origin = screenOrigin;
        this.changed = i;
        this.content = function2;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.thirdCallback = function13;
        this.fourthCallback = function14;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast in either branch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 into the stored mask turns 6 into 7, for example, before
                // updateChangedFlags produces the flags the callee receives.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function1 = this.fourthCallback;
                ProductCellContentKt.productCell(this.modifier, this.state, this.options, this.theme, this.origin, this.content, this.firstCallback, this.secondCallback, this.thirdCallback, function1, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function12 = this.fourthCallback;
                ProductCellKt.productCell(this.modifier, this.state, this.options, this.theme, this.origin, this.content, this.firstCallback, this.secondCallback, this.thirdCallback, function12, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
