/*
 * A Function2 that replays a composable call with arguments captured up front, choosing the call
 * by kind. Three constructors fix kind at 0, 1 or 2 and load the shared slots with different
 * meanings; invoke casts them back and forwards flags with its low bit set, and extraFlags
 * unchanged. Kind 0 draws the bundle fragment's search bar, kind 1 is rejected, and any other kind
 * draws a single variation selector.
 */
package app.bundle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.shared.product.ProductVariationState;
import com.dorravex.model.theme.base.SearchBarTheme;
import com.dorravex.model.vlayout.VSingleVariationSelector;

import app.product.ui3.SingleVariationSelectorModuleKt;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCardLambda implements Function2 {
    /**
     * Set only by the constructors, so it is always 0, 1 or 2.
     */
    public final int kind;
    public final Object module;
    public final Object modifier;
    public final Object title;
    public final boolean enabled;
    public final Object state;
    public final Object theme;
    public final Function1 onSelect;
    public final int flags;
    public final int extraFlags;

    /**
     * Kind 0: module must be the fragment whose searchBar is called, and state holds the
     * FocusRequester handed to it.
     */
    public ComposeCardLambda(ChooseProductBundleFragment module, Modifier modifier, SearchBarTheme theme, boolean enabled, FocusRequester state, String title, Function1 onSelect, int flags, int extraFlags) {
        this.kind = 0;
        this.module = module;
        this.modifier = modifier;
        this.theme = theme;
        this.enabled = enabled;
        this.state = state;
        this.title = title;
        this.onSelect = onSelect;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Kind 1 keeps three lists and a title, but invoke throws for this kind before reading any
     * field.
     */
    public ComposeCardLambda(Modifier modifier, List module, List theme, List state, String title, boolean enabled, Function1 onSelect, int flags, int extraFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.module = module;
        this.theme = theme;
        this.state = state;
        this.title = title;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Kind 2: title holds a second Function1 rather than a string, and invoke casts it back to
     * Function1 for the selector.
     */
    public ComposeCardLambda(ModuleConfig module, boolean enabled, ProductState modifier, VSingleVariationSelector theme, ProductVariationState state, Function1 onSelect, Function1 title, int flags, int extraFlags) {
        this.kind = 2;
        this.module = module;
        this.enabled = enabled;
        this.modifier = modifier;
        this.theme = theme;
        this.state = state;
        this.onSelect = onSelect;
        this.title = title;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // flags | 1 forces the lowest bit on before updateChangedFlags, so flags 6 becomes 7,
            // while extraFlags is passed straight through as the last argument.
            case 0:
                ((Number) p2).intValue();
                ((ChooseProductBundleFragment) this.module).searchBar((Modifier) this.modifier, (SearchBarTheme) this.theme, this.enabled, (FocusRequester) this.state, (String) this.title, this.onSelect, (Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return unit;
            case 1:
                throw new IllegalArgumentException("kind " + this.kind); // Intercom's card: ComposeCardLambdaLibraryCopies
            default:
                ((Number) p2).intValue();
                SingleVariationSelectorModuleKt.SingleVariationSelectorModule((ModuleConfig) this.module, this.enabled, (ProductState) this.modifier, (VSingleVariationSelector) this.theme, (ProductVariationState) this.state, this.onSelect, (Function1) this.title, (Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return unit;
        }
    }
}
