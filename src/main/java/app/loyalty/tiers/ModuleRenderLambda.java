/*
 * Captures a module config, a product state and an event callback so that one of nine product
 * module composables can be drawn again. invoke casts its first argument to Composer and requires
 * the second to be an Integer. It sets bit 0 of the captured change flags and passes config,
 * product, callback, composer and flags to the composable chosen by kind. Kinds 0 to 7 go to
 * Countdown, PaddingModule, renderProductImage, ProductNote, a_2.e, MessageView,
 * AccountTextFieldModule and WishlistButtonModule in turn; any other value goes to AlignedBox.
 */
package app.loyalty.tiers;

import account.AccountTextField;

import androidx.compose.runtime.Composer;

import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.shared.product.ProductState;

import countdown.CountdownComposables;

import io.sentry.config.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.BoxScopeAlignment;

import messages.MessageViewKt;

import padding.PaddingModifier;

import runtime.ComposerUtils;

import wishlist.WishlistButton;

/**
 * Restart lambda for product module composables taking a config, the product state and one
 * callback; {@code kind} selects which composable is re-invoked.
 */
public final class ModuleRenderLambda implements Function2 {
    public final ModuleConfig config;
    public final ProductState product;
    public final Function1 onEvent;
    public final int changedFlags;
    /**
     * Not range-checked: 8, a negative number or anything above 8 all reach AlignedBox.
     */
    public final int kind;

    public ModuleRenderLambda(ModuleConfig moduleConfig, ProductState product, Function1 onEvent, int changedFlags, int kind) {
        this.kind = kind;
        this.config = moduleConfig;
        this.product = product;
        this.onEvent = onEvent;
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
                // Worked case: captured flags 0 become 1, and flags 1 stay 1, before
                // updateChangedFlags.
                updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                CountdownComposables.Countdown(this.config, this.product, this.onEvent, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                PaddingModifier.PaddingModule(this.config, this.product, this.onEvent, composer, updatedFlags);
                return Unit.INSTANCE;
            case 2:
                updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                // ProductImageModule has no import, so it resolves to a class in this same
                // package.
                ProductImageModule.renderProductImage(this.config, this.product, this.onEvent, composer, updatedFlags);
                return Unit.INSTANCE;
            case 3:
                updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                // ProductNoteKt is likewise resolved from this package.
                ProductNoteKt.ProductNote(this.config, this.product, this.onEvent, composer, updatedFlags);
                return Unit.INSTANCE;
            case 4:
                updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                a_2.e(this.config, this.product, this.onEvent, composer, updatedFlags);
                return Unit.INSTANCE;
            case 5:
                updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                MessageViewKt.MessageView(this.config, this.product, this.onEvent, composer, updatedFlags);
                return Unit.INSTANCE;
            case 6:
                updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                AccountTextField.AccountTextFieldModule(this.config, this.product, this.onEvent, composer, updatedFlags);
                return Unit.INSTANCE;
            case 7:
                updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                WishlistButton.WishlistButtonModule(this.config, this.product, this.onEvent, composer, updatedFlags);
                return Unit.INSTANCE;
            // Fallback for every kind not matched above.
            default:
                updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                BoxScopeAlignment.AlignedBox(this.config, this.product, this.onEvent, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
