/*
 * Wraps a composable content lambda so that a Compose call with a composer and an int mask either
 * runs that content with the stored padding, converted by ComposeSlotModifiersKt.boxedDp, or skips
 * the group. Every value of variant leads to the same call, and the content always receives 0 as
 * its own mask.
 */
package app.product.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import app.compose.lambdas2.ComposeSlotModifiersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class PaddedContentLambda implements Function2 {
    public final int variant;
    public final ComposableLambda content;
    public final float padding;

    public PaddedContentLambda(ComposableLambda content, float padding, int variant) {
        this.variant = variant;
        this.content = content;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj3) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The content runs unless the low two bits of the mask equal 2 and the composer
                // reports it may skip. For example, a mask of 6 (binary 110) gives 6 & 3 = 2, so
                // with skipping on, the group is skipped; a mask of 0 always runs.
                if ((((Number) obj3).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    this.content.invoke(ComposeSlotModifiersKt.boxedDp(this.padding), (Composer) obj, 0);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj3).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    this.content.invoke(ComposeSlotModifiersKt.boxedDp(this.padding), (Composer) obj, 0);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
