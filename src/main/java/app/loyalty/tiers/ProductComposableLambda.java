/*
 * Packages a composable call over a ModuleConfig and a ProductState as a Function2 taking a
 * Composer and an Integer. Variant 0 calls LoyaltyPointsModule.renderLoyaltyPoints, 1 calls
 * ChatDebugFlags.renderDebugFlags, and any other value, negative included, calls
 * PreferenceStore.renderPreferences.
 */
package app.loyalty.tiers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.shared.product.ProductState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.chat.ChatDebugFlags;
import app.preferences.PreferenceStore;

public final class ProductComposableLambda implements Function2 {
    /**
     * Change flags given at construction; each branch passes updateChangedFlags(changed | 1), so a
     * value of 2 reaches the callee as updateChangedFlags(3).
     */
    public final int $$changed;
    // selects which composable invoke() calls
    public final int variant;
    public final ModuleConfig $config;
    public final ProductState $state;

    /**
     * Argument order differs from the field order: the variant comes last, after the flags.
     */
    public ProductComposableLambda(ModuleConfig moduleConfig, ProductState productState, int changed, int variant) {
        this.variant = variant;
        this.$config = moduleConfig;
        this.$state = productState;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        // Casting before the switch means p1 must be a Composer and p2 a non-null Integer whatever
        // the variant; p2's value is unused.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (variant) {
            case 0:
                ModuleConfig moduleConfig = this.$config;
                ProductState productState = this.$state;
                int changed = this.$$changed;
                LoyaltyPointsModule.renderLoyaltyPoints(moduleConfig, productState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                ModuleConfig moduleConfig2 = this.$config;
                ProductState productState2 = this.$state;
                int changed2 = this.$$changed;
                ChatDebugFlags.renderDebugFlags(moduleConfig2, productState2, composer, RecomposeScopeImplKt.updateChangedFlags(changed2 | 1));
                return Unit.INSTANCE;
            default:
                ModuleConfig moduleConfig3 = this.$config;
                ProductState productState3 = this.$state;
                int changed3 = this.$$changed;
                PreferenceStore.renderPreferences(moduleConfig3, productState3, composer, RecomposeScopeImplKt.updateChangedFlags(changed3 | 1));
                return Unit.INSTANCE;
        }
    }
}
