/*
 * Packages the arguments of one of four product-card renderers so they can be replayed later with
 * a Composer. Each constructor sets kind and spreads its arguments over shared fields. invoke
 * switches on kind, casts captured1 to captured4 back to the types that constructor stored, and
 * calls the matching renderer with the composer and an updated changed mask. productState,
 * showDetails, onClick, onLongClick and changed mean the same in every kind, while the four
 * captured fields change type per kind.
 */
package app.product.cell3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.product.cell4.ProductCellComposables;
import app.synerix.SuperDetailsRenderer;

import com.dorravex.model.config.AndroidAttributesConfig;
import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.shared.product.ProductVariationState;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.plp.super_cell.SuperDetailsView;
import com.dorravex.model.theme.product.ProductCardOrientation;
import com.dorravex.model.theme.product.ProductCellOptions;
import com.dorravex.model.vlayout.VSingleVariationSelector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductCellComposable implements Function2 {
    /**
     * kind is 0, 1, 2 or 3, fixed by the constructor used, and invoke's default branch handles
     * kind 3.
     */
    public final int kind;
    public final Object captured3;
    public final ProductState productState;
    public final Object captured1;
    public final Object captured2;
    public final boolean showDetails;
    public final Object captured4;
    public final Function1 onClick;
    public final Function1 onLongClick;
    /**
     * changed is the mask saved at construction, and invoke passes it on with bit 0 set.
     */
    public final int changed;

    /**
     * Kind 1: captured1 is the options, captured2 the theme, captured3 the Modifier and captured4
     * the List.
     */
    public ProductCellComposable(Modifier modifier, ProductState productState, ProductCellOptions productCellOptions, ProductCellTheme productCellTheme, boolean z, List list, Function1 function1, Function1 function12, int i) {
        this.kind = 1;
        this.captured3 = modifier;
        this.productState = productState;
        this.captured1 = productCellOptions;
        this.captured2 = productCellTheme;
        this.showDetails = z;
        this.captured4 = list;
        this.onClick = function1;
        this.onLongClick = function12;
        this.changed = i;
    }

    /**
     * Kind 3: captured1 is the VSingleVariationSelector, captured2 the AndroidAttributesConfig,
     * captured3 the List and captured4 the ProductVariationState.
     */
    public ProductCellComposable(AndroidAttributesConfig androidAttributesConfig, ProductState productState, VSingleVariationSelector vSingleVariationSelector, List list, boolean z, ProductVariationState productVariationState, Function1 function1, Function1 function12, int i2) {
        this.kind = 3;
        this.captured2 = androidAttributesConfig;
        this.productState = productState;
        this.captured1 = vSingleVariationSelector;
        this.captured3 = list;
        this.showDetails = z;
        this.captured4 = productVariationState;
        this.onClick = function1;
        this.onLongClick = function12;
        this.changed = i2;
    }

    /**
     * Kind 0: captured1 is the options, captured2 the theme, captured3 the ScreenOrigin, and
     * captured4 the third Function1, which is passed after onClick and onLongClick.
     */
    public ProductCellComposable(ProductState productState, ProductCellTheme productCellTheme, ProductCellOptions productCellOptions, boolean z, ScreenOrigin screenOrigin, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.kind = 0;
        this.productState = productState;
        this.captured2 = productCellTheme;
        this.captured1 = productCellOptions;
        this.showDetails = z;
        this.captured3 = screenOrigin;
        this.onClick = function1;
        this.onLongClick = function12;
        this.captured4 = function13;
        this.changed = i;
    }

    /**
     * Kind 2: captured1 is the orientation, captured2 the SuperDetailsView, captured3 the
     * Function2 and captured4 the third Function1.
     */
    public ProductCellComposable(ProductState productState, SuperDetailsView superDetailsView, boolean z, ProductCardOrientation productCardOrientation, Function1 function1, Function1 function12, Function1 function13, Function2 function2, int i) {
        this.kind = 2;
        this.productState = productState;
        this.captured2 = superDetailsView;
        this.showDetails = z;
        this.captured1 = productCardOrientation;
        this.onClick = function1;
        this.onLongClick = function12;
        this.captured4 = function13;
        this.captured3 = function2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is only cast to Integer and dereferenced through getClass.
                // Its value is never used, so a null or non-Integer argument throws.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 of the saved mask is set before updateChangedFlags, for example 4 | 1 = 5
                // or 0 | 1 = 1. The result of updateChangedFlags is what the renderer receives.
                int iE = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function1 = this.onLongClick;
                Function1 function13 = (Function1) this.captured4;
                ProductState productState = this.productState;
                ProductCellTheme productCellTheme = (ProductCellTheme) this.captured2;
                ProductCellOptions productCellOptions = (ProductCellOptions) this.captured1;
                boolean z = this.showDetails;
                ScreenOrigin screenOrigin = (ScreenOrigin) this.captured3;
                // c_2.f receives state, theme, options, showDetails and origin, then the three
                // callbacks, the composer and the mask.
                io.channel.com.bumptech.glide.c_2.f(productState, productCellTheme, productCellOptions, z, screenOrigin, this.onClick, function1, function13, composer, iE);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iE2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function12 = this.onClick;
                Function1 function14 = this.onLongClick;
                ProductState productState2 = this.productState;
                ProductCellTheme productCellTheme2 = (ProductCellTheme) this.captured2;
                ProductCellOptions productCellOptions2 = (ProductCellOptions) this.captured1;
                boolean z2 = this.showDetails;
                Modifier modifier = (Modifier) this.captured3;
                List list = (List) this.captured4;
                // Unlike kind 0, options come before theme here. The Modifier leads the argument
                // list and the List follows showDetails.
                ProductCellComposables.renderProductCellContent(modifier, productState2, productCellOptions2, productCellTheme2, z2, list, function12, function14, composer2, iE2);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iE3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function15 = (Function1) this.captured4;
                Function2 function2 = (Function2) this.captured3;
                // SuperDetailsRenderer receives the orientation right after showDetails, and the
                // Function2 after all three Function1 callbacks.
                SuperDetailsRenderer.renderSuperDetails(this.productState, (SuperDetailsView) this.captured2, this.showDetails, (ProductCardOrientation) this.captured1, this.onClick, this.onLongClick, function15, function2, composer3, iE3);
                break;
            default:
                // This branch uses intValue instead of getClass, with the same effect: a null or
                // non-Integer argument throws, and the value goes unused.
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iE4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function16 = this.onClick;
                Function1 function17 = this.onLongClick;
                AndroidAttributesConfig androidAttributesConfig = (AndroidAttributesConfig) this.captured2;
                ProductState productState3 = this.productState;
                VSingleVariationSelector vSingleVariationSelector = (VSingleVariationSelector) this.captured1;
                List list2 = (List) this.captured3;
                boolean z3 = this.showDetails;
                ProductVariationState productVariationState = (ProductVariationState) this.captured4;
                // d_2.m receives the config, state, selector, List, showDetails and variation
                // state, then onClick, onLongClick, the composer and the mask.
                io.channel.com.bumptech.glide.d_2.m(androidAttributesConfig, productState3, vSingleVariationSelector, list2, z3, productVariationState, function16, function17, composer4, iE4);
                break;
        }
        // Every kind returns Unit, and any exception from a cast or a renderer propagates to the
        // caller.
        return Unit.INSTANCE;
    }
}
