/*
 * Captures the arguments for one of two product-cell composables and replays them when invoked
 * with a Composer and a boxed int. The constructor used fixes variant: the first stores a
 * ProductCellTheme and a List, the second a SuperCellTheme and a ScreenOrigin. Both share the
 * cellTheme and listOrOrigin slots, which invoke casts back according to variant. Each branch
 * forwards modifier, product state, orientation, selection flag, the three Function1 callbacks and
 * the content lambda, then returns Unit.INSTANCE.
 */
package app.product.cell4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.sentry.config.SharedUtils;
import app.product.countdown.CountdownComposables;
import runtime.ComposerUtils;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.plp.SuperCellTheme;
import com.dorravex.model.theme.product.ProductCardOrientation;
import com.dorravex.model.theme.product.ProductCellOptions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductCellComposable implements Function2 {
    // 0 renders a product cell, 1 renders a super cell
    public final int variant;
    /**
     * Holds a ProductCellTheme for variant 0 and a SuperCellTheme for variant 1; invoke's cast
     * depends on this pairing.
     */
    public final Object cellTheme;
    public final Function2 content;
    public final ProductCellOptions cellOptions;
    public final boolean isSelected;
    /**
     * A List for variant 0 and a ScreenOrigin for variant 1, read back with the matching cast.
     */
    public final Object listOrOrigin;
    public final Function1 onFirstAction;
    public final Function1 onSecondAction;
    public final ProductCardOrientation orientation;
    public final ProductState productState;
    public final Function1 onThirdAction;
    public final Modifier modifier;

    /**
     * Fixes variant 0; the callback and content parameters arrive in a different order from the
     * super-cell constructor, with content between the first and second actions.
     */
    public ProductCellComposable(Modifier modifier, ProductState productState, ProductCardOrientation productCardOrientation, ProductCellOptions productCellOptions, ProductCellTheme productCellTheme, boolean isSelected, List list, Function1 onFirstAction, Function2 content, Function1 onSecondAction, Function1 onThirdAction, int changed) {
        this.variant = 0;
        this.modifier = modifier;
        this.productState = productState;
        this.orientation = productCardOrientation;
        this.cellOptions = productCellOptions;
        this.cellTheme = productCellTheme;
        this.isSelected = isSelected;
        this.listOrOrigin = list;
        this.onFirstAction = onFirstAction;
        this.content = content;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
    }

    /**
     * Fixes variant 1; here content is the last argument, after all three callbacks, and the
     * ScreenOrigin fills the listOrOrigin slot.
     */
    public ProductCellComposable(Modifier modifier, ProductState productState, ProductCardOrientation productCardOrientation, ProductCellOptions productCellOptions, SuperCellTheme superCellTheme, ScreenOrigin screenOrigin, boolean isSelected, Function1 onFirstAction, Function1 onSecondAction, Function1 onThirdAction, Function2 content, int changed) {
        this.variant = 1;
        this.modifier = modifier;
        this.productState = productState;
        this.orientation = productCardOrientation;
        this.cellOptions = productCellOptions;
        this.cellTheme = superCellTheme;
        this.listOrOrigin = screenOrigin;
        this.isSelected = isSelected;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any variant other than 0 takes the super-cell branch; only the two constructors set it,
        // to 0 or 1.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Flags come from the constant 1, so every replay passes the same value whatever
                // int is supplied.
                int flags = ComposerUtils.computeChangedFlags(1);
                ProductCellTheme productCellTheme = (ProductCellTheme) this.cellTheme;
                List list = (List) this.listOrOrigin;
                Function1 secondAction = this.onSecondAction;
                Function1 thirdAction = this.onThirdAction;
                // The target takes content between the first and second callbacks, so swapping
                // these arguments would route actions to the wrong handlers.
                CountdownComposables.renderProductCell(this.modifier, this.productState, this.orientation, this.cellOptions, productCellTheme, this.isSelected, list, this.onFirstAction, this.content, secondAction, thirdAction, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(1);
                // SuperCell takes the selection flag before orientation and content after the
                // three callbacks, an order that differs from the product-cell call.
                SharedUtils.SuperCell(this.modifier, this.productState, (SuperCellTheme) this.cellTheme, (ScreenOrigin) this.listOrOrigin, this.isSelected, this.orientation, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.content, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
