/*
 * Keeps the arguments of a product cell call, including the screen origin it is shown from, and
 * replays the call on the Composer given to invoke. The caller's kind picks one of five product
 * cell composables: 0 is ProductCellKt.productCell in this package, 1 is productCell in
 * product.cell2, 2 is ProductCellUi.renderProductCell, 3 is ProductCell.ProductCellContent, and
 * every other value is ProductCellComposables.ProductCell. Each branch passes the same fields in
 * the same order, followed by the Composer and the updated flags.
 */
package app.compose.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.productcell4.ProductCell;
import app.productcell7.ProductCellComposables;
import product.cell2.ProductCellUi;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCellOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductCellWrapper implements Function2 {
    /**
     * Unlike in ProductCellSlot, the caller supplies this; any value outside 0 to 3, negatives
     * included, reaches the default branch.
     */
    public final int kind;
    public final Modifier modifier;
    public final ProductState state;
    public final ProductCellOptions options;
    public final ProductCellTheme theme;
    public final ScreenOrigin origin;
    public final Function2 onAction;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function1 onSelect;
    /**
     * Changed bits of the captured call, reworked in each branch by ORing in bit 0 and calling
     * updateChangedFlags.
     */
    public final int flags;

    /**
     * kind is the last parameter and flags comes just before it, so a caller that swaps the two
     * ints gets a different layout and different flags.
     */
    public ProductCellWrapper(Modifier modifier, ProductState productState, ProductCellOptions productCellOptions, ProductCellTheme productCellTheme, ScreenOrigin screenOrigin, Function2 onAction, Function1 onClick, Function1 onLongClick, Function1 onSelect, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = productState;
        this.options = productCellOptions;
        this.theme = productCellTheme;
        this.origin = screenOrigin;
        this.onAction = onAction;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind selects which product cell layout is recomposed
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    Function1 onLongClick = this.onLongClick;
                    Function1 onSelect = this.onSelect;
                    // The Composer and flags go at the end here, while the callees in
                    // ProductCellSlot take them first.
                    ProductCellKt.productCell(this.modifier, this.state, this.options, this.theme, this.origin, this.onAction, this.onClick, onLongClick, onSelect, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    Function1 onLongClick = this.onLongClick;
                    Function1 onSelect = this.onSelect;
                    // Fully qualified because the bare name ProductCellKt already means the class
                    // in this package, which case 0 uses.
                    product.cell2.ProductCellKt.productCell(this.modifier, this.state, this.options, this.theme, this.origin, this.onAction, this.onClick, onLongClick, onSelect, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    Function1 onLongClick = this.onLongClick;
                    Function1 onSelect = this.onSelect;
                    ProductCellUi.renderProductCell(this.modifier, this.state, this.options, this.theme, this.origin, this.onAction, this.onClick, onLongClick, onSelect, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    Function1 onLongClick = this.onLongClick;
                    Function1 onSelect = this.onSelect;
                    ProductCell.ProductCellContent(this.modifier, this.state, this.options, this.theme, this.origin, this.onAction, this.onClick, onLongClick, onSelect, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    Function1 onLongClick = this.onLongClick;
                    Function1 onSelect = this.onSelect;
                    // This ProductCellComposables is the one imported from productcell7, not the
                    // productcell2 class that ProductCellSlot calls.
                    ProductCellComposables.ProductCell(this.modifier, this.state, this.options, this.theme, this.origin, this.onAction, this.onClick, onLongClick, onSelect, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
