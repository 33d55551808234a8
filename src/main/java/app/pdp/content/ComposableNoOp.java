/*
 * Singleton composable body that emits nothing and returns Unit. It first skips to the group end
 * when the composer allows.
 */
package app.pdp.content;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ComposableNoOp implements Function2 {
    public static final ComposableNoOp INSTANCE = new ComposableNoOp();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Skips the group when the changed flags report nothing new
        if ((((Number) p2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
