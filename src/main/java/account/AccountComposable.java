package account;

import androidx.compose.runtime.Composer;

import com.dorravex.model.config.InfoConfig;
import com.dorravex.model.config.ScreenConfigurations;
import com.dorravex.model.config.ThemeConfig;
import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.account.AccountTheme;
import com.dorravex.model.theme.base.ListTheme;

import app.color.ColorUtils2;

import app.compose.locals.InfoConfigKey;
import app.compose.locals.ThemeLocal;

import app.compose.product.ProductComposable;

import app.compose.components.I1_2;

import n0.X0_2;
import n0.Z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Account screen content: chooses the profile theme, sets system UI and lays out the scaffold.
 */
public final class AccountComposable implements Function2 {
    public final AccountFragment screen;
    public final Z_2 navState;

    public AccountComposable(AccountFragment screen, Z_2 navState) {
        this.screen = screen;
        this.navState = navState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        // When no parameters changed and the composer can skip, the whole screen body is skipped.
        if ((((Number) obj2).intValue() & 3) == 2) {
            n0.o_2 composerImpl = (n0.o_2) composer;
            if (composerImpl.C()) {
                composerImpl.S();
                return Unit.INSTANCE;
            }
        }
        VennStyles.Companion companion = VennStyles.Companion;
        X0_2 themeLocal = ThemeLocal.themeConfig;
        n0.o_2 composerImpl = (n0.o_2) composer;
        // Theme can be null; later reads fall back rather than fail.
        AccountTheme theme =
                (AccountTheme) companion.getTheme(((ThemeConfig) composerImpl.k(themeLocal)).getProfileTheme(), (InfoConfig) composerImpl.k(InfoConfigKey.infoConfig), ScreenConfigurations.Profile).getTheme();
        String colorHex = null;
        // A null theme passes null instead of a fullBleed value.
        Boolean visible = theme != null ? Boolean.valueOf(theme.getFullBleed()) : null;
        Boolean bVisible = Boolean.TRUE;
        AccountFragment screen = this.screen;
        screen.setAppUiVisibility(visible, bVisible);
        Z_2 navState = this.navState;
        v0.b_2 content =
                v0.c_2.d(-21460904, new ProductComposable(theme, screen, navState, 4), composerImpl);
        if (theme != null) {
            ListTheme list = theme.getList();
            if (list != null) {
                colorHex = list.getBackgroundColor();
            }
        }
        // Falls back to opaque black when the theme sets no list background colour
        I1_2.a(null, null, content,
                      null, null,
                      null,
                      0, false,
                      null,
                      0.0f, 0L, 0L, 0L, H0.K_2.c(ColorUtils2.parseColor(-16777216, colorHex)),
                      0L, v0.c_2.d(1981756671, new AccountScreenSlots(screen, theme, navState), composerImpl),
                      composerImpl, 384, 12582912, 98299);
        return Unit.INSTANCE;
    }
}
