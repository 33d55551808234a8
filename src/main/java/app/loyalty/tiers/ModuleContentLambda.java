/*
 * Packages a composable call over a ModuleConfig and a Function1 as a Function2 taking a Composer
 * and an Integer. Variant 0 calls ProductCellImageRenderer.renderContent, 1 calls
 * ProductCellHost.renderHost, and any other value calls ImageLayout; all three get the same
 * config, function and flags.
 */
package app.loyalty.tiers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dorravex.model.config.ModuleConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.productcell.image.ProductCellImageRenderer;

import app.productcell.host.ProductCellHost;

public final class ModuleContentLambda implements Function2 {
    /**
     * Change flags from the caller; each branch passes updateChangedFlags of this value with bit 0
     * set, so 0 becomes updateChangedFlags(1) and 6 becomes updateChangedFlags(7).
     */
    public final int $$changed;
    // selects which composable invoke() calls
    public final int variant;
    /**
     * Passed through unchanged to whichever renderer the variant picks; this class never calls it.
     */
    public final Function1 $imageClick;
    public final ModuleConfig $this_ImageModule;

    public ModuleContentLambda(ModuleConfig moduleConfig, Function1 function1, int changed, int variant) {
        this.variant = variant;
        this.$this_ImageModule = moduleConfig;
        this.$imageClick = function1;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        // The casts run before the switch, so a wrong p1 type or a null or non-Integer p2 throws
        // for every variant.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (variant) {
            case 0:
                ModuleConfig moduleConfig = this.$this_ImageModule;
                Function1 function1 = this.$imageClick;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ProductCellImageRenderer.renderContent(moduleConfig, function1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ModuleConfig moduleConfig2 = this.$this_ImageModule;
                Function1 function12 = this.$imageClick;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ProductCellHost.renderHost(moduleConfig2, function12, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                ModuleConfig moduleConfig3 = this.$this_ImageModule;
                Function1 function13 = this.$imageClick;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ImageLayoutKt.ImageLayout(moduleConfig3, function13, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
