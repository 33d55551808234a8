/*
 * Stores every argument of one product cell composable call and replays that call on the Composer
 * passed to invoke, so the cell can be composed again with the same inputs. The constructor used
 * fixes kind: the first sets 0 and leads to ProductCellKt.productDetails, and the second sets 1
 * and leads to ProductCellComposables.renderProductCell. Both paths hand over the same stored
 * fields, with the updated flags and the Composer first.
 */
package app.compose.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.productcell2.ProductCellComposables;

import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCellOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductCellSlot implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1; invoke sends every value other than 0 down the
     * renderProductCell path.
     */
    public final int kind;
    public final Modifier modifier;
    public final ProductState state;
    public final ProductCellTheme theme;
    public final ProductCellOptions options;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function2 onAction;
    public final Function1 onSelect;
    /**
     * The changed bits of the captured call; invoke never passes them on raw but ORs in bit 0 and
     * sends the result through updateChangedFlags first.
     */
    public final int flags;

    public ProductCellSlot(Modifier modifier, ProductState productState, ProductCellTheme productCellTheme, ProductCellOptions productCellOptions, Function1 onClick, Function1 onLongClick, Function2 onAction, Function1 onSelect, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.state = productState;
        this.theme = productCellTheme;
        this.options = productCellOptions;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    /**
     * Takes the same values as the first constructor, but with options before theme and onAction
     * before the click handlers; only the kind it records differs.
     */
    public ProductCellSlot(Modifier modifier, ProductState productState, ProductCellOptions productCellOptions, ProductCellTheme productCellTheme, Function2 onAction, Function1 onClick, Function1 onLongClick, Function1 onSelect, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.state = productState;
        this.options = productCellOptions;
        this.theme = productCellTheme;
        this.onAction = onAction;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function2 onAction = this.onAction;
                Function1 onSelect = this.onSelect;
                // The callee's order is not the field order: both click handlers come before
                // onSelect, and onAction comes last.
                ProductCellKt.productDetails(updatedFlags, composer, this.modifier, this.state, this.theme, this.options, this.onClick, this.onLongClick, onSelect, onAction);
                return Unit.INSTANCE;
            default:
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function1 onLongClick = this.onLongClick;
                Function1 onSelect2 = this.onSelect;
                Modifier modifier = this.modifier;
                ProductState productState = this.state;
                ProductCellOptions productCellOptions = this.options;
                ProductCellTheme productCellTheme = this.theme;
                Function2 onAction2 = this.onAction;
                ProductCellComposables.renderProductCell(updatedFlags2, composer, modifier, productState, productCellTheme, productCellOptions, this.onClick, onLongClick, onSelect2, onAction2);
                return Unit.INSTANCE;
        }
    }
}
