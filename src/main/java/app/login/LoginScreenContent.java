/*
 * Composes the start screen. Each composition that is not skipped resolves a ThemeStyle from the
 * theme and info configs provided as composition locals and collects the view model's state. It
 * fires onLinkAvailable for a newly selected callback, then renders ContentScaffold. The
 * scaffold's content passes the padding, style, view model, four click callbacks and collected
 * state to StartScreenContent. The only state kept between compositions is handledCallback, held
 * on this object.
 */
package app.login;

import androidx.compose.runtime.Composer;

import app.plp.cell.ProductCellContentKt;

import androidx.compose.foundation.layout.PaddingValues;

import com.dorravex.model.config.InfoConfig;
import com.dorravex.model.config.ScreenConfigurations;
import com.dorravex.model.config.ThemeConfig;
import com.dorravex.model.theme.ThemeStyle;
import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.base.LinkConfig;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.util.event.AddressCallback;

import locals.ConfigLocals;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

/**
 * Start screen scaffold; calls [onLinkAvailable] when the collected state carries a link.
 */
public final class LoginScreenContent implements Function2 {
    public final Function0 onLinkAvailable;
    public final StartScreenViewModel state;
    public final Function0 onBack;
    public final Function0 onSignupClick;
    public final Function0 onLoginClick;
    public final Function0 onHelpClick;
    /**
     * Compared by reference, so an equal but distinct callback fires again. A new
     * LoginScreenContent instance starts with null and fires once more for the current callback.
     */
    private AddressCallback handledCallback;

    public LoginScreenContent(StartScreenViewModel startScreenViewModel, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05) {
        this.state = startScreenViewModel;
        this.onLinkAvailable = function0;
        this.onBack = function02;
        this.onSignupClick = function03;
        this.onLoginClick = function04;
        this.onHelpClick = function05;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        Composer composerImpl;
        // Low two bits of 2, as with flags 2 or 6, allow skipping when the composer is skipping.
        // Otherwise the theme, state and scaffold are recomposed.
        if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The style depends on both the start-screen theme and the info config read from
            // composition locals.
            ThemeStyle vennStyleTheme = VennStyles.Companion.getTheme(((ThemeConfig) ((Composer) composer).consume(ConfigLocals.getLocalThemeConfig())).getStartScreenTheme(), (InfoConfig) ((Composer) composer).consume(ConfigLocals.getLocalInfoConfig()), ScreenConfigurations.StartScreen);
            StartScreenViewModel startScreenViewModel = this.state;
            State uiState = SnapshotStateKt.collectAsState(startScreenViewModel.getState(), null, composer, 0, 1);
            // Reading the collected value here ties this composition to state changes, so a new
            // selected item is seen on the next recomposition.
            AddressCallback callback = ((ViewState) uiState.getValue()).getSelectedItem();
            // This runs during composition, so each callback is handled only once across
            // recompositions. Both the callback and its content must be non-null.
            if (callback != null && callback != this.handledCallback && ((LinkConfig) callback.content) != null) {
                this.handledCallback = callback;
                this.onLinkAvailable.invoke();
            }
            LoginComposablesKt.ContentScaffold(androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -997361841, true, (Function3) (padding, c, changed) -> {
                // The content lambda receives the State object rather than its value, so
                // StartScreenContent reads the latest state when it composes.
                ProductCellContentKt.StartScreenContent((PaddingValues) padding, vennStyleTheme, startScreenViewModel, this.onBack, this.onSignupClick, this.onLoginClick, this.onHelpClick, uiState, (Composer) c, 0);
                return Unit.INSTANCE;
            }), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
