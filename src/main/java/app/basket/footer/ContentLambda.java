/*
 * Provides two composable bodies in one Function2, chosen by kind: kind 0 draws a fitted image
 * from a drawable resource, and any other kind draws nothing. Both take a Composer and a
 * changed-flags int, and both skip their group when the flags and the composer allow it. The two
 * shared instances are built once in the static block.
 */
package app.basket.footer;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class ContentLambda implements Function2 {
    public static final ContentLambda firstLambda;
    public static final ContentLambda secondLambda;
    public final /* synthetic */ int kind;

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composerImpl;
                // The body runs unless the low two bits of the flags equal 2 and the composer
                // reports skipping. For example, 6 & 3 is 2, so the group may be skipped, while 4
                // & 3 is 0 and the image is drawn.
                if ((intValue & 3) != 2 || !(composerImpl = (Composer) composer).getSkipping()) {
                    // drawable resource id
                    int resId = 2131231914;
                    // The content description is null, and ContentScale.Fit scales the painter to
                    // fit inside the image's bounds.
                    ImageKt.Image(PainterResources_androidKt.painterResource(resId, composer, 6), null, null, null, ContentScale.Companion.getFit(), 0.0f, null, composer, 24624, 108);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Empty content: only skips when the composer allows it.
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }

    static {
        // firstLambda (kind 0) draws the image, and secondLambda (kind 1) falls through to the
        // empty default branch.
        firstLambda = new ContentLambda(0);
        secondLambda = new ContentLambda(1);
    }
}
