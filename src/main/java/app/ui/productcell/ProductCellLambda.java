/*
 * Packages the arguments for a product cell into a Compose two-argument function, leaving out the
 * orientation, content and dismiss callback. When invoked, it passes the arguments with the
 * Composer to one of five ProductCell renderers picked by kind. Both constructors only copy their
 * arguments into final fields, and invoke reads them without changing them and returns Unit.
 * Unlike ProductCellComposable in this package, the int given at construction is kept and feeds
 * the flags passed to the renderer.
 */
package app.ui.productcell;

import app.product.cell6.ProductCellVariantI;
import app.product.compose2.ProductCellKt;
import app.product.cell3.ProductCellContent3;
import app.compose.productcell.ProductCellView;

import runtime.ComposerUtils;

public final class ProductCellLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Selects the target in invoke: 0 is ProductCellComposables.ProductCell, 1 is
     * ProductCellKt.ProductCell, 2 is ProductCellContent3, 3 is ProductCellView, and anything else
     * is ProductCellVariantI. Constructor 1 always sets 1.
     */
    public final int kind;

    // Captured arguments
    public final androidx.compose.ui.Modifier modifier;
    public final com.dorravex.model.shared.ScreenOrigin origin;
    public final com.dorravex.model.shared.product.ProductState state;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onLongPress;
    public final kotlin.jvm.functions.Function1 onAction;
    public final com.dorravex.model.theme.plp.ProductCellTheme theme;
    public final com.dorravex.model.theme.product.ProductCellOptions options;
    public final boolean enabled;
    /**
     * Caller-supplied flags, kept so that invoke can OR in the lowest bit before handing them on.
     * The field is never modified after construction.
     */
    public final int changedFlags;

    // Constructor 1: (Modifier, ProductState, ProductCellOptions, ProductCellTheme, ScreenOrigin, boolean, Function1, Function1, Function1, int)
    public ProductCellLambda(
            androidx.compose.ui.Modifier modifier,
            com.dorravex.model.shared.product.ProductState state,
            com.dorravex.model.theme.product.ProductCellOptions options,
            com.dorravex.model.theme.plp.ProductCellTheme theme,
            com.dorravex.model.shared.ScreenOrigin origin,
            boolean enabled,
            kotlin.jvm.functions.Function1 onSelect,
            kotlin.jvm.functions.Function1 onLongPress,
            kotlin.jvm.functions.Function1 onAction,
            int changedFlags) {
        // Cells built this way always use ProductCellKt.ProductCell, whatever else is passed.
        this.kind = 1;
        this.modifier = modifier;
        this.state = state;
        this.options = options;
        this.theme = theme;
        this.enabled = enabled;
        this.origin = origin;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    // Constructor 2: (Modifier, ProductState, ProductCellOptions, ProductCellTheme, boolean, ScreenOrigin, Function1, Function1, Function1, int, int)
    public ProductCellLambda(
            androidx.compose.ui.Modifier modifier,
            com.dorravex.model.shared.product.ProductState state,
            com.dorravex.model.theme.product.ProductCellOptions options,
            com.dorravex.model.theme.plp.ProductCellTheme theme,
            boolean enabled,
            com.dorravex.model.shared.ScreenOrigin origin,
            kotlin.jvm.functions.Function1 onSelect,
            kotlin.jvm.functions.Function1 onLongPress,
            kotlin.jvm.functions.Function1 onAction,
            int changedFlags,
            int kind) {
        // Here the final int picks the renderer and the one before it is stored as changedFlags.
        // Because both are int, swapping them compiles and quietly changes both the target and the
        // flags. Also, enabled and origin trade places relative to constructor 1.
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.options = options;
        this.theme = theme;
        this.enabled = enabled;
        this.origin = origin;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // In every branch p1 is ignored and p0 is cast to Composer, which throws
        // ClassCastException for anything else. The branches differ only in which class renders.
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.runtime.Composer composer0 = composer;
                // OR-ing 1 sets the lowest bit without touching the rest: changedFlags 6 (binary
                // 110) becomes 7, 7 stays 7, and 0 becomes 1. The result goes through
                // updateChangedFlags before reaching the renderer.
                int $changed = ComposerUtils.updateChangedFlags(changedFlags | 1);
                app.ui.productcell.ProductCellComposables.ProductCell(
                        $changed,
                        composer0,
                        modifier, origin, state, theme, options,
                        onSelect, onLongPress, onAction, enabled);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.runtime.Composer composer0 = composer;
                int $changed = ComposerUtils.updateChangedFlags(changedFlags | 1);
                ProductCellKt.ProductCell(
                        $changed,
                        composer0,
                        modifier, origin, state, theme, options,
                        onSelect, onLongPress, onAction, enabled);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.runtime.Composer composer0 = composer;
                int $changed = ComposerUtils.updateChangedFlags(changedFlags | 1);
                ProductCellContent3.renderProductCell(
                        $changed,
                        composer0,
                        modifier, origin, state, theme, options,
                        onSelect, onLongPress, onAction, enabled);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.runtime.Composer composer0 = composer;
                int $changed = ComposerUtils.updateChangedFlags(changedFlags | 1);
                ProductCellView.renderProductCell(
                        $changed,
                        composer0,
                        modifier, origin, state, theme, options,
                        onSelect, onLongPress, onAction, enabled);
                return kotlin.Unit.INSTANCE;
            }
            // Negative values and anything above 3 fall through to ProductCellVariantI.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.runtime.Composer composer0 = composer;
                int $changed = ComposerUtils.updateChangedFlags(changedFlags | 1);
                ProductCellVariantI.renderProductCell(
                        $changed,
                        composer0,
                        modifier, origin, state, theme, options,
                        onSelect, onLongPress, onAction, enabled);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
