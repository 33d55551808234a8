/*
 * Packages a composable call as a Function2 over a Composer and an Integer, chosen by variant: 0
 * renders HorizontalButtonStack from a ModuleConfig and a Function1, 1 to 14 throw, and any other
 * value renders a Separator from a Modifier and a ListSeparatorTheme. Either constructor fills the
 * same fields; only their argument order differs.
 */
package app.loyalty.tiers;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.theme.base.ListSeparatorTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.components.SeparatorKt;
import app.support.SupportHelpersKt;

public final class ComposeDispatchLambda implements Function2 {
    /**
     * Variant 0 passes this as a plain int argument to HorizontalButtonStack; otherwise it carries
     * the change flags for Separator.
     */
    public final int $$changed;
    /**
     * Variant 0 takes its change flags from here; otherwise it goes unchanged as Separator's last
     * argument.
     */
    public final int $$changed1;
    // selects which composable invoke() calls
    public final int variant;
    public final Object first;
    public final Object second;

    public ComposeDispatchLambda(int changed, int changed1, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    public ComposeDispatchLambda(Object first, int changed, Function1 second, int changed1, int variant) {
        this.variant = variant;
        this.first = first;
        this.$$changed = changed;
        this.second = second;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SupportHelpersKt.HorizontalButtonStack((ModuleConfig) this.first, this.$$changed, (Function1) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1));
                return Unit.INSTANCE;
            case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12:
            case 13: case 14:
                // Intercom's composables (its m5 internals, which the served artifact doesn't have), moved
                // to ComposeDispatchLambdaLibraryCopies.java; nothing in the project builds these variants.
                throw new IllegalArgumentException("variant " + this.variant);
            // Negative variants and any above 14 reach this Separator branch.
            default:
                Composer composer16 = (Composer) p1;
                ((Integer) p2).intValue();
                SeparatorKt.Separator((Modifier) this.first, (ListSeparatorTheme) this.second, composer16, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
        }
    }
}
