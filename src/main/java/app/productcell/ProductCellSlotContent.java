/*
 * Replays a product cell call with stored arguments when invoked with a composer and a flag int,
 * letting the class id choose among three targets. Id 0 goes to
 * ProductDetailsComposables.ProductDetails, id 1 to ProductCellViews.ProductCellLayout, and any
 * other id to ProductCellKt.ProductCell. All three take the modifier, product, options, theme,
 * wishlist flag, origin and two click callbacks in the same order, followed by the composer and
 * flags derived from the stored changed value.
 */
package app.productcell;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose2.ProductCellViews;
import app.productcell7.ProductCellKt;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCellOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class ProductCellSlotContent implements Function2 {
    /**
     * Set only from the constructor's last argument; values other than 0 and 1 reach ProductCell.
     */
    public final int $r8$classId;
    public final Modifier $modifier;
    public final ProductState $product;
    public final ProductCellOptions $productCellOptions;
    public final ProductCellTheme $theme;
    public final boolean $showWishlistButton;
    public final ScreenOrigin $origin;
    public final Function1 $onItemClick;
    public final Function1 $onItemLongClick;
    /**
     * The caller's change flags; every branch ORs in 1 before passing them through
     * updateChangedFlags, so a stored 4 becomes 5.
     */
    public final int $$changed;

    public ProductCellSlotContent(
            Modifier modifier,
            ProductState productState,
            ProductCellOptions productCellOptions,
            ProductCellTheme productCellTheme,
            boolean showWishlistButton,
            ScreenOrigin screenOrigin,
            Function1 onItemClick,
            Function1 onItemLongClick,
            int changed,
            int classId) {
        this.$r8$classId = classId;
        this.$modifier = modifier;
        this.$product = productState;
        this.$productCellOptions = productCellOptions;
        this.$theme = productCellTheme;
        this.$showWishlistButton = showWishlistButton;
        this.$origin = screenOrigin;
        this.$onItemClick = onItemClick;
        this.$onItemLongClick = onItemLongClick;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    // The lowest bit is set on the stored flags before they are updated, as in
                    // every branch.
                    int changedFlags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
                    Function1 onItemClick = this.$onItemClick;
                    Function1 onItemLongClick = this.$onItemLongClick;
                    ProductDetailsComposables.ProductDetails(
                            this.$modifier,
                            this.$product,
                            this.$productCellOptions,
                            this.$theme,
                            this.$showWishlistButton,
                            this.$origin,
                            onItemClick,
                            onItemLongClick,
                            composer,
                            changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    int changedFlags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
                    Function1 onItemClick = this.$onItemClick;
                    Function1 onItemLongClick = this.$onItemLongClick;
                    // This layout takes one more trailing int than the other two targets, and it
                    // is passed 0 here.
                    ProductCellViews.ProductCellLayout(
                            this.$modifier,
                            this.$product,
                            this.$productCellOptions,
                            this.$theme,
                            this.$showWishlistButton,
                            this.$origin,
                            onItemClick,
                            onItemLongClick,
                            composer,
                            changedFlags, 0);
                    return Unit.INSTANCE;
                }
            // Every id other than 0 or 1, negative ones included, ends in this branch.
            default:
                {
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    int changedFlags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
                    Function1 onItemClick = this.$onItemClick;
                    Function1 onItemLongClick = this.$onItemLongClick;
                    ProductCellKt.ProductCell(
                            this.$modifier,
                            this.$product,
                            this.$productCellOptions,
                            this.$theme,
                            this.$showWishlistButton,
                            this.$origin,
                            onItemClick,
                            onItemLongClick,
                            composer,
                            changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
