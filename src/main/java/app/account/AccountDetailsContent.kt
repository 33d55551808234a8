package app.account

import android.graphics.Color
import androidx.compose.runtime.Composer
import app.booking.ui.ScreenContentLambda
import app.compose.LocalInfoConfig
import app.compose.LocalThemeConfig
import app.compose.screens.ScreenContentRenderer
import app.di.ConfigManager
import app.support2.ColorUtils2
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountDetailsTheme
import app.compose.components.I1_2
import H0.K_2
import H0.q_2
import androidx.compose.runtime.MutableState
import n0.o_2
import v0.c_2

class AccountDetailsContent(
    val fragment: ClassicAccountDetailsFragment, val callback: MutableState<*>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and C() returns true, this call emits nothing
        // and only calls S().
        if ((changed and 3) == 2 && (composer as o_2).C()) {
            composer.S()
        } else {
            val composerImpl = composer as o_2
            val accountDetailsTheme = VennStyles.getTheme(
                (composerImpl.k(LocalThemeConfig) as ThemeConfig).accountDetailsTheme,
                composerImpl.k(LocalInfoConfig) as InfoConfig, ScreenConfigurations.AccountDetails
            )
            // theme may be null. Then backgroundColor is also null, so the app-wide colour is
            // used, and the null theme is still passed to both content lambdas.
            val theme = accountDetailsTheme.theme as AccountDetailsTheme?
            val backgroundColor = theme?.backgroundColor
            // The theme's own colour wins; otherwise fall back to the app-wide background colour
            val parsedColor = if (backgroundColor == null) {
                (fragment.vennConfig as ConfigManager).getThemeConfig().backgroundColor?.color?.let { Color.parseColor(it) }
            } else {
                // A theme colour string that cannot be parsed becomes black. It does not fall back
                // to the app-wide colour.
                ColorUtils2.parseColorOrDefault(Color.BLACK, backgroundColor)
            }
            // If neither the theme nor the app config supplies a colour, q_2.k is used.
            val color = if (parsedColor != null) K_2.c(parsedColor) else q_2.k
            I1_2.a(
                null, null, c_2.d(621960274, ScreenContentLambda(12, theme, fragment), composerImpl), null, null, null, 0, false, null,
                0.0f, 0L, 0L, 0L, color, 0L, c_2.d(67890699, ScreenContentRenderer(accountDetailsTheme, fragment, theme, callback, 5), composerImpl), composerImpl, 384,
                12582912, 98299
            )
        }
    }
}
