/*
 * Content lambdas for Compose slots, one per kind from 0 to 5, each created once as a static
 * instance and wrapped by the ComposableCache holder classes. Kinds 0 to 3 emit nothing, while
 * kind 4 and every other kind draw the same drop-down arrow icon. Each kind first tests the
 * changed value: when its low two bits equal 2 and the composer reports it is skipping, the group
 * is skipped.
 */
package app.loyalty.tiers;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import account.IconComposablesKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import app.compose.lambdas2.ComposeSlotModifiersKt;
import app.ui.compose4.AddressCardKt;

public final class PreviewContentLambda implements Function2 {
    /**
     * previewDefault through previewSixth carry kinds 0 to 5 in order. Any kind not listed in
     * invoke behaves like kind 5 through the default branch.
     */
    public static final PreviewContentLambda previewDefault = new PreviewContentLambda(0);
    public static final PreviewContentLambda previewSecond = new PreviewContentLambda(1);
    public static final PreviewContentLambda previewThird = new PreviewContentLambda(2);
    public static final PreviewContentLambda previewFourth = new PreviewContentLambda(3);
    public static final PreviewContentLambda previewFifth = new PreviewContentLambda(4);
    public static final PreviewContentLambda previewSixth = new PreviewContentLambda(5);

    public final int kind;

    public PreviewContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Both arguments arrive as Object. The composer must be a Composer and changed must be a
        // Number, or the casts throw ClassCastException.
        switch (this.kind) {
            // Kinds 0-3 draw nothing; they only honour the composer's skip request.
            case 0:
                Composer composer = (Composer) composerObject;
                // Only the low two bits are compared. For example, changed 6 (binary 110) gives 2,
                // so a skipping composer jumps to the group end, while changed 7 gives 3 and falls
                // through to return.
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    Composer composerImpl4 = (Composer) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            // The draw condition is the negation of the skip test used by kinds 0 to 3, so the
            // icon is drawn whenever either part of that test fails.
            case 4:
                Composer composer5 = (Composer) composerObject;
                // Draws the drop-down arrow icon (padded 8 dp, default tint) unless the composer asks
                // to skip; 432 is the changed mask.
                if ((((Number) changedObject).intValue() & 3) != 2 || !((Composer) composer5).getSkipping()) {
                    IconComposablesKt.PainterIcon(VectorPainterKt.rememberVectorPainter(AddressCardKt.arrowDropDownIcon(), composer5, 0), null, ComposeSlotModifiersKt.paddingDp(Modifier.Companion, 8), composer5, 432);
                } else {
                    ((Composer) composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Covers kind 5 and any unlisted kind, and repeats kind 4 exactly.
            default:
                Composer composer6 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !((Composer) composer6).getSkipping()) {
                    IconComposablesKt.PainterIcon(VectorPainterKt.rememberVectorPainter(AddressCardKt.arrowDropDownIcon(), composer6, 0), null, ComposeSlotModifiersKt.paddingDp(Modifier.Companion, 8), composer6, 432);
                } else {
                    ((Composer) composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
