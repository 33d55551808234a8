/*
 * Replays one of two product-cell render calls later from a Composer. The constructor used fixes
 * kind: the first sets 0 and stores a Function2 in altContent, and the second sets 1 and stores a
 * Modifier there. invoke branches on kind and casts altContent back to the matching type. Kind 0
 * calls renderProductCell and kind 1 calls renderProductCellHorizontal, each with the other stored
 * values, the Composer and two normalized changed-flag words.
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

public final class ProductCellContent implements Function2 {
    /**
     * Set by the constructor and never changed; it must stay paired with the type held in
     * altContent, or the cast in invoke throws ClassCastException.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * Typed Object so that one field can carry either a Function2 (kind 0) or a second Modifier
     * (kind 1).
     */
    public final Object altContent;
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
    public final Function1 onWishlistToggle;
    public final Function2 onImageLoad;
    public final Function1 onSizeSelect;
    public final Function1 onVariantSelect;
    public final int flags;
    public final int extraFlags;

    /**
     * Kind 0 constructor. altContent arrives near the end of the list as a Function2 and is later
     * passed as renderProductCell's sixteenth argument.
     */
    public ProductCellContent(Modifier modifier, int changed, OrderListState cellState, List items, ProductCardOrientation orientation,
            VennStyles styles, ProductCellTheme theme, ProductCellOptions options, ScreenOrigin origin, Function1 onItemClick, Function1 onItemLongClick, Function1 onAddToCart,
            Function1 onWishlistToggle, Function2 onImageLoad, Function1 onSizeSelect, Function2 altContent, Function1 onVariantSelect, int flags, int extraFlags) {
        this.kind = 0;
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
        this.onWishlistToggle = onWishlistToggle;
        this.onImageLoad = onImageLoad;
        this.onSizeSelect = onSizeSelect;
        this.altContent = altContent;
        this.onVariantSelect = onVariantSelect;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Kind 1 constructor. The second Modifier comes right after the first and is forwarded in that
     * same second position to renderProductCellHorizontal.
     */
    public ProductCellContent(Modifier modifier, Modifier altContent, int changed, OrderListState cellState, List items, ProductCardOrientation orientation,
            VennStyles styles, ProductCellTheme theme, ProductCellOptions options, ScreenOrigin origin, Function1 onItemClick, Function1 onItemLongClick,
            Function1 onAddToCart, Function1 onWishlistToggle, Function2 onImageLoad, Function1 onSizeSelect, Function1 onVariantSelect, int flags,
            int extraFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.altContent = altContent;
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
        this.onWishlistToggle = onWishlistToggle;
        this.onImageLoad = onImageLoad;
        this.onSizeSelect = onSizeSelect;
        this.onVariantSelect = onVariantSelect;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int i = this.kind;
        Composer $composer = (Composer) p0;
        int $force = ((Integer) p1).intValue();
        switch (i) {
            case 0:
                int i2 = this.flags;
                // Setting bit 0 forces the render call; for example flags 4 becomes 5 before
                // normalization, while extraFlags is normalized without forcing.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
                // Casting altContent back to Function2 is valid only because kind 0 comes from the
                // constructor that stores a Function2.
                AccountFormKt.renderProductCell(this.modifier, this.changed, this.cellState, this.items, this.orientation, this.styles,
                        this.theme, this.options, this.origin, this.onItemClick, this.onItemLongClick, this.onAddToCart,
                        this.onWishlistToggle, this.onImageLoad, this.onSizeSelect, (Function2) this.altContent, this.onVariantSelect, $composer,
                        $changed, $changed1);
                return Unit.INSTANCE;
            default:
                int i3 = this.flags;
                // Forces the call in the same way as the kind 0 branch, using the same stored flag
                // words.
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                int $changed3 = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
                // Here altContent is cast to Modifier. Any kind other than 0 lands in this branch,
                // and only the second constructor sets such a kind.
                AccountFormKt.renderProductCellHorizontal(this.modifier, (Modifier) this.altContent, this.changed, this.cellState, this.items, this.orientation,
                        this.styles, this.theme, this.options, this.origin, this.onItemClick, this.onItemLongClick,
                        this.onAddToCart, this.onWishlistToggle, this.onImageLoad, this.onSizeSelect, this.onVariantSelect, $composer,
                        $changed2, $changed3);
                return Unit.INSTANCE;
        }
    }
}
