/*
 * Composable content that draws nothing: it only skips to its group end when the mask's low two
 * bits equal 2 and the composer reports that it is skipping.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableNoOpContent implements Function2 {
    public static final ComposableNoOpContent INSTANCE = new ComposableNoOpContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For example, mask 6 or 2 qualifies, while mask 3 or 0 returns at once.
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
