/*
 * Restarts one of four module composables for a single captured ModuleConfig: kind 0 calls
 * ClickModifiers.deliveryDateModule, 1 calls BasketCheckoutBar.ModuleDoubleLabel, 2 calls
 * AccountFormKt.accountForm, and any other value calls StringResources.moduleStrings. Every branch
 * casts the first argument to Composer, sets the lowest bit of the captured $changed, runs it
 * through updateChangedFlags and passes the result on. The boxed Integer argument is unboxed but
 * not used.
 */
package app.loyalty.tiers;

import composeutil.ComposerUtils;

import androidx.compose.runtime.Composer;

import account.AccountFormKt;
import app.ui3.BasketCheckoutBar;
import app.core.ClickModifiers;
import strings.StringResources;

import com.dorravex.model.config.ModuleConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModuleComposeLambda implements Function2 {
    public final int $changed;
    public final int kind;
    /**
     * Shared by every kind: each branch receives this same config as its first argument.
     */
    public final ModuleConfig moduleConfig;

    public ModuleComposeLambda(ModuleConfig moduleConfig, int changed, int kind) {
        this.kind = kind;
        this.moduleConfig = moduleConfig;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        ModuleConfig moduleConfig = this.moduleConfig;
        ((Integer) changedArg).intValue();
        // kind picks the module composable that is restarted
        switch (i) {
            case 0:
                Composer composer = (Composer) composerArg;
                int updatedFlags = ComposerUtils.updateChangedFlags(this.$changed | 1);
                ClickModifiers.deliveryDateModule(moduleConfig, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int updatedFlags2 = ComposerUtils.updateChangedFlags(this.$changed | 1);
                BasketCheckoutBar.ModuleDoubleLabel(moduleConfig, composer2, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                int updatedFlags3 = ComposerUtils.updateChangedFlags(this.$changed | 1);
                AccountFormKt.accountForm(moduleConfig, composer3, updatedFlags3);
                return Unit.INSTANCE;
            // Catches every kind other than 0, 1 and 2, including negative values, so an
            // out-of-range kind such as 7 renders the module strings instead of failing.
            default:
                Composer composer4 = (Composer) composerArg;
                int updatedFlags4 = ComposerUtils.updateChangedFlags(this.$changed | 1);
                StringResources.moduleStrings(moduleConfig, composer4, updatedFlags4);
                return Unit.INSTANCE;
        }
    }
}
