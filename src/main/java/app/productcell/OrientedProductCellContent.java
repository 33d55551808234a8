/*
 * Defers a product card call behind a Function2 that receives a composer and a flag int. The
 * card's modifier, product state, orientation, options, theme, origin, wishlist flag, content slot
 * and three callbacks are held as fields. The stored class id picks which of three ProductCard
 * functions gets them: ChatDebugFlags for 0, PaddingModifier for 1 and ChatWindowHolder for any
 * other value. Every branch forwards the same fields in the same order, with change flags derived
 * from the constant 1.
 */
package app.productcell;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.chatdebug.ChatDebugFlags;
import app.chatwindow.ChatWindowHolder;
import app.padding.PaddingModifier;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCardOrientation;
import com.dorravex.model.theme.product.ProductCellOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class OrientedProductCellContent implements Function2 {
    /**
     * Chooses the ProductCard target in invoke; the first constructor fixes it at 1, and the
     * second takes it from the caller.
     */
    public final int $r8$classId;
    public final Modifier $node;
    public final ProductState $state;
    public final ProductCardOrientation $orientation;
    public final ProductCellOptions $productCellOptions;
    public final ProductCellTheme $theme;
    public final ScreenOrigin $origin;
    public final boolean $wishlistEnabled;
    /**
     * Content slot for the card, handed unchanged to whichever ProductCard runs.
     */
    public final Function2 $productCotent;
    public final Function1 $onItemClick;
    public final Function1 $onItemLongClick;
    public final Function1 $wishlistButtonClick;

    /**
     * Builds an instance that always dispatches to the PaddingModifier branch, because the id is
     * set to 1 here.
     */
    public OrientedProductCellContent(
            Modifier modifier,
            ProductState productState,
            ProductCardOrientation productCardOrientation,
            ProductCellOptions productCellOptions,
            ProductCellTheme productCellTheme,
            ScreenOrigin screenOrigin,
            boolean wishlistEnabled,
            Function2 content,
            Function1 onItemClick,
            Function1 onItemLongClick,
            Function1 wishlistButtonClick,
            int changed) {
        this.$r8$classId = 1;
        this.$node = modifier;
        this.$state = productState;
        this.$orientation = productCardOrientation;
        this.$productCellOptions = productCellOptions;
        this.$theme = productCellTheme;
        this.$origin = screenOrigin;
        this.$wishlistEnabled = wishlistEnabled;
        this.$productCotent = content;
        this.$onItemClick = onItemClick;
        this.$onItemLongClick = onItemLongClick;
        this.$wishlistButtonClick = wishlistButtonClick;
    }

    /**
     * Takes the wishlist flag before the screen origin, the reverse of the first constructor's
     * order, so callers must match this parameter order; the last argument chooses among the three
     * targets.
     */
    public OrientedProductCellContent(
            Modifier modifier,
            ProductState productState,
            ProductCardOrientation productCardOrientation,
            ProductCellOptions productCellOptions,
            ProductCellTheme productCellTheme,
            boolean wishlistEnabled,
            ScreenOrigin screenOrigin,
            Function2 content,
            Function1 onItemClick,
            Function1 onItemLongClick,
            Function1 wishlistButtonClick,
            int changed,
            int classId) {
        this.$r8$classId = classId;
        this.$node = modifier;
        this.$state = productState;
        this.$orientation = productCardOrientation;
        this.$productCellOptions = productCellOptions;
        this.$theme = productCellTheme;
        this.$wishlistEnabled = wishlistEnabled;
        this.$origin = screenOrigin;
        this.$productCotent = content;
        this.$onItemClick = onItemClick;
        this.$onItemLongClick = onItemLongClick;
        this.$wishlistButtonClick = wishlistButtonClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    // The flags come from updateChangedFlags over the constant 1 rather than from
                    // a stored value.
                    int changedFlags = ComposerUtils.updateChangedFlags(1);
                    Function1 onItemLongClick = this.$onItemLongClick;
                    Function1 wishlistButtonClick = this.$wishlistButtonClick;
                    // ProductCard takes the flags and the composer first, then the modifier,
                    // origin, state, theme, orientation and options, the three click callbacks and
                    // the content, and the wishlist flag last. All three branches share this
                    // order.
                    ChatDebugFlags.ProductCard(
                            changedFlags,
                            composer,
                            this.$node,
                            this.$origin,
                            this.$state,
                            this.$theme,
                            this.$orientation,
                            this.$productCellOptions,
                            this.$onItemClick,
                            onItemLongClick,
                            wishlistButtonClick,
                            this.$productCotent,
                            this.$wishlistEnabled);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    int changedFlags = ComposerUtils.updateChangedFlags(1);
                    Function1 onItemLongClick = this.$onItemLongClick;
                    Function1 wishlistButtonClick = this.$wishlistButtonClick;
                    // Same fields and flag handling as case 0; only the target differs.
                    PaddingModifier.ProductCard(
                            changedFlags,
                            composer,
                            this.$node,
                            this.$origin,
                            this.$state,
                            this.$theme,
                            this.$orientation,
                            this.$productCellOptions,
                            this.$onItemClick,
                            onItemLongClick,
                            wishlistButtonClick,
                            this.$productCotent,
                            this.$wishlistEnabled);
                    return Unit.INSTANCE;
                }
            // Any id other than 0 or 1 ends here, so an unexpected id draws through
            // ChatWindowHolder.
            default:
                {
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    int changedFlags = ComposerUtils.updateChangedFlags(1);
                    Function1 onItemLongClick = this.$onItemLongClick;
                    Function1 wishlistButtonClick = this.$wishlistButtonClick;
                    ChatWindowHolder.ProductCard(
                            changedFlags,
                            composer,
                            this.$node,
                            this.$origin,
                            this.$state,
                            this.$theme,
                            this.$orientation,
                            this.$productCellOptions,
                            this.$onItemClick,
                            onItemLongClick,
                            wishlistButtonClick,
                            this.$productCotent,
                            this.$wishlistEnabled);
                    return Unit.INSTANCE;
                }
        }
    }
}
