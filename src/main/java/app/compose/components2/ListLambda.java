/*
 * Runs a start-screen list composable with a captured item list and callback when Compose invokes
 * it with a Composer. Kind 0 selects StartScreenList and every other value selects
 * DefaultStartScreen; both receive the same list and callback.
 */
package app.compose.components2;

import androidx.compose.runtime.Composer;

import startdefault.DefaultStartScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import startlist.StartScreenListKt;


public final class ListLambda implements Function2 {
    public final List items;
    public final Function1 callback;
    public final int kind;

    public ListLambda(List list, Function1 callback, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The switch runs after the Composer cast, so a non-Composer first argument throws before
        // either screen is reached.
        switch (i) {
            case 0:
                // The mask is built from the constant 1 rather than a stored changed value, so
                // each call passes the same flags.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                StartScreenListKt.StartScreenList(this.items, this.callback, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                DefaultStartScreenKt.DefaultStartScreen(this.items, this.callback, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
