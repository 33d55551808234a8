/*
 * Calls CornerTagComposables.sizedCornerTag with a modifier, a size, two ints and a long captured
 * at construction, plus the Composer given to invoke; the Integer argument only has getClass
 * called on it and is never read.
 */
package app.loyalty.tiers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composeutil.ComposerUtils;
import cornertag.CornerTagComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierSizeComposeLambda implements Function2 {
    public final int $changed;
    public final int $contentType;
    public final long $shapes;
    public final float $tierSize;
    public final Modifier $unlockedStyle;
    public final int $$default;

    public ModifierSizeComposeLambda(Modifier unlockedStyle, float tierSize, int changed, long shapes, int defaultValue, int contentType) {
        this.$unlockedStyle = unlockedStyle;
        this.$tierSize = tierSize;
        this.$changed = changed;
        this.$shapes = shapes;
        this.$$default = defaultValue;
        this.$contentType = contentType;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The flags come from $$default with its lowest bit set, while $changed goes to
        // sizedCornerTag as a plain third argument and $contentType goes last, after the flags;
        // swapping any of these ints would still compile.
        int updatedFlags = ComposerUtils.updateChangedFlags(this.$$default | 1);
        long shapes = this.$shapes;
        CornerTagComposables.sizedCornerTag(this.$unlockedStyle, this.$tierSize, this.$changed, shapes, (Composer) composerArg, updatedFlags, this.$contentType);
        return Unit.INSTANCE;
    }
}
