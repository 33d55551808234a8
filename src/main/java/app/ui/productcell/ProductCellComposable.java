/*
 * Adapts one set of product-cell arguments to Compose's two-argument function shape, so a caller
 * can hold a single object and later have it render the cell through one of five renderers. The
 * constructors store the modifier, state, theme, layout choices, callbacks and enabled flag.
 * invoke then switches on kind and hands all of them, with the Composer taken from its first
 * argument, to the chosen renderProductCell. Every field is final, so the same instance can be
 * invoked repeatedly with identical captured values.
 */
package app.ui.productcell;

import androidx.compose.runtime.Composer;

import chatwindow.ChatWindowHolder;
import countdown.CountdownComposables;
import productimage.ProductCellImageRenderer;
import productvariant.ProductCellVariantT;
import producthost.ProductCellHost;

import runtime.ComposerUtils;

public final class ProductCellComposable implements kotlin.jvm.functions.Function2 {

    /**
     * Picks the renderer in invoke: 0 goes to ChatWindowHolder, 1 to CountdownComposables, 2 to
     * ProductCellImageRenderer and 3 to ProductCellVariantT. Any other value, negatives included,
     * goes to ProductCellHost. Constructor 1 fixes it at 1, while constructor 2 takes it from the
     * caller.
     */
    public final int kind;

    // Captured arguments
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Captured values are read only by invoke. The renderers receive them in the order modifier,
     * origin, state, theme, orientation, options, the four Function1 callbacks, content, enabled,
     * which is not the order either constructor takes them in.
     */
    public final com.dorravex.model.shared.ScreenOrigin origin;
    public final com.dorravex.model.shared.product.ProductState state;
    public final com.dorravex.model.theme.plp.ProductCellTheme theme;
    public final com.dorravex.model.theme.product.ProductCardOrientation orientation;
    public final com.dorravex.model.theme.product.ProductCellOptions options;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onLongPress;
    public final kotlin.jvm.functions.Function1 onAction;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final boolean enabled;

    // Constructor 1: (Modifier, ProductState, ProductCardOrientation, ProductCellOptions, ProductCellTheme, ScreenOrigin, boolean, Function1, Function1, Function1, Function2, Function1, int)
    // changedFlags is not kept; invoke always uses 1
    public ProductCellComposable(
            androidx.compose.ui.Modifier modifier,
            com.dorravex.model.shared.product.ProductState state,
            com.dorravex.model.theme.product.ProductCardOrientation orientation,
            com.dorravex.model.theme.product.ProductCellOptions options,
            com.dorravex.model.theme.plp.ProductCellTheme theme,
            com.dorravex.model.shared.ScreenOrigin origin,
            boolean enabled,
            kotlin.jvm.functions.Function1 onSelect,
            kotlin.jvm.functions.Function1 onLongPress,
            kotlin.jvm.functions.Function1 onAction,
            kotlin.jvm.functions.Function2 content,
            kotlin.jvm.functions.Function1 onDismiss,
            int changedFlags) {
        // Fixing kind at 1 means every cell built through this constructor renders via
        // CountdownComposables. The trailing int is dropped.
        this.kind = 1;
        this.modifier = modifier;
        this.state = state;
        this.orientation = orientation;
        this.options = options;
        this.theme = theme;
        this.origin = origin;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.onAction = onAction;
        this.content = content;
        this.onDismiss = onDismiss;
    }

    // Constructor 2: (Modifier, ProductState, ProductCardOrientation, ProductCellOptions, ProductCellTheme, boolean, ScreenOrigin, Function2, Function1, Function1, Function1, Function1, int, int)
    // changedFlags is not kept; invoke always uses 1
    public ProductCellComposable(
            androidx.compose.ui.Modifier modifier,
            com.dorravex.model.shared.product.ProductState state,
            com.dorravex.model.theme.product.ProductCardOrientation orientation,
            com.dorravex.model.theme.product.ProductCellOptions options,
            com.dorravex.model.theme.plp.ProductCellTheme theme,
            boolean enabled,
            com.dorravex.model.shared.ScreenOrigin origin,
            kotlin.jvm.functions.Function2 content,
            kotlin.jvm.functions.Function1 onSelect,
            kotlin.jvm.functions.Function1 onLongPress,
            kotlin.jvm.functions.Function1 onAction,
            kotlin.jvm.functions.Function1 onDismiss,
            int changedFlags,
            int kind) {
        // Parameter order differs from constructor 1: enabled precedes origin, and content moves
        // ahead of the callbacks. The callbacks keep the relative order onSelect, onLongPress,
        // onAction, onDismiss, and all four share type Function1, so a misordered call still
        // compiles and silently wires the wrong handler.
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.orientation = orientation;
        this.options = options;
        this.theme = theme;
        this.enabled = enabled;
        this.origin = origin;
        this.content = content;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Every branch does the same three steps and differs only in the target class. p1 is never
        // read, and p0 must be a Composer or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                Composer composer0 = composer;
                // The flags passed on are computed from the constant 1 on every call, not from the
                // int given at construction, so every render from this object gets the same value.
                int $changed = ComposerUtils.updateChangedFlags(1);
                ChatWindowHolder.renderProductCell(
                        $changed, composer0,
                        modifier, origin, state, theme, orientation, options,
                        onSelect, onLongPress, onAction, onDismiss, content, enabled);
                // Unit.INSTANCE is what the caller receives from every branch, whatever the
                // renderer does.
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                Composer composer0 = composer;
                int $changed = ComposerUtils.updateChangedFlags(1);
                CountdownComposables.renderProductCell(
                        $changed, composer0,
                        modifier, origin, state, theme, orientation, options,
                        onSelect, onLongPress, onAction, onDismiss, content, enabled);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                Composer composer0 = composer;
                int $changed = ComposerUtils.updateChangedFlags(1);
                ProductCellImageRenderer.renderProductCell(
                        $changed, composer0,
                        modifier, origin, state, theme, orientation, options,
                        onSelect, onLongPress, onAction, onDismiss, content, enabled);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                Composer composer0 = composer;
                int $changed = ComposerUtils.updateChangedFlags(1);
                ProductCellVariantT.renderProductCell(
                        $changed, composer0,
                        modifier, origin, state, theme, orientation, options,
                        onSelect, onLongPress, onAction, onDismiss, content, enabled);
                return kotlin.Unit.INSTANCE;
            }
            // Any kind outside 0 to 3 lands here, so a mistyped kind renders through
            // ProductCellHost rather than failing.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                Composer composer0 = composer;
                int $changed = ComposerUtils.updateChangedFlags(1);
                ProductCellHost.renderProductCell(
                        $changed, composer0,
                        modifier, origin, state, theme, orientation, options,
                        onSelect, onLongPress, onAction, onDismiss, content, enabled);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
