package app.bundle.ui;

import androidx.compose.runtime.Composer;

import app.compose.components.K0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless, so one shared instance serves every use.
 */
public final class IconComposable implements Function2 {
    public static final IconComposable INSTANCE = new IconComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Composer composerImpl;
        // Skip when nothing changed and the composer allows skipping; otherwise draw the icon.
        if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).C()) {
            composerImpl.S();
        } else {
            K0_2.a(wq.b_2.W(2131231818, composer, 6), null, null, H0.q_2.b, composer, 3120, 4);
        }
        return Unit.INSTANCE;
    }
}
