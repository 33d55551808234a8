/*
 * Holds every argument of a product-column render call so the same call can be replayed later from
 * a Composer. invoke forwards all stored values, unchanged and in constructor order, to
 * AccountFormKt.renderProductColumn, then adds the Composer and three normalized changed-flag
 * words. The object has no state beyond its final fields, so each invocation renders with the same
 * inputs.
 */
package app.startup2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.account.AccountFormKt;
import app.flow.collect2.OrderListState;
import app.productlist.EditorialPagination;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCardOrientation;
import com.dorravex.model.theme.product.ProductCellOptions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductCellColumnContent implements Function2 {
    public final Modifier modifier;
    /**
     * Passed as renderProductColumn's second argument; it is separate from the three flag words
     * below.
     */
    public final int changed;
    public final OrderListState cellState;
    public final List items;
    public final ProductCardOrientation orientation;
    public final VennStyles styles;
    public final ProductCellTheme theme;
    public final ProductCellOptions options;
    public final ScreenOrigin origin;
    public final CustomColumnSizeButtonTheme columnSizeTheme;
    public final EditorialPagination buttonState;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onAddToCart;
    public final Function1 onImageLoad;
    public final Function2 onSizeSelect;
    public final boolean showSizes;
    public final Function2 onVariantSelect;
    public final Function0 onSoldOut;
    public final Function1 onSizeChange;
    public final Function1 onSizeClear;
    /**
     * Changed-flag bits for the first group of parameters; invoke sets bit 0 on this word before
     * normalizing it.
     */
    public final int flags;
    /**
     * Second changed-flag word, normalized in invoke but not forced.
     */
    public final int extraFlags;
    /**
     * Third changed-flag word, handled the same way as extraFlags.
     */
    public final int moreFlags;

    public ProductCellColumnContent(Modifier modifier, int changed, OrderListState cellState, List items, ProductCardOrientation orientation,
            VennStyles styles, ProductCellTheme theme, ProductCellOptions options, ScreenOrigin origin, CustomColumnSizeButtonTheme columnSizeTheme, EditorialPagination buttonState,
            Function1 onItemClick, Function1 onItemLongClick, Function1 onAddToCart, Function1 onImageLoad, Function2 onSizeSelect,
            boolean showSizes, Function2 onVariantSelect, Function0 onSoldOut, Function1 onSizeChange, Function1 onSizeClear,
            int flags, int extraFlags, int moreFlags) {
        this.modifier = modifier;
        this.changed = changed;
        this.cellState = cellState;
        this.items = items;
        this.orientation = orientation;
        this.styles = styles;
        this.theme = theme;
        this.options = options;
        this.origin = origin;
        this.columnSizeTheme = columnSizeTheme;
        this.buttonState = buttonState;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onAddToCart = onAddToCart;
        this.onImageLoad = onImageLoad;
        this.onSizeSelect = onSizeSelect;
        this.showSizes = showSizes;
        this.onVariantSelect = onVariantSelect;
        this.onSoldOut = onSoldOut;
        this.onSizeChange = onSizeChange;
        this.onSizeClear = onSizeClear;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.moreFlags = moreFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $force = ((Integer) p1).intValue();
        // OR-ing 1 sets the force bit on the first word only, because Compose reads that bit from
        // the first changed word; for example flags 0b0110 becomes 0b0111 and is then normalized.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.moreFlags);
        // The argument order must match renderProductColumn's parameter list exactly: the 21
        // stored values, then the Composer, then the three flag words. Most callbacks share the
        // raw Function1 type, so swapping two of them still compiles but connects handlers to the
        // wrong events.
        AccountFormKt.renderProductColumn(this.modifier, this.changed, this.cellState, this.items, this.orientation, this.styles,
                this.theme, this.options, this.origin, this.columnSizeTheme, this.buttonState, this.onItemClick,
                this.onItemLongClick, this.onAddToCart, this.onImageLoad, this.onSizeSelect, this.showSizes, this.onVariantSelect,
                this.onSoldOut, this.onSizeChange, this.onSizeClear, $composer, $changed, $changed1,
                $changed2);
        // Returns Unit because the Function2 contract needs an Object result; the drawing happens
        // as a side effect of the call.
        return Unit.INSTANCE;
    }
}
