/*
 * Restart callback for OptionValueCell. It captures the modifier, option selector, title, option
 * value map, the selected and enabled booleans, the display type, the variation state, the click
 * handler and the caller's changed flags. When re-invoked with a composer, it calls
 * OptionValueCell again with exactly those values. The fields are final, so each recomposition
 * reuses the captured state rather than any new input.
 */
package app.loyalty.tiers;

import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.shared.product.ProductVariationState;
import com.dorravex.model.vlayout.OptionDisplayType;
import com.dorravex.model.vlayout.VOptionsSelector;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class OptionsSelectorLambda implements Function2 {
    public final Modifier modifier;
    public final VOptionsSelector selector;
    public final String title;
    public final Map optionValues;
    public final boolean selected;
    public final boolean enabled;
    public final OptionDisplayType displayType;
    public final ProductVariationState variationState;
    public final Function1 onOptionClick;
    public final int flags;

    public OptionsSelectorLambda(Modifier modifier, VOptionsSelector selector, String title, Map optionValues, boolean selected, boolean enabled, OptionDisplayType displayType, ProductVariationState variationState, Function1 onOptionClick, int flags) {
        this.modifier = modifier;
        this.selector = selector;
        this.title = title;
        this.optionValues = optionValues;
        this.selected = selected;
        this.enabled = enabled;
        this.displayType = displayType;
        this.variationState = variationState;
        this.onOptionClick = onOptionClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The incoming changed Integer is read but not used. The stored flags with bit 0 set go
        // through updateChangedFlags instead, so flags 0 is sent as 1 before conversion.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        OptionValueCellKt.OptionValueCell(this.modifier, this.selector, this.title, this.optionValues, this.selected, this.enabled, this.displayType, this.variationState, this.onOptionClick, composer, changed);
        return Unit.INSTANCE;
    }
}
