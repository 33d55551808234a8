/*
 * Stored call for one variation option. It keeps the modifier, selector, variation state, three
 * booleans and the select callback, and on invoke passes them to VariationOptionKt.VariationOption
 * with the given Composer. The stored flags have bit 0 ORed in and are then normalized by
 * updateChangedFlags, so flags 0 reach the call as updateChangedFlags(1).
 */
package app.product.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.shared.product.ProductVariationState;
import com.dorravex.model.vlayout.VSingleVariationSelector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SingleVariationSelectorComposable implements Function2 {
    public final Modifier modifier;
    public final VSingleVariationSelector selector;
    public final ProductVariationState variationState;
    public final boolean enabled;
    public final boolean selected;
    public final boolean visible;
    public final Function1 onSelect;
    public final int flags;

    /**
     * The booleans keep their positions: z is enabled, z2 is selected and z3 is visible, matching
     * the argument order of the VariationOption call.
     */
    public SingleVariationSelectorComposable(Modifier modifier, VSingleVariationSelector vSingleVariationSelector, ProductVariationState productVariationState, boolean z, boolean z2, boolean z3, Function1 function1, int i) {
        this.modifier = modifier;
        this.selector = vSingleVariationSelector;
        this.variationState = productVariationState;
        this.enabled = z;
        this.selected = z2;
        this.visible = z3;
        this.onSelect = function1;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        VariationOptionKt.VariationOption(this.modifier, this.selector, this.variationState, this.enabled, this.selected, this.visible, this.onSelect, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
