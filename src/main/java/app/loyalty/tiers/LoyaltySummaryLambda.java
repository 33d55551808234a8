/*
 * Restart callback for two loyalty-summary composables. It keeps the module config, the summary
 * response and the caller's changed flags, and when called with a composer it re-runs one
 * composable with those same values. Kind 0 calls PasswordThemeComposables.LoyaltySummary, and
 * every other kind calls CountdownComposables.LoyaltySummaryModule.
 */
package app.loyalty.tiers;

import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;

import com.dorravex.model.api.loyalty.LoyaltySummaryResponse;
import com.dorravex.model.config.ModuleConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import password.PasswordThemeComposables;
import countdown.CountdownComposables;

public final class LoyaltySummaryLambda implements Function2 {
    public final int kind;
    public final ModuleConfig moduleConfig;
    public final LoyaltySummaryResponse summaryResponse;
    public final int flags;

    public LoyaltySummaryLambda(ModuleConfig moduleConfig, LoyaltySummaryResponse summaryResponse, int flags, int kind) {
        this.kind = kind;
        this.moduleConfig = moduleConfig;
        this.summaryResponse = summaryResponse;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // The incoming changed value is only cast, so a non-Integer throws, and its value
                // is dropped. Instead, the stored flags with bit 0 set go through
                // updateChangedFlags; for example, flags 6 becomes 7 before conversion.
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                PasswordThemeComposables.LoyaltySummary(this.moduleConfig, this.summaryResponse, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                CountdownComposables.LoyaltySummaryModule(this.moduleConfig, this.summaryResponse, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
