/*
 * Builds the address screen's content as a two-argument function that takes a Compose Composer and
 * an int. It reads the theme and info configuration from composition locals and picks the
 * addresses theme for ScreenConfigurations.Addresses. It then passes that theme, the fragment, the
 * two Z_2 values and the locale into two lambda objects handed to I1_2.a.
 */
package app.address;

import androidx.compose.runtime.Composer;

import app.booking.ui.ComposeLambdaHost;
import app.booking.ui.ScreenContentLambda;
import app.theme.InfoConfigLocal;
import app.theme.ThemeConfigLocal;

import com.dorravex.model.config.AddressesTheme;
import com.dorravex.model.config.InfoConfig;
import com.dorravex.model.config.ScreenConfigurations;
import com.dorravex.model.config.ThemeConfig;
import com.dorravex.model.theme.VennStyles;

import app.compose.components.I1_2;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n0.X0_2;
import n0.Z_2;

public final class AddressScreenContent implements Function2 {
    public final AddressFormFragment fragment;
    public final Z_2 firstState;
    public final Z_2 secondState;
    public final Locale locale;

    public AddressScreenContent(AddressFormFragment fragment, Z_2 firstState, Z_2 secondState, Locale locale) {
        this.fragment = fragment;
        this.firstState = firstState;
        this.secondState = secondState;
        this.locale = locale;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        n0.o_2 composerImpl;
        // When the low two bits of the int equal 2 and the composer's C() returns true, only S()
        // runs and no theme is resolved. For example, 6 gives 6 & 3 = 2, while 7 gives 3 and
        // always builds the content.
        if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (n0.o_2) composer).C()) {
            composerImpl.S();
        } else {
            VennStyles.Companion companion = VennStyles.Companion;
            X0_2 themeKey = ThemeConfigLocal.local;
            n0.o_2 composerImpl1 = (n0.o_2) composer;
            // Each composition local must hold a ThemeConfig or InfoConfig, or the casts throw;
            // the resolved result is unwrapped with a second getTheme.
            AddressesTheme theme = (AddressesTheme) companion.getTheme(((ThemeConfig) composerImpl1.k(themeKey)).getAddressesTheme(),
                    (InfoConfig) composerImpl1.k(InfoConfigLocal.local), ScreenConfigurations.Addresses).getTheme();
            AddressFormFragment addressFormFragment;
            // Both lambda objects share the same theme and fragment; the first also gets the
            // constant 14, and the second gets both Z_2 values and the locale.
            I1_2.a(null, null, v0.c_2.d(2107509076, new ComposeLambdaHost(14, theme, addressFormFragment = this.fragment), composerImpl1), null, null, null, 0,
                    false, null, 0.0F, 0L, 0L, 0L, 0L, 0L, v0.c_2.d(-2018398707, new ScreenContentLambda(theme, addressFormFragment, firstState, secondState, locale), composerImpl1),
                    composerImpl1, 384, 12582912, 131067);
        }
        return Unit.INSTANCE;
    }
}
