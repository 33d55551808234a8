package app.compose.lambdas2;

import androidx.compose.runtime.Composer;

import app.image2.ImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n0.o_2;

/**
 * One class serves five composable bodies, chosen by index; the shared slot instances keep each
 * body as a single object.
 */
public final class ComposeSlot implements Function2 {

    public static final ComposeSlot slot0 = new ComposeSlot(0);
    public static final ComposeSlot slot1 = new ComposeSlot(1);
    public static final ComposeSlot slot2 = new ComposeSlot(2);
    public static final ComposeSlot slot3 = new ComposeSlot(3);
    public static final ComposeSlot slot4 = new ComposeSlot(4);
    public final int index;

    public ComposeSlot(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // A low-bit value of 2 means the changed flags report nothing new; if the composer
                // also allows skipping, the body is skipped and the last output is reused.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.S();
                        return Unit.a;
                    }
                }
                // The size modifier is passed, so the packed default mask 4090 differs from slot
                // 1, which leaves the modifier at its default.
                ImageKt.ThemedImage(androidx.compose.foundation.layout.d_2.p(A0.q_2.a, 40), null, 2131231856, null, false, false, null, null, false, null, null, null, composer, 390, 0, 4090);
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    o_2 composerImpl2 = (o_2) composer2;
                    if (composerImpl2.C()) {
                        composerImpl2.S();
                        return Unit.a;
                    }
                }
                ImageKt.ThemedImage(null, null, 2131232002, null, false, false, null, null, false, null, null, null, composer2, 384, 0, 4091);
                return Unit.a;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    o_2 composerImpl3 = (o_2) composer3;
                    if (composerImpl3.C()) {
                        composerImpl3.S();
                        return Unit.a;
                    }
                }
                // This call also passes the sixth argument, so its flags 1573254 and mask 4026
                // differ from slot 0.
                ImageKt.ThemedImage(androidx.compose.foundation.layout.d_2.p(A0.q_2.a, 40), null, 2131231922, null, false, false, X0.i_2.b, null, false, null, null, null, composer3, 1573254, 0, 4026);
                return Unit.a;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    o_2 composerImpl4 = (o_2) composer4;
                    if (composerImpl4.C()) {
                        composerImpl4.S();
                        return Unit.a;
                    }
                }
                // Slots 3 and 4 draw nothing; only the skip check runs.
                return Unit.a;
            default:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    o_2 composerImpl5 = (o_2) composer5;
                    if (composerImpl5.C()) {
                        composerImpl5.S();
                        return Unit.a;
                    }
                }
                return Unit.a;
        }
    }
}
