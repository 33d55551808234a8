/*
 * Supplies a composable body that emits nothing and only lets the composer skip when allowed.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public static final ComposeLambda INSTANCE = new ComposeLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of the changed mask equal 2 and the composer reports
        // skipping. For example, 6 & 3 = 2 can skip, while 3 & 3 = 3 never does.
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
