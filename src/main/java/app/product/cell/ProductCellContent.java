/*
 * Holds the eleven arguments of a product card and, when invoked with a Composer, passes them
 * unchanged to one of four ProductCard-style composables chosen by the variant stored in a. The
 * constructor captures everything up front, and invoke rebuilds the same call from the final
 * fields each time it runs, so it can run any number of times. Every branch unboxes the second
 * argument, computes the changed flags from the constant 1 through
 * ComposerUtils.updateChangedFlags, and returns Unit.INSTANCE, so callers typed against Function2
 * get a Kotlin Unit result.
 */
package app.product.cell;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.keyevent.ItemsGrid;
import debug.ChatDebugFlags;
import io.channel.com.bumptech.glide.d_2;
import render.ProductCellImageRenderer;
import runtime.ComposerUtils;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCardOrientation;
import com.dorravex.model.theme.product.ProductCellOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductCellContent implements Function2 {
    /**
     * Branch selector set from the constructor's variant argument: 0, 1 and 2 have their own
     * cases, and every other int, negatives included, reaches the default branch.
     */
    public final int a;
    public final Modifier b;
    public final ProductState c;
    public final ProductCardOrientation d;
    public final ProductCellOptions e;
    public final ProductCellTheme f;
    public final ScreenOrigin g;
    /**
     * h is the only Function2 among the captured values and is forwarded as the seventh argument;
     * i through l follow in that order as the eighth to eleventh, so swapping two callbacks in the
     * constructor call silently swaps what the card receives.
     */
    public final Function2 h;
    public final Function1 i;
    public final Function1 j;
    public final Function1 k;
    public final Function1 l;

    /**
     * References are stored as given; nothing is checked here, so a null only surfaces when the
     * chosen composable uses it.
     */
    public ProductCellContent(Modifier modifier, ProductState productState, ProductCardOrientation productCardOrientation, ProductCellOptions productCellOptions, ProductCellTheme productCellTheme, ScreenOrigin screenOrigin, Function2 content, Function1 callbackI, Function1 callbackJ, Function1 callbackK, Function1 callbackL, int changed, int variant) {
        this.a = variant;
        this.b = modifier;
        this.c = productState;
        this.d = productCardOrientation;
        this.e = productCellOptions;
        this.f = productCellTheme;
        this.g = screenOrigin;
        this.h = content;
        this.i = callbackI;
        this.j = callbackJ;
        this.k = callbackK;
        this.l = callbackL;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Example: an instance built with variant 2 renders through
        // ProductCellImageRenderer.ProductCard, while one built with variant 7 falls through to
        // ChatDebugFlags.ProductCard.
        switch (this.a) {
            case 0: {
                // The casts throw ClassCastException if the caller passes anything other than a
                // Composer and a Number, and a null second argument fails on intValue; the unboxed
                // int itself is not used afterwards.
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                // The flags always come from updateChangedFlags(1), so the same value is passed on
                // whatever int the caller supplied.
                int changed = ComposerUtils.updateChangedFlags(1);
                Modifier modifier = this.b;
                ProductState productState = this.c;
                ProductCardOrientation productCardOrientation = this.d;
                ProductCellOptions productCellOptions = this.e;
                ProductCellTheme productCellTheme = this.f;
                ScreenOrigin screenOrigin = this.g;
                Function2 content = this.h;
                Function1 callbackI = this.i;
                Function1 callbackJ = this.j;
                Function1 callbackK = this.k;
                Function1 callbackL = this.l;
                // Arguments keep constructor order with the composer and flags appended last, and
                // every branch below relies on exactly this order.
                ItemsGrid.ProductCard(modifier, productState, productCardOrientation, productCellOptions, productCellTheme, screenOrigin, content, callbackI, callbackJ, callbackK, callbackL, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                Modifier modifier = this.b;
                ProductState productState = this.c;
                ProductCardOrientation productCardOrientation = this.d;
                ProductCellOptions productCellOptions = this.e;
                ProductCellTheme productCellTheme = this.f;
                ScreenOrigin screenOrigin = this.g;
                Function2 content = this.h;
                Function1 callbackI = this.i;
                Function1 callbackJ = this.j;
                Function1 callbackK = this.k;
                Function1 callbackL = this.l;
                // Same argument list as case 0; only the target differs.
                d_2.c(modifier, productState, productCardOrientation, productCellOptions, productCellTheme, screenOrigin, content, callbackI, callbackJ, callbackK, callbackL, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                Modifier modifier = this.b;
                ProductState productState = this.c;
                ProductCardOrientation productCardOrientation = this.d;
                ProductCellOptions productCellOptions = this.e;
                ProductCellTheme productCellTheme = this.f;
                ScreenOrigin screenOrigin = this.g;
                Function2 content = this.h;
                Function1 callbackI = this.i;
                Function1 callbackJ = this.j;
                Function1 callbackK = this.k;
                Function1 callbackL = this.l;
                // Variant 2 target, called with the identical argument list.
                ProductCellImageRenderer.ProductCard(modifier, productState, productCardOrientation, productCellOptions, productCellTheme, screenOrigin, content, callbackI, callbackJ, callbackK, callbackL, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                Modifier modifier = this.b;
                ProductState productState = this.c;
                ProductCardOrientation productCardOrientation = this.d;
                ProductCellOptions productCellOptions = this.e;
                ProductCellTheme productCellTheme = this.f;
                ScreenOrigin screenOrigin = this.g;
                Function2 content = this.h;
                Function1 callbackI = this.i;
                Function1 callbackJ = this.j;
                Function1 callbackK = this.k;
                Function1 callbackL = this.l;
                // Reached for 3 and every other value not listed above.
                ChatDebugFlags.ProductCard(modifier, productState, productCardOrientation, productCellOptions, productCellTheme, screenOrigin, content, callbackI, callbackJ, callbackK, callbackL, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
