/*
 * Calls CornerTagComposables.cornerTag with a captured size and color, the Composer given to
 * invoke, and the captured $changed flags with their lowest bit set; the Integer argument is
 * unboxed and ignored.
 */
package app.loyalty.tiers;

import androidx.compose.runtime.Composer;

import composeutil.ComposerUtils;
import cornertag.CornerTagComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizeColorComposeLambda implements Function2 {
    public final int $changed;
    public final long $color;
    public final float $size;

    /**
     * The constructor takes changed between size and color, while cornerTag receives size, then
     * color, then the flags.
     */
    public SizeColorComposeLambda(float size, int changed, long color) {
        this.$size = size;
        this.$color = color;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        int updatedFlags = ComposerUtils.updateChangedFlags(this.$changed | 1);
        long color = this.$color;
        CornerTagComposables.cornerTag(this.$size, color, (Composer) composerArg, updatedFlags);
        return Unit.INSTANCE;
    }
}
