/*
 * Restart lambda for a product card. It stores every argument of ProductCardWithState and, when
 * invoked with a Composer, calls that function again with the same captured values. Only the flag
 * words are rewritten on the way through. The modifier, styles, product state, themes and all
 * callbacks pass through unchanged, so the recomposed card gets exactly what it last received.
 */
package app.startup2;

import app.productcard.ProductCardWithStateKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.plp.SuperCellTheme;
import com.dorravex.model.theme.product.ProductCardOrientation;
import com.dorravex.model.theme.product.ProductCellOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;
import androidx.compose.runtime.SnapshotStateKt;

public final class ProductCellComposable implements Function2 {
    public final Modifier modifier;
    public final VennStyles styles;
    /**
     * Passed back as the third argument of ProductCardWithState without going through
     * updateChangedFlags.
     */
    public final int changedFlags;
    public final ProductCardOrientation orientation;
    public final ProductState product;
    public final ProductCellOptions options;
    public final ProductCellTheme cellTheme;
    public final ScreenOrigin origin;
    public final boolean isHighlighted;
    public final SuperCellTheme superCellTheme;
    /**
     * The callbacks and the content lambda are held by reference, and each call hands the same
     * instances to the card.
     */
    public final Function1 onClick;
    public final Function1 onImageClick;
    public final Function1 onFavourite;
    public final Function1 onAddToCart;
    public final Function2 content;
    public final Function1 onSelect;
    public final Function1 onBuildTheme;
    /**
     * First flag word: invoke ORs in bit 1 before converting it with updateChangedFlags.
     * changedFlags2 is converted without that bit.
     */
    public final int changedFlags1;
    public final int changedFlags2;
    /**
     * Default-argument mask, forwarded untouched on every call.
     */
    public final int defaultFlags;

    public ProductCellComposable(Modifier modifier, VennStyles vennStyles, int i, ProductCardOrientation productCardOrientation, ProductState productState, ProductCellOptions productCellOptions, ProductCellTheme productCellTheme, ScreenOrigin screenOrigin, boolean z, SuperCellTheme superCellTheme, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function2 function2, Function1 function15, Function1 function16, int i2, int i3, int i4) {
        this.modifier = modifier;
        this.styles = vennStyles;
        this.changedFlags = i;
        this.orientation = productCardOrientation;
        this.product = productState;
        this.options = productCellOptions;
        this.cellTheme = productCellTheme;
        this.origin = screenOrigin;
        this.isHighlighted = z;
        this.superCellTheme = superCellTheme;
        this.onClick = function1;
        this.onImageClick = function12;
        this.onFavourite = function13;
        this.onAddToCart = function14;
        this.content = function2;
        this.onSelect = function15;
        this.onBuildTheme = function16;
        this.changedFlags1 = i2;
        this.changedFlags2 = i3;
        this.defaultFlags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Positional call that must match ProductCardWithState's parameter order. The Composer
        // goes after the last callback and before the three flag values.
        ProductCardWithStateKt.ProductCardWithState(this.modifier, this.styles, this.changedFlags, this.orientation, this.product, this.options, this.cellTheme, this.origin, this.isHighlighted, this.superCellTheme, this.onClick, this.onImageClick, this.onFavourite, this.onAddToCart, this.content, this.onSelect, this.onBuildTheme, composer, ComposerUtils.updateChangedFlags(this.changedFlags1 | 1), ComposerUtils.updateChangedFlags(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
