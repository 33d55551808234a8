/*
 * Restart body for the editorial search bar. It stores every argument of an
 * EditorialDialogsKt.SearchBar call, and each time Compose invokes it with a composer it repeats
 * that call with the stored values. The constructor's trailing int is not kept.
 */
package app.search2;

import config.ButtonLinker;

import app.search.ViewState;

import app.theme.mapping.Router;

import app.util.EditorialDialogsKt;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final ViewState uiState;
    public final ButtonLinker config;
    public final Router navigator;
    public final boolean enabled;
    public final Function1 onClick;
    public final Function1 onSelect;
    /**
     * Holds a FocusRequester that is passed to SearchBar in seventh position.
     */
    public final FocusRequester modifier;
    /**
     * onBack and onDismiss are the call's two trailing callbacks, in that order; swapping them
     * would still compile.
     */
    public final Function0 onBack;
    public final Function0 onDismiss;

    public ContentComposable(ViewState viewState,
                             ButtonLinker buttonLinker,
                             Router vennNavigator,
                             boolean z,
                             Function1 function1,
                             Function1 function12,
                             FocusRequester modifier,
                             Function0 function0,
                             Function0 function02, int i) {
        this.uiState = viewState;
        this.config = buttonLinker;
        this.navigator = vennNavigator;
        this.enabled = z;
        this.onClick = function1;
        this.onSelect = function12;
        this.modifier = modifier;
        this.onBack = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming flag is only checked for null; the call always gets flags rebuilt from 1,
        // the bit Compose uses to make the callee run rather than skip.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ViewState viewState = this.uiState;
        ButtonLinker buttonLinker = this.config;
        Router router = this.navigator;
        Function0 function0 = this.onBack;
        Function0 function02 = this.onDismiss;
        EditorialDialogsKt.SearchBar(viewState, buttonLinker, router, this.enabled, this.onClick, this.onSelect, this.modifier, function0, function02, composer, i);
        return Unit.INSTANCE;
    }
}
