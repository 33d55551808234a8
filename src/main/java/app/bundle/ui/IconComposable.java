/*
 * Stateless composable body, shared through INSTANCE, that draws one tinted icon from a drawable
 * resource.
 */
package app.bundle.ui;

import androidx.compose.runtime.Composer;

import account.IconHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable implements Function2 {
    public static final IconComposable INSTANCE = new IconComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Example: p2 = 2 gives 2 & 3 == 2, so the group is skipped when skipping is on; p2 = 0 or
        // 1 always draws.
        Composer composerImpl;
        // Skip when nothing changed and the composer allows skipping; otherwise draw the icon.
        if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            IconHelpersKt.TintedPainterIcon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231818, composer, 6), null, null, -16777216, composer, 3120);
        }
        return Unit.INSTANCE;
    }
}
