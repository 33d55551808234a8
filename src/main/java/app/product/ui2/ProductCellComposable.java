/*
 * Holds the arguments of one WishlistButton call and replays that call with whatever Composer it
 * is invoked with, returning Unit. The stored flag words are passed back unchanged, except that
 * changedFlags has bit 0 forced on before conversion.
 */
package app.product.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;

import runtime.ComposerUtils;
import wishlist.WishlistButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures every ProductCell argument, so WishlistButton.WishlistButton can be called again later
 * with only a new composer.
 */
public final class ProductCellComposable implements Function2 {
    public final Modifier modifier;
    public final ProductState productState;
    public final boolean selected;
    public final int index;
    public final ProductCellTheme theme;
    public final Function1 onClick;
    /**
     * Flag word that goes through ComposerUtils.changedFlagsOf before it reaches WishlistButton.
     */
    public final int changedFlags;
    /**
     * Passed to WishlistButton unchanged as its last argument.
     */
    public final int defaultFlags;

    public ProductCellComposable(Modifier modifier, ProductState productState, boolean selected, int index, ProductCellTheme theme, Function1 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.productState = productState;
        this.selected = selected;
        this.index = index;
        this.theme = theme;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        // The first argument must be a Composer; anything else fails with ClassCastException.
        Composer $composer = (Composer) composer;
        ((Integer) value).getClass();
        // The Int argument is only null-checked. The stored changed flags, with bit 0 set, go
        // through updateChangedFlags instead.
        int i = ComposerUtils.changedFlagsOf(this.changedFlags | 1);
        Function1 function1 = this.onClick;
        int i2 = this.defaultFlags;
        // Arguments keep the order the constructor received them in, with the composer and the two
        // flag words appended.
        WishlistButton.WishlistButton(this.modifier, this.productState, this.selected, this.index, this.theme, function1, $composer, i, i2);
        return Unit.INSTANCE;
    }
}
