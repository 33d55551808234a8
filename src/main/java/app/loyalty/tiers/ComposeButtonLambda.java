/*
 * Packages one of two composable calls as a Function2 over a Composer and an Integer: variant 0
 * draws a StackButton from a VHorizontalStackButton and a click handler, variant 1 draws a
 * BitmapImage. The constructor used fixes the variant and what content, extra and $$changed hold,
 * and invoke casts them back to those types.
 */
package app.loyalty.tiers;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.dorravex.model.vlayout.VHorizontalStackButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.ContentScale;

import app.image2.ImageKt;
import app.support.SupportHelpersKt;

public final class ComposeButtonLambda implements Function2 {
    /**
     * Variant 1 keeps Compose change flags here; variant 0 keeps the button index, which invoke
     * passes to StackButton as a plain int.
     */
    public final int $$changed;
    // selects which composable invoke() calls
    public final int variant;
    public final Object content;
    public final boolean flag;
    public final Object extra;
    public final Modifier modifier;

    public ComposeButtonLambda(Modifier modifier, Bitmap bitmap, boolean flag, ContentScale extra, int changed) {
        this.variant = 1;
        this.modifier = modifier;
        this.content = bitmap;
        this.flag = flag;
        this.extra = extra;
        this.$$changed = changed;
    }

    public ComposeButtonLambda(Modifier modifier, VHorizontalStackButton button, int index, boolean flag, Function0 onClick, int changed) {
        this.variant = 0;
        this.modifier = modifier;
        this.content = button;
        this.$$changed = index;
        this.flag = flag;
        this.extra = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        // p1 must be a Composer and p2 a non-null Integer, or the casts throw; p2's value is
        // otherwise unused.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (variant) {
            case 0:
                Modifier modifier = this.modifier;
                SupportHelpersKt.StackButton(modifier, (VHorizontalStackButton) this.content, this.$$changed, this.flag, (Function0) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Modifier modifier2 = this.modifier;
                // With $$changed 4 the flags become updateChangedFlags(5); variant 0 instead
                // always passes updateChangedFlags(1).
                ImageKt.BitmapImage(modifier2, (Bitmap) this.content, this.flag, (ContentScale) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
