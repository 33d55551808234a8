/*
 * Provides composable bodies, as Function2 of (Composer, flags), selected by an index fixed at
 * construction, with five shared instances for indices 0 to 4. Indices 0 to 2 each draw one
 * ThemedImage with different sizing. Index 3 and any other value draw nothing. Every branch first
 * applies the same skip check, so unchanged content can be skipped.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;

import app.image2.ImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ComposeSlot implements Function2 {

    /**
     * ButtonLambdas and PanelLambdas use these shared instances: slots 0 to 2 for buttons and
     * slots 3 and 4 for the panel.
     */
    public static final ComposeSlot slot0 = new ComposeSlot(0);
    public static final ComposeSlot slot1 = new ComposeSlot(1);
    public static final ComposeSlot slot2 = new ComposeSlot(2);
    public static final ComposeSlot slot3 = new ComposeSlot(3);
    public static final ComposeSlot slot4 = new ComposeSlot(4);
    /**
     * Selects the branch in invoke. The value 4, and any value not from 0 to 3, takes the default
     * branch.
     */
    public final int index;

    /**
     * The constructor is public, so further instances can be made; any index above 3 behaves like
     * slot 4.
     */
    public ComposeSlot(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // A flags value whose low two bits are 2, such as 6, lets a skipping composer jump
                // to the group end. Even the empty slots 3 and 4 honour this check.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Slot 0 sizes the image to 40 dp through sizeDp. The remaining arguments are left
                // null or false so that ThemedImage falls back to its own values.
                ImageKt.ThemedImage(ComposeSlotModifiersKt.sizeDp(androidx.compose.ui.Modifier.Companion, 40f), null, 2131231856, null, false, false, null, null, false, null, null, null, composer, 390, 0, 4090);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Slot 1 passes a null modifier, leaving the image's size to ThemedImage.
                ImageKt.ThemedImage(null, null, 2131232002, null, false, false, null, null, false, null, null, null, composer2, 384, 0, 4091);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Slot 2 uses the same 40 dp size as slot 0 but also passes ContentScale.Fit, so
                // the image is scaled to fit inside that box.
                ImageKt.ThemedImage(ComposeSlotModifiersKt.sizeDp(androidx.compose.ui.Modifier.Companion, 40f), null, 2131231922, null, false, false, androidx.compose.ui.layout.ContentScale.Companion.getFit(), null, false, null, null, null, composer3, 1573254, 0, 4026);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl4 = (Composer) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Slot 3 returns after the skip check without emitting anything, giving an empty
                // composable body.
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl5 = (Composer) composer5;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
