/*
 * Restart lambda for the product grid. It captures all twenty-two arguments of renderProductGrid,
 * plus three changed-flag words and a default mask, and calls renderProductGrid again with them on
 * each invoke. Content arguments pass through unchanged. Only the flag words are converted, and
 * bit 1 is added to the first one.
 */
package app.startup2;

import account.AccountFormKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme;
import com.dorravex.model.theme.product.ProductCardOrientation;
import com.dorravex.model.theme.product.ProductCellOptions;

import app.flow.collect2.OrderListState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.productlist.EditorialPagination;

import runtime.ComposerUtils;

import scrolling.GridScrollState;

public final class ProductGridComposable implements Function2 {
    public final Modifier modifier;
    public final boolean isCompact;
    public final ScreenOrigin origin;
    public final OrderListState productAction;
    /**
     * The list is held by reference, so changes made to it after capture are visible on the next
     * invoke.
     */
    public final List products;
    public final ProductCardOrientation orientation;
    public final GridScrollState listState;
    public final VennStyles styles;
    public final CustomColumnSizeButtonTheme columnButtonTheme;
    public final ProductCellOptions cellOptions;
    public final boolean showRating;
    /**
     * A second modifier, passed as the twelfth argument apart from the outer modifier in first
     * position.
     */
    public final Modifier innerModifier;
    public final EditorialPagination productState;
    /**
     * Event callbacks fixed at construction. invoke passes the same instances every time, so a
     * replaced callback takes effect only when a new lambda is built.
     */
    public final Function1 onProductClick;
    public final Function1 onLongClick;
    public final Function1 onAddToCart;
    public final Function1 onWishlist;
    public final Function2 content;
    public final Function2 footer;
    public final Function0 onRetry;
    public final Function1 onSizeChange;
    public final Function1 onSelect;
    /**
     * Three changed-flag words. invoke ORs bit 1 into the first only, then converts all three
     * through updateChangedFlags.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    /**
     * Default-argument mask, forwarded to renderProductGrid without conversion.
     */
    public final int defaultFlags;

    public ProductGridComposable(Modifier modifier, boolean z, ScreenOrigin screenOrigin, OrderListState orderListState, List list, ProductCardOrientation productCardOrientation, GridScrollState gridScrollState, VennStyles vennStyles, CustomColumnSizeButtonTheme customColumnSizeButtonTheme, ProductCellOptions productCellOptions, boolean z2, Modifier modifier2, EditorialPagination editorialPagination, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function2 function2, Function2 function22, Function0 function0, Function1 function15, Function1 function16, int i, int i2, int i3, int i4) {
        this.modifier = modifier;
        this.isCompact = z;
        this.origin = screenOrigin;
        this.productAction = orderListState;
        this.products = list;
        this.orientation = productCardOrientation;
        this.listState = gridScrollState;
        this.styles = vennStyles;
        this.columnButtonTheme = customColumnSizeButtonTheme;
        this.cellOptions = productCellOptions;
        this.showRating = z2;
        this.innerModifier = modifier2;
        this.productState = editorialPagination;
        this.onProductClick = function1;
        this.onLongClick = function12;
        this.onAddToCart = function13;
        this.onWishlist = function14;
        this.content = function2;
        this.footer = function22;
        this.onRetry = function0;
        this.onSizeChange = function15;
        this.onSelect = function16;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.changedFlags3 = i3;
        this.defaultFlags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Positional call in which the Composer sits between onSelect and the flag words. Any
        // change to the fields or the constructor must keep this order aligned with
        // renderProductGrid.
        AccountFormKt.renderProductGrid(this.modifier, this.isCompact, this.origin, this.productAction, this.products, this.orientation, this.listState, this.styles, this.columnButtonTheme, this.cellOptions, this.showRating, this.innerModifier, this.productState, this.onProductClick, this.onLongClick, this.onAddToCart, this.onWishlist, this.content, this.footer, this.onRetry, this.onSizeChange, this.onSelect, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1), ComposerUtils.updateChangedFlags(this.changedFlags2), ComposerUtils.updateChangedFlags(this.changedFlags3), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
