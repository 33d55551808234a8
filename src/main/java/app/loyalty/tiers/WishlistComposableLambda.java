/*
 * Captures the arguments of one of three wishlist composables so that it can be drawn again. The
 * first three captured values are stored as plain Objects and cast to their real types only inside
 * invoke, depending on kind. Kind 0 treats them as ModuleConfig, Map and Function1 for
 * WishlistRecommendations; kind 1 as WishlistTheme, ViewState and ButtonLinker for CornerTags; and
 * any other kind as ModifierCompanion, List and WishlistTheme for WishlistItems. Every branch
 * requires an Integer second argument, sets bit 0 of the captured change flags and passes the
 * seven callbacks along with the composer.
 */
package app.loyalty.tiers;

import androidx.compose.runtime.Composer;

import app.product2.ViewState;

import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.theme.wishlist.WishlistTheme;

import items.WishlistItemList;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import linking.ButtonLinker;

import recommendations.AppUtils;

import runtime.ComposerUtils;

import tags.CornerTagComposables;

import ui.ModifierCompanion;

/**
 * Restart lambda for the wishlist composables; {@code kind} selects which one is re-invoked
 * and how the untyped captured arguments are cast.
 */
public final class WishlistComposableLambda implements Function2 {
    /**
     * primary, secondary and tertiary must match the types that kind's branch casts to. A mismatch
     * is not caught at construction and throws ClassCastException only when invoke runs.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Function1 onSelect;
    public final Function1 onDelete;
    public final Function1 onChange;
    public final Function2 content;
    public final Function1 onLoad;
    public final Function1 onAction;
    public final Function1 onClose;
    public final int changedFlags;
    public final int kind;

    /**
     * Fixes kind at 0 and stores moduleConfig, map and the extra Function1 as primary, secondary
     * and tertiary. Here content precedes onLoad; the other constructor takes them the other way
     * round, and both store each value in its own field.
     */
    public WishlistComposableLambda(ModuleConfig moduleConfig, Map map, Function1 onSelect, Function1 onDelete,
            Function1 onChange, Function2 content, Function1 onLoad, Function1 onAction, Function1 onClose,
            Function1 tertiary, int changedFlags) {
        this.kind = 0;
        this.primary = moduleConfig;
        this.secondary = map;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onChange = onChange;
        this.content = content;
        this.onLoad = onLoad;
        this.onAction = onAction;
        this.onClose = onClose;
        this.tertiary = tertiary;
        this.changedFlags = changedFlags;
    }

    /**
     * General form: the caller chooses kind and must pass values of the types that kind's branch
     * expects.
     */
    public WishlistComposableLambda(Object primary, Object secondary, Object tertiary, Function1 onSelect,
            Function1 onDelete, Function1 onChange, Function1 onLoad, Function2 content, Function1 onAction,
            Function1 onClose, int changedFlags, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onChange = onChange;
        this.onLoad = onLoad;
        this.content = content;
        this.onAction = onAction;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int updatedFlags;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Worked case: captured flags 4 become 5 before updateChangedFlags.
                updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                ModuleConfig moduleConfig = (ModuleConfig) this.primary;
                Map map = (Map) this.secondary;
                Function1 onSelect = this.onSelect;
                Function1 onDelete = this.onDelete;
                Function1 onChange = this.onChange;
                Function2 content = this.content;
                Function1 onLoad = this.onLoad;
                Function1 onAction = this.onAction;
                Function1 onClose = this.onClose;
                // In this branch, tertiary is passed after the other callbacks, just before the
                // composer.
                Function1 tertiary = (Function1) this.tertiary;
                // content sits between onChange and onLoad here, unlike the other two calls.
                AppUtils.WishlistRecommendations(moduleConfig, map, onSelect, onDelete, onChange, content, onLoad, onAction, onClose, tertiary, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                // For kind 1, onLoad comes before content in the call, and tertiary is cast to
                // ButtonLinker.
                CornerTagComposables.CornerTags((WishlistTheme) this.primary,
                        (ViewState) this.secondary, (ButtonLinker) this.tertiary, this.onSelect,
                        this.onDelete, this.onChange, this.onLoad, this.content, this.onAction, this.onClose,
                        composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                Function1 onAction = this.onAction;
                Function1 onClose = this.onClose;
                // Any kind other than 0 or 1, including negative values, lands here.
                WishlistItemList.WishlistItems((ModifierCompanion) this.primary, (List) this.secondary,
                        (WishlistTheme) this.tertiary, this.onSelect, this.onDelete, this.onChange,
                        this.onLoad, this.content, onAction, onClose, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
