/*
 * Stores a module config, a value map and one action callback so that one of four module
 * composables can be drawn again. invoke casts its first argument to Composer, sets bit 0 of the
 * captured change flags and passes config, map, callback, composer and flags, in that order, to
 * the composable chosen by kind. Kind 0 picks the blog post carousel module, 1 the address card
 * module and 2 the basket item module. Any other value picks the notification module.
 */
package app.loyalty.tiers;

import androidx.compose.runtime.Composer;

import address.AddressCard;

import com.dorravex.model.config.ModuleConfig;

import factory.BasketItemFactory;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

import app.support.NotificationIntentFactory;

import util.AppUtils;

/**
 * Restart lambda for module composables taking a config, a value map and one callback;
 * {@code kind} selects which composable is re-invoked.
 */
public final class ModuleActionLambda implements Function2 {
    public final ModuleConfig config;
    public final Map values;
    public final Function1 onAction;
    public final int changedFlags;
    /**
     * Read only by invoke and not range-checked, so 3, a negative number or anything above 2 all
     * reach the notification module.
     */
    public final int kind;

    public ModuleActionLambda(ModuleConfig moduleConfig, Map map, Function1 onAction, int changedFlags, int kind) {
        this.kind = kind;
        this.config = moduleConfig;
        this.values = map;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updatedFlags;
        switch (kind) {
            case 0:
                // Worked case: captured flags 2 become 3 before updateChangedFlags; flags that
                // already have bit 0 set are unchanged by the OR.
                updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                AppUtils.BlogPostCarouselModule(this.config, this.values, this.onAction, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                AddressCard.AddressCardModule(this.config, this.values, this.onAction, composer, updatedFlags);
                return Unit.INSTANCE;
            case 2:
                updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                BasketItemFactory.BasketItemModule(this.config, this.values, this.onAction, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                NotificationIntentFactory.NotificationModule(this.config, this.values, this.onAction, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
