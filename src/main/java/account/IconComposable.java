/*
 * Singleton Compose body that draws one drawable resource through PainterIcon, passing null for
 * its two optional arguments.
 */
package account;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.Composer;



import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable implements Function2 {
    public static final IconComposable INSTANCE = new IconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        // Skips the body when no input changed and the composer permits skipping.
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        IconComposablesKt.PainterIcon(PainterResources_androidKt.painterResource(2131231818, composer, 6), null, null, composer, 48);
        return Unit.INSTANCE;
    }
}
