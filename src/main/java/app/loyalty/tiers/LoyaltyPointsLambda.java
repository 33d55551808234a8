/*
 * Packages one of two loyalty composables as a Function2 over a Composer and an Integer: variant 0
 * calls LoyaltyProgressArc, variant 1 LoyaltyRewardProgress, both with the stored Modifier,
 * VLoyaltyPointsSummary and LoyaltyRewardSummary. The constructor picked fixes the variant; the
 * one with an extra int sets variant 0.
 */
package app.loyalty.tiers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.dorravex.model.api.loyalty.LoyaltyRewardSummary;
import com.dorravex.model.vlayout.VLoyaltyPointsSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dordatec.support.CommonHelpers;

public final class LoyaltyPointsLambda implements Function2 {
    /**
     * Variant 0 stores the constructor's value argument here and passes it to LoyaltyProgressArc
     * as an int; variant 1 stores the change flags.
     */
    public final int $$changed;
    // selects which composable invoke() calls
    public final int variant;
    public final Modifier $modifier;
    public final LoyaltyRewardSummary $reward;
    public final VLoyaltyPointsSummary $summary;

    public LoyaltyPointsLambda(Modifier modifier, VLoyaltyPointsSummary vLoyaltyPointsSummary, int value, LoyaltyRewardSummary loyaltyRewardSummary, int changed) {
        this.variant = 0;
        this.$modifier = modifier;
        this.$summary = vLoyaltyPointsSummary;
        this.$$changed = value;
        this.$reward = loyaltyRewardSummary;
    }

    public LoyaltyPointsLambda(Modifier modifier, VLoyaltyPointsSummary vLoyaltyPointsSummary, LoyaltyRewardSummary loyaltyRewardSummary, int changed) {
        this.variant = 1;
        this.$modifier = modifier;
        this.$summary = vLoyaltyPointsSummary;
        this.$reward = loyaltyRewardSummary;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // p1 must be a Composer and p2 a non-null Integer, or the casts throw.
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // This branch always sends updateChangedFlags(1), whereas variant 1 with $$changed
                // 2 would send updateChangedFlags(3).
                CommonHelpers.LoyaltyProgressArc(this.$modifier, this.$summary, this.$$changed, this.$reward, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                CommonHelpers.LoyaltyRewardProgress(this.$modifier, this.$summary, this.$reward, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
