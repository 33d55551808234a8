/*
 * Re-invokes one of six label composables with arguments captured at construction, acting as the
 * Function2 that Compose calls with a Composer and an Integer. The kind field picks the target: 0
 * to 2 call the primary, secondary and tertiary buttons on BasketCheckoutBar, 3 and 4 call the
 * small and large UiUtils texts, and any other value calls the medium text. Every branch passes
 * the same modifier, theme and action, plus a changed mask derived from the stored one.
 */
package app.compose.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.moduleloader.UiUtils;

import app.ui3.BasketCheckoutBar;

import com.dorravex.model.theme.base.LabelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class ComponentLambda implements Function2 {
    public final LabelTheme theme;
    public final Function0 action;
    /**
     * Changed mask of the original call; each invocation sets its lowest bit before passing it on.
     */
    public final int changed;
    public final int kind;
    public final Modifier modifier;

    public ComponentLambda(Modifier modifier, LabelTheme labelTheme, Function0 action, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.theme = labelTheme;
        this.action = action;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every case casts the first argument to Composer, so a caller passing anything else gets
        // a ClassCastException; the Integer argument's value does not affect which composable
        // runs.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // Setting bit 0 turns a stored mask of 4 into 5, and leaves 5 as 5, before
                // updateChangedFlags converts it for the callee.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BasketCheckoutBar.PrimaryLabelButton(this.modifier, this.theme, this.action, (Composer) obj, flags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BasketCheckoutBar.SecondaryLabelButton(this.modifier, this.theme, this.action, (Composer) obj, flags2);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                int flags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BasketCheckoutBar.TertiaryLabelButton(this.modifier, this.theme, this.action, (Composer) obj, flags3);
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                int flags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UiUtils.LabelTextSmall(this.modifier, this.theme, this.action, (Composer) obj, flags4);
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                int flags5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UiUtils.LabelTextLarge(this.modifier, this.theme, this.action, (Composer) obj, flags5);
                return Unit.INSTANCE;
            // Reached by kind 5 and by any value outside 0 to 4, including negatives.
            default:
                ((Integer) obj2).intValue();
                int flags6 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UiUtils.LabelTextMedium(this.modifier, this.theme, this.action, (Composer) obj, flags6);
                return Unit.INSTANCE;
        }
    }
}
