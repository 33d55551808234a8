/*
 * Captures every input a themed search screen needs and, when Compose invokes it with a Composer
 * and changed flags, builds the screen through ThemedScaffold. It creates two composable lambdas:
 * a top bar backed by ShopNavigationBarContent and a body backed by SearchSuggestionsContent. Both
 * read the same captured view state, theme, router, button linker, config manager and enabled
 * flag, so the two parts render from one consistent snapshot. When the skip test passes it calls
 * skipToGroupEnd instead, leaving the previously composed output in place.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.di.ConfigManager;
import app.productcard.ProductStateMapper;
import app.search.ViewState;
import app.theme.mapping.FragmentStyle;
import app.theme.mapping.Router;

import config.ButtonLinker;

import com.dorravex.model.theme.ThemeStyle;
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThemedScreenContent implements Function2 {
    public final FragmentStyle fragmentStyle;
    public final ConfigManager configManager;
    public final ViewState viewState;
    public final ButtonLinker buttonLinker;
    public final Router router;
    /**
     * Handed to both the top bar and the body, so an action raised from either part reaches this
     * one callback.
     */
    public final Function1 onAction;
    public final Function1 onTopBarAction;
    /**
     * Used only by the top bar.
     */
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    /**
     * The same flag is passed to both the top bar and the body, so the two parts are enabled or
     * disabled together.
     */
    public final boolean enabled;
    /**
     * Despite its name this is a FocusManager, and only the top bar receives it.
     */
    public final androidx.compose.ui.focus.FocusManager loginFormState;
    public final ThemeStyle themeStyle;
    /**
     * Used only by the body. The same is true of every field from here down to
     * columnSizeButtonTheme.
     */
    public final Function1 onContentAction;
    public final Function2 onContentEvent;
    public final ProductStateMapper productStateMapper;
    public final Function1 onResultAction;
    public final Function1 onResultSecondaryAction;
    public final Function1 onSectionAction;
    public final Function2 onSectionEvent;
    public final Function1 onSectionSecondaryAction;
    public final CustomColumnSizeButtonTheme columnSizeButtonTheme;

    /**
     * Only stores the twenty arguments, with no checks; they are read again on every invoke, so
     * each recomposition rebuilds both lambdas from these same values.
     */
    public ThemedScreenContent(FragmentStyle fragmentStyle, ConfigManager configManager, ViewState viewState, ButtonLinker buttonLinker, Router router, Function1 onAction, Function1 onTopBarAction, androidx.compose.ui.focus.FocusRequester focusRequester, boolean enabled, androidx.compose.ui.focus.FocusManager loginFormState, ThemeStyle themeStyle, Function1 onContentAction, Function2 onContentEvent, ProductStateMapper productStateMapper, Function1 onResultAction, Function1 onResultSecondaryAction, Function1 onSectionAction, Function2 onSectionEvent, Function1 onSectionSecondaryAction, CustomColumnSizeButtonTheme columnSizeButtonTheme) {
        this.fragmentStyle = fragmentStyle;
        this.configManager = configManager;
        this.viewState = viewState;
        this.buttonLinker = buttonLinker;
        this.router = router;
        this.onAction = onAction;
        this.onTopBarAction = onTopBarAction;
        this.focusRequester = focusRequester;
        this.enabled = enabled;
        this.loginFormState = loginFormState;
        this.themeStyle = themeStyle;
        this.onContentAction = onContentAction;
        this.onContentEvent = onContentEvent;
        this.productStateMapper = productStateMapper;
        this.onResultAction = onResultAction;
        this.onResultSecondaryAction = onResultSecondaryAction;
        this.onSectionAction = onSectionAction;
        this.onSectionEvent = onSectionEvent;
        this.onSectionSecondaryAction = onSectionSecondaryAction;
        this.columnSizeButtonTheme = columnSizeButtonTheme;
    }

    /**
     * p0 must be a Composer and p1 a Number holding the changed flags; any other types make the
     * casts below throw ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Only the two lowest bits of this value are examined by the skip test below.
        int iIntValue = ((Number) p1).intValue();
        // Skips the content when nothing changed and the composer allows skipping.
        if ((iIntValue & 3) != 2 || !((Composer) composer).getSkipping()) {
            ConfigManager configManager = this.configManager;
            ButtonLinker buttonLinker = this.buttonLinker;
            Router router = this.router;
            androidx.compose.ui.focus.FocusManager loginFormState = this.loginFormState;
            ThemeStyle themeStyle = this.themeStyle;
            FragmentStyle fragmentStyle = this.fragmentStyle;
            ViewState viewState = this.viewState;
            Function1 onAction = this.onAction;
            Function1 onTopBarAction = this.onTopBarAction;
            androidx.compose.ui.focus.FocusRequester focusRequester = this.focusRequester;
            boolean enabled = this.enabled;
            // The integer is the key composableLambda uses to identify this lambda's group. It
            // differs from the body lambda's key at 404 so the runtime can tell the two apart.
            ComposableLambda topBar = ComposableLambdaKt.composableLambda(composer, 426616206, true, new ShopNavigationBarContent(fragmentStyle, configManager, viewState, buttonLinker, router, onAction, onTopBarAction, focusRequester, enabled, loginFormState, themeStyle));
            // The locals from here on feed only the body lambda. viewState, themeStyle, router,
            // buttonLinker, enabled, fragmentStyle and configManager, read above, are reused so
            // the body sees the same objects as the top bar.
            CustomColumnSizeButtonTheme columnSizeTheme = this.columnSizeButtonTheme;
            Function1 onContentAction = this.onContentAction;
            Function2 onContentEvent = this.onContentEvent;
            ProductStateMapper productStateMapper = this.productStateMapper;
            Function1 onResultAction = this.onResultAction;
            Function1 onResultSecondaryAction = this.onResultSecondaryAction;
            Function1 onSectionAction = this.onSectionAction;
            Function2 onSectionEvent = this.onSectionEvent;
            Function1 onSectionSecondaryAction = this.onSectionSecondaryAction;
            // Passes null, topBar, 0L, the body lambda, the composer and 0 in that order. onAction
            // goes into the body as well as the top bar.
            ThemedScreenComposablesKt.ThemedScaffold(null, topBar, 0L, ComposableLambdaKt.composableLambda(composer, 191651445, true, new SearchSuggestionsContent(viewState, themeStyle, router, onContentAction, onContentEvent, onAction, productStateMapper, onResultAction, onResultSecondaryAction, onSectionAction, onSectionEvent, onSectionSecondaryAction, buttonLinker, enabled, fragmentStyle, columnSizeTheme, configManager)), composer, 0);
            return Unit.INSTANCE;
        }
        ((Composer) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
