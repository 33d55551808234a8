/*
 * Captures a module config, a value map, six Function1 callbacks and one Function2 content lambda
 * so that one of three module composables can be run again with them. invoke casts its first
 * argument to Composer, requires the second to be an Integer, sets bit 0 of the captured change
 * flags and calls the composable picked by kind. All three calls take the flags and composer first
 * and the content lambda last. Kind 0 goes to EditorialModule, 1 to ColorModule, and any other
 * value to e_2.g.
 */
package app.loyalty.tiers;

import androidx.compose.runtime.Composer;

import colors.ColorUtils2;

import com.dorravex.model.config.ModuleConfig;

import io.channel.com.bumptech.glide.e_2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

import app.util.EditorialDialogsKt;

/**
 * Restart lambda for module composables taking a config, a value map, several callbacks
 * and a content lambda; {@code kind} selects which composable is re-invoked.
 */
public final class ModuleConfigLambda implements Function2 {
    public final ModuleConfig config;
    public final Map values;
    public final Function1 onSelect;
    public final Function1 onRemove;
    public final Function1 onReorder;
    public final Function2 content;
    public final Function1 onEdit;
    public final Function1 onDismiss;
    public final Function1 onChange;
    public final int changedFlags;
    public final int kind;

    /**
     * Fixes kind at 2, so invoke always takes the default branch. Here onEdit precedes content in
     * the parameter list, while the other constructor takes them the other way round; both store
     * each value in its matching field.
     */
    public ModuleConfigLambda(ModuleConfig config, Map values, Function1 onSelect, Function1 onRemove, Function1 onReorder, Function1 onEdit, Function2 content, Function1 onDismiss, Function1 onChange, int changedFlags) {
        this.kind = 2;
        this.config = config;
        this.values = values;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.onReorder = onReorder;
        this.onEdit = onEdit;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    /**
     * General form with an explicit kind; any value other than 0 or 1 takes the default branch.
     */
    public ModuleConfigLambda(ModuleConfig config, Map values, Function1 onSelect, Function1 onRemove, Function1 onReorder, Function2 content, Function1 onEdit, Function1 onDismiss, Function1 onChange, int changedFlags, int kind) {
        this.kind = kind;
        this.config = config;
        this.values = values;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.onReorder = onReorder;
        this.content = content;
        this.onEdit = onEdit;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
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
                // Bit 0 is forced on, e.g. captured flags 6 become 7 before updateChangedFlags.
                updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                // Call order differs from the field order: onEdit, onDismiss and onChange come
                // before content, which is passed last.
                EditorialDialogsKt.EditorialModule(updatedFlags, composer, this.config,
                        this.values, this.onSelect, this.onRemove, this.onReorder,
                        this.onEdit, this.onDismiss, this.onChange, this.content);
                return Unit.INSTANCE;
            case 1:
                updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                // Same argument order as the kind 0 call.
                ColorUtils2.ColorModule(updatedFlags, composer, this.config, this.values, this.onSelect, this.onRemove, this.onReorder, this.onEdit, this.onDismiss, this.onChange, this.content);
                return Unit.INSTANCE;
            default:
                updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                // Copies the fields into locals and passes them in the same order as the other two
                // branches.
                ModuleConfig config = this.config;
                Function1 onSelect = this.onSelect;
                Function1 onRemove = this.onRemove;
                Function1 onReorder = this.onReorder;
                Function2 content = this.content;
                Function1 onEdit = this.onEdit;
                Function1 onDismiss = this.onDismiss;
                Function1 onChange = this.onChange;
                e_2.g(updatedFlags, composer, config, this.values, onSelect, onRemove, onReorder, onEdit, onDismiss, onChange, content);
                return Unit.INSTANCE;
        }
    }
}
