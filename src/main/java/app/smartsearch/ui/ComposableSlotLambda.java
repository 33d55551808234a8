/*
 * Two-argument composable body that emits nothing: both kinds only honour a skip request and
 * return Unit, so plain and nested differ only in their kind value.
 */
package app.smartsearch.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ComposableSlotLambda implements Function2 {

    public static final ComposableSlotLambda plain = new ComposableSlotLambda(0);
    public static final ComposableSlotLambda nested = new ComposableSlotLambda(1);

    public final int kind;

    public ComposableSlotLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) value;
        switch (kind) {
            case 0:
                {
                    // Skips to the group end when the low two bits of the mask equal 2 and the
                    // composer is skipping; e.g. mask 2 skips, while mask 1 gives 1 & 3 = 1 and
                    // falls through.
                    if ((((Number)changedValue).intValue() & 3) == 2 && ((Composer)composer).getSkipping()) {
                        ((Composer)composer).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    if ((((Number)changedValue).intValue() & 3) == 2 && ((Composer)composer).getSkipping()) {
                        ((Composer)composer).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
