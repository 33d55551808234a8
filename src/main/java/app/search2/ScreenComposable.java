/*
 * Restart body for SearchBarKt.SearchBar. It captures eight call arguments, with a single back
 * callback, and replays the call whenever Compose invokes it. The constructor's trailing int is
 * not stored.
 */
package app.search2;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.search.ViewState;

import app.theme.mapping.Router;

import config.ButtonLinker;

public final class ScreenComposable implements Function2 {
    public final ViewState uiState;
    public final ButtonLinker config;
    public final Router navigator;
    public final boolean enabled;
    public final Function1 onClick;
    public final Function1 onSelect;
    public final FocusRequester modifier;
    /**
     * The only callback here; this variant has no dismiss action.
     */
    public final Function0 onBack;

    public ScreenComposable(ViewState viewState,
                            ButtonLinker buttonLinker,
                            Router vennNavigator,
                            boolean z,
                            Function1 function1,
                            Function1 function12,
                            FocusRequester modifier,
                            Function0 function0, int i) {
        this.uiState = viewState;
        this.config = buttonLinker;
        this.navigator = vennNavigator;
        this.enabled = z;
        this.onClick = function1;
        this.onSelect = function12;
        this.modifier = modifier;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming changed flags are only checked for null; flag 1 makes the replayed call run
        // instead of skipping.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ViewState viewState = this.uiState;
        ButtonLinker buttonLinker = this.config;
        Router router = this.navigator;
        FocusRequester focusRequester = this.modifier;
        Function0 function0 = this.onBack;
        // This SearchBar takes an extra trailing int, passed here as 0, after the changed flags.
        SearchBarKt.SearchBar(viewState, buttonLinker, router, this.enabled, this.onClick, this.onSelect, focusRequester, function0, composer, i, 0);
        return Unit.INSTANCE;
    }
}
