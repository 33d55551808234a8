package app.login;

import androidx.compose.runtime.Composer;

import app.plp.cell.ProductCellContent;

import com.dorravex.model.config.InfoConfig;
import com.dorravex.model.config.ScreenConfigurations;
import com.dorravex.model.config.ThemeConfig;
import com.dorravex.model.theme.ThemeStyle;
import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.base.LinkConfig;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.util.event.AddressCallback;

import locals.InfoConfigKey;
import locals.ThemeLocal;

import material.Scaffolds;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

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
        // Skips the group when no inputs changed and the composer is already skipping.
        if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The theme depends on the start-screen theme read from the composition local, on the
            // info config, and on the StartScreen configuration.
            ThemeStyle vennStyleTheme = VennStyles.Companion.getTheme(((ThemeConfig) ((Composer) composer).consume(ThemeLocal.local)).getStartScreenTheme(), (InfoConfig) ((Composer) composer).consume(InfoConfigKey.local), ScreenConfigurations.StartScreen);
            StartScreenViewModel startScreenViewModel = this.state;
            MutableState uiState = SnapshotStateKt.collectAsState(startScreenViewModel.state, null, composer, 0, 1);
            AddressCallback callback = ((ViewState) uiState.getValue()).callback;
            // This runs during composition, so the callback can fire on every recomposition while
            // a link is present. Both the callback and its content must be non-null.
            if (callback != null && ((LinkConfig) callback.getContent()) != null) {
                this.onLinkAvailable.invoke();
            }
            // The content lambda receives the collected state directly, so it recomposes along
            // with this block. The key -997361841 must stay the same across recompositions.
            Scaffolds.scaffold(null, null, null, null, null, 0, 0L, 0L, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -997361841, true, new ProductCellContent(vennStyleTheme, startScreenViewModel, this.onBack, this.onSignupClick, this.onLoginClick, this.onHelpClick, uiState, 3)), composer, 805306368, 511);
        }
        return Unit.INSTANCE;
    }
}
