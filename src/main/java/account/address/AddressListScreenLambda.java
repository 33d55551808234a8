/*
 * Draws the address list screen inside ThemedScaffold as a composable function of composer and
 * changed flags. It reads the theme and info configs from composition locals and resolves the
 * address-list theme for the Addresses screen. It then builds two remembered composable lambdas,
 * one for the body and one for the top bar. Both lambdas share that theme and the fragment, and
 * the two MutableState fields are handed to the top-bar renderer.
 */
package account.address;

import androidx.compose.runtime.Composer;

import app.booking.ui.ScreenContentLambda;
import app.search.ui.ThemedScreenComposablesKt;
import app.compose.screens.ScreenContentRenderer;

import com.dorravex.model.config.AddressListTheme;
import com.dorravex.model.config.InfoConfig;
import com.dorravex.model.config.ScreenConfigurations;
import com.dorravex.model.config.ThemeConfig;
import com.dorravex.model.theme.VennStyles;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import locals.ConfigLocals;


import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;


public final class AddressListScreenLambda implements Function2 {
    public final AccountAddressFragment addressListState;
    public final MutableState topBar;
    public final MutableState content;

    public AddressListScreenLambda(AccountAddressFragment addressListState, MutableState topBar, MutableState content) {
        this.addressListState = addressListState;
        this.topBar = topBar;
        this.content = content;
    }

    @Override
    public final Object invoke(Object value, Object changedValue) {
        Composer composer = (Composer) value;
        int mask = 3;
        // Skips when the low two bits of the changed mask equal 2 and the composer allows
        // skipping; e.g. a mask of 6 gives 6 & 3 = 2, so the previous output is kept.
        if ((((Number) changedValue).intValue() & mask) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            VennStyles.Companion companion = VennStyles.Companion;
            CompositionLocal themeLocalKey = ConfigLocals.getLocalThemeConfig();
            // consume returns the value provided for the local at this point in the composition;
            // the theme config is dereferenced on the next steps, so it must be non-null.
            ThemeConfig themeConfig = (ThemeConfig) composer.consume(themeLocalKey);
            CompositionLocal infoConfigKey = ConfigLocals.getLocalInfoConfig();
            InfoConfig infoConfig = (InfoConfig) composer.consume(infoConfigKey);
            AddressListTheme themeOptions = (AddressListTheme) companion.getTheme(themeConfig.getAddressListTheme(), infoConfig, ScreenConfigurations.Addresses).getTheme();
            // This composableLambda overload takes the composer and remembers the lambda in the
            // composition, so the same object is reused across recompositions, with tracking on.
            ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(composer, -1238460387, true, new ScreenContentLambda(13, themeOptions, addressListState));
            AccountAddressFragment resultBundleProvider = addressListState;
            ComposableLambda composableTab = ComposableLambdaKt.composableLambda(composer, -148828348, true, new ScreenContentRenderer(themeOptions, topBar, resultBundleProvider, content));
            int defaultFlags = 384;
            int changedFlags = 12582912;
            int rest = 131067;
            // The body lambda goes in the second argument and the top-bar renderer in the fourth;
            // the remaining arguments are fixed.
            ThemedScreenComposablesKt.ThemedScaffold(null, composableLambda, 0L, composableTab, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
