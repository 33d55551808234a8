/*
 * Restart body for the navigation search bar. It keeps each argument of a
 * NavigationSearchBarKt.SearchBar call, including the extra visible flag, and replays that call on
 * every invoke. The constructor's trailing int is dropped.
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

public final class PanelComposable implements Function2 {
    public final ViewState uiState;
    public final ButtonLinker config;
    public final Router navigator;
    public final boolean enabled;
    public final Function1 onClick;
    public final Function1 onSelect;
    public final FocusRequester modifier;
    /**
     * Passed between the focus requester and the two callbacks, matching this SearchBar's
     * parameter order.
     */
    public final boolean visible;
    public final Function0 onBack;
    public final Function0 onDismiss;

    public PanelComposable(ViewState viewState,
                           ButtonLinker buttonLinker,
                           Router vennNavigator,
                           boolean z,
                           Function1 function1,
                           Function1 function12,
                           FocusRequester modifier,
                           boolean z2,
                           Function0 function0,
                           Function0 function02, int i) {
        this.uiState = viewState;
        this.config = buttonLinker;
        this.navigator = vennNavigator;
        this.enabled = z;
        this.onClick = function1;
        this.onSelect = function12;
        this.modifier = modifier;
        this.visible = z2;
        this.onBack = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming changed flags are discarded after a null check; flag 1 makes the replayed
        // SearchBar run rather than skip.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ViewState viewState = this.uiState;
        ButtonLinker buttonLinker = this.config;
        Router router = this.navigator;
        Function0 function0 = this.onBack;
        Function0 function02 = this.onDismiss;
        // The argument order must match NavigationSearchBarKt.SearchBar; the two Function1 slots
        // and the two Function0 slots would still compile if swapped.
        NavigationSearchBarKt.SearchBar(viewState, buttonLinker, router, this.enabled, this.onClick, this.onSelect, this.modifier, this.visible, function0, function02, composer, i);
        return Unit.INSTANCE;
    }
}
