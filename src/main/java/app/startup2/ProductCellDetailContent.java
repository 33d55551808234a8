/*
 * Captures the arguments of a product-cell detail render so the call can be repeated from a
 * Composer. invoke forwards the sixteen stored values in constructor order to
 * AccountFormKt.renderProductCellDetail, followed by the Composer and two normalized changed-flag
 * words. Only the first of those words has its force bit set.
 */
package app.startup2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.account.AccountFormKt;
import app.flow.collect2.OrderListState;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCardOrientation;
import com.dorravex.model.theme.product.ProductCellOptions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductCellDetailContent implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final OrderListState cellState;
    public final List items;
    public final ProductCardOrientation orientation;
    public final VennStyles styles;
    public final ProductCellTheme theme;
    public final ProductCellOptions options;
    public final ScreenOrigin origin;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onAddToCart;
    public final Function1 onImageLoad;
    /**
     * The only callback here typed Function2. It sits between Function1 handlers, so the argument
     * order in invoke is all that keeps each handler on its own parameter.
     */
    public final Function2 onVariantSelect;
    public final Function1 onSizeSelect;
    public final Function1 onSoldOut;
    /**
     * Changed-flag bits for the leading parameters; only this word gets bit 0 set before
     * normalization.
     */
    public final int flags;
    /**
     * Changed-flag bits for the remaining parameters, normalized without forcing.
     */
    public final int extraFlags;

    public ProductCellDetailContent(Modifier modifier, int changed, OrderListState cellState, List items, ProductCardOrientation orientation,
            VennStyles styles, ProductCellTheme theme, ProductCellOptions options, ScreenOrigin origin, Function1 onItemClick, Function1 onItemLongClick, Function1 onAddToCart,
            Function1 onImageLoad, Function2 onVariantSelect, Function1 onSizeSelect, Function1 onSoldOut, int flags, int extraFlags) {
        this.modifier = modifier;
        this.changed = changed;
        this.cellState = cellState;
        this.items = items;
        this.orientation = orientation;
        this.styles = styles;
        this.theme = theme;
        this.options = options;
        this.origin = origin;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onAddToCart = onAddToCart;
        this.onImageLoad = onImageLoad;
        this.onVariantSelect = onVariantSelect;
        this.onSizeSelect = onSizeSelect;
        this.onSoldOut = onSoldOut;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $force = ((Integer) p1).intValue();
        // For example flags 8 becomes 9, so the render call runs instead of being skipped even
        // when its inputs look unchanged.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        // The parameter order must match renderProductCellDetail's. Several callbacks share the
        // raw Function1 type, so a swap would compile yet send events to the wrong handler.
        AccountFormKt.renderProductCellDetail(this.modifier, this.changed, this.cellState, this.items, this.orientation, this.styles,
                this.theme, this.options, this.origin, this.onItemClick, this.onItemLongClick, this.onAddToCart,
                this.onImageLoad, this.onVariantSelect, this.onSizeSelect, this.onSoldOut, $composer, $changed,
                $changed1);
        return Unit.INSTANCE;
    }
}
