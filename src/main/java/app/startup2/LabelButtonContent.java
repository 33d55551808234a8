/*
 * Composable callback that, given a Composer, draws one of two splash composables with the stored
 * label and click handler; kind 0 draws SplashImage and any other value draws SplashAnimation.
 */
package app.startup2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dordatec.support.CommonHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelButtonContent implements Function2 {
    /**
     * Chooses the branch in invoke; it comes from the constructor's last int argument.
     */
    public final int kind;
    public final String label;
    public final Function0 onClick;

    public LabelButtonContent(String label, Function0 onClick, int i, int i2) {
        this.kind = i2;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int i = this.kind;
        Composer $composer = (Composer) p0;
        int $force = ((Integer) p1).intValue();
        switch (i) {
            case 0:
                // Passing 1 sets only the lowest changed bit, which Compose reads as a forced
                // call, so the composable runs instead of being skipped.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                CommonHelpers.Companion.SplashImage(this.label, this.onClick, $composer, $changed);
                return Unit.INSTANCE;
            default:
                int $changed1 = RecomposeScopeImplKt.updateChangedFlags(1);
                CommonHelpers.Companion.SplashAnimation(this.label, this.onClick, $composer, $changed1);
                return Unit.INSTANCE;
        }
    }
}
