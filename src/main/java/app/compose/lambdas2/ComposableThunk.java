/*
 * Re-renders one of the ChatButtons composables with the stored callback, acting as a Function2 of
 * (Composer, flags) whose second argument is ignored. The variant picks the primary, secondary or
 * white button, and any other value picks the chat button. Invoke always returns Unit.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableThunk implements Function2 {
    public final int variant;
    public final Function0 callback;

    /**
     * The first parameter is neither stored nor read.
     */
    public ComposableThunk(int ignored, int variant, Function0 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                // Flags are built from the constant 1 here, and from 7 for the secondary button,
                // whatever obj2 holds.
                ChatButtons.INSTANCE.primaryButton(callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                ChatButtons.INSTANCE.secondaryButton(callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 2:
                ChatButtons.INSTANCE.whiteButton(callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                ChatButtons.INSTANCE.chatButton(callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
