/*
 * Renders the account screen as a themed Compose scaffold. Each run that isn't skipped reads the
 * theme and info configs from composition locals and resolves the profile-screen AccountTheme. It
 * sends that theme's full-bleed flag to the fragment's app UI visibility. It then hands
 * ThemedScaffold a ProductComposable content lambda, an AccountScreenSlots slot lambda and the
 * list background colour. The fragment and navigation state are captured at construction and
 * shared by both lambdas.
 */
package account;

import androidx.compose.runtime.Composer;

import com.dorravex.model.config.InfoConfig;
import com.dorravex.model.config.ScreenConfigurations;
import com.dorravex.model.config.ThemeConfig;
import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.account.AccountTheme;
import com.dorravex.model.theme.base.ListTheme;

import app.support2.ColorUtils2;

import locals.ConfigLocals;
import app.search.ui.ThemedScreenComposablesKt;

import app.compose.product.ProductComposable;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.State;

public final class AccountComposable implements Function2 {
    public final AccountFragment screen;
    public final MutableState navState;

    public AccountComposable(AccountFragment screen, MutableState navState) {
        this.screen = screen;
        this.navState = navState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        // When the low two bits equal 2, no input changed; if the composer also allows skipping,
        // the whole body is skipped, including the visibility call.
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        VennStyles.Companion companion = VennStyles.Companion;
        CompositionLocal themeLocal = ConfigLocals.getLocalThemeConfig();
        Composer composerImpl = composer;
        // The resolved theme may be null; the visibility flag and background colour below both
        // fall back when it is.
        AccountTheme theme =
                (AccountTheme) companion.getTheme(((ThemeConfig) composerImpl.consume(themeLocal)).getProfileTheme(), (InfoConfig) composerImpl.consume(ConfigLocals.getLocalInfoConfig()), ScreenConfigurations.Profile).getTheme();
        String colorHex = null;
        Boolean visible = theme != null ? Boolean.valueOf(theme.getFullBleed()) : null;
        Boolean bVisible = Boolean.TRUE;
        AccountFragment screen = this.screen;
        // With no theme the first argument is null, while the second is always TRUE.
        screen.setAppUiVisibility(visible, bVisible);
        MutableState navState = this.navState;
        androidx.compose.runtime.internal.ComposableLambda content =
                ComposableLambdaKt.composableLambda(composerImpl, -21460904, true, new ProductComposable(theme, screen, navState, 4));
        // A missing theme or a missing list theme leaves colorHex null, and the parse below then
        // uses its default.
        if (theme != null) {
            ListTheme list = theme.getList();
            if (list != null) {
                colorHex = list.getBackgroundColor();
            }
        }
        // Falls back to opaque black when the theme sets no list background colour
        ThemedScreenComposablesKt.ThemedScaffold(null, content,
                      androidx.compose.ui.graphics.ColorKt.Color(ColorUtils2.parseColorOrDefault(-16777216, colorHex)),
                      ComposableLambdaKt.composableLambda(composerImpl, 1981756671, true, (Function3) (padding, c, changed) -> {
                          // The slot lambda forwards the scaffold's padding and composer to
                          // AccountScreenSlots with changed flags 0, and passes navState as a
                          // read-only State.
                          new AccountScreenSlots(screen, theme, (State) navState).invoke(padding, (Composer) c, 0);
                          return Unit.INSTANCE;
                      }),
                      composerImpl, 0);
        return Unit.INSTANCE;
    }
}
