package account.address;

import androidx.compose.runtime.Composer;

import app.booking.ui.ScreenContentLambda;
import app.compose.components.ScaffoldCore;
import app.compose.screens.ScreenContentRenderer;

import com.dorravex.model.config.AddressListTheme;
import com.dorravex.model.config.InfoConfig;
import com.dorravex.model.config.ScreenConfigurations;
import com.dorravex.model.config.ThemeConfig;
import com.dorravex.model.theme.VennStyles;

import drawing.ComposableLambda;
import drawing.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import locals.InfoConfigKey;
import locals.ThemeLocal;

import runtime.CompositionLocalKey;
import runtime.ComposerImpl;
import runtime.MutableState2;

/**
 * Scaffold body for the address list screen, drawn with theme options looked up for the Addresses
 * screen.
 */
public final class AddressListScreenLambda implements Function2 {
    public final AccountAddressFragment addressListState;
    public final MutableState2 topBar;
    public final MutableState2 content;

    public AddressListScreenLambda(AccountAddressFragment addressListState, MutableState2 topBar, MutableState2 content) {
        this.addressListState = addressListState;
        this.topBar = topBar;
        this.content = content;
    }

    @Override
    public final Object invoke(Object value, Object changedValue) {
        Composer composer = (Composer) value;
        int mask = 3;
        // Low two bits equal to 2 mean nothing changed, so the whole body is skipped while the
        // composer allows skipping.
        if ((((Number) changedValue).intValue() & mask) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            VennStyles.Companion companion = VennStyles.Companion;
            CompositionLocalKey themeLocalKey = ThemeLocal.local;
            ThemeConfig themeConfig = (ThemeConfig) ((ComposerImpl) composer).consume(themeLocalKey);
            CompositionLocalKey infoConfigKey = InfoConfigKey.local;
            InfoConfig infoConfig = (InfoConfig) ((ComposerImpl) composer).consume(infoConfigKey);
            // The theme is resolved from both the theme and info locals, so both must be provided
            // above this composable.
            AddressListTheme themeOptions = (AddressListTheme) companion.getTheme(themeConfig.getAddressListTheme(), infoConfig, ScreenConfigurations.Addresses).getTheme();
            // Each remembered lambda is keyed by a fixed number; changing it discards remembered
            // state.
            ComposableLambda composableLambda = ComposableLambdas.rememberLambda(-1238460387, new ScreenContentLambda(13, themeOptions, addressListState), (ComposerImpl) composer);
            AccountAddressFragment resultBundleProvider = addressListState;
            ComposableLambda composableTab = ComposableLambdas.rememberLambda(-148828348, new ScreenContentRenderer(themeOptions, topBar, resultBundleProvider, content), (ComposerImpl) composer);
            int defaultFlags = 384;
            int changedFlags = 12582912;
            int rest = 131067;
            // The trailing three ints are the default and change masks for the many parameters
            // passed here; they must stay in step with the argument list.
            ScaffoldCore.scaffold(null, null, composableLambda, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, composableTab, (ComposerImpl) composer, defaultFlags, changedFlags, rest);
        }
        return Unit.INSTANCE;
    }
}
