/*
 * Captures every argument of ProductCard, from style through the seventh callback, and replays the
 * call when invoked as a two-argument composable function with a Composer. Before the call, the
 * first stored flag word gets its lowest bit set and both flag words pass through
 * updateChangedFlags. They then go to ProductCard in the order they were stored.
 */
package app.product.compose;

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

/**
 * The fields are handed to ProductCard in exactly their declaration order. Keeping that order when
 * adding a parameter avoids swapping the seven same-typed Function1 callbacks, which type checking
 * would not catch.
 */
public final class ProductCellLambda implements Function2 {
    public final VennStyles style;
    public final Modifier modifier;
    public final ProductCardOrientation orientation;
    public final ProductState state;
    public final ProductCellOptions options;
    public final ProductCellTheme theme;
    public final ScreenOrigin origin;
    public final boolean enabled;
    public final SuperCellTheme superCellTheme;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;
    public final Function1 fifthCallback;
    public final Function2 content;
    public final Function1 sixthCallback;
    public final Function1 seventhCallback;
    /**
     * This is the first change-flag word; invoke ORs in 1, so a stored 4 becomes 5 before
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * This is the second change-flag word, passed through updateChangedFlags without the extra
     * bit.
     */
    public final int changed1;
    public final int defaults;

    /**
     * Each argument is stored in the field at the same position; none is checked for null.
     */
    public ProductCellLambda(VennStyles vennStyles, Modifier modifier, ProductCardOrientation productCardOrientation, ProductState productState, ProductCellOptions productCellOptions, ProductCellTheme productCellTheme, ScreenOrigin screenOrigin, boolean enabled, SuperCellTheme superCellTheme, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function2 function2, Function1 function16, Function1 function17, int changed, int changed1, int defaults) {
        this.style = vennStyles;
        this.modifier = modifier;
        this.orientation = productCardOrientation;
        this.state = productState;
        this.options = productCellOptions;
        this.theme = productCellTheme;
        this.origin = screenOrigin;
        this.enabled = enabled;
        this.superCellTheme = superCellTheme;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.thirdCallback = function13;
        this.fourthCallback = function14;
        this.fifthCallback = function15;
        this.content = function2;
        this.sixthCallback = function16;
        this.seventhCallback = function17;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        int changedFlags1 = ComposerUtils.updateChangedFlags(this.changed1);
        // changedFlags precedes changedFlags1 after the composer, matching the order in which they
        // were derived.
        app.productcard.ProductCardKt.ProductCard(this.style, this.modifier, this.orientation, this.state, this.options, this.theme, this.origin, this.enabled, this.superCellTheme, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.content, this.sixthCallback, this.seventhCallback, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
