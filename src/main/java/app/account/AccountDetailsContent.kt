/*
 * Draws the Compose account details screen as a composable function object. It takes the account
 * details theme from the theme and info config locals, picks a background colour, and passes a top
 * bar and a body to a Material Scaffold. It must run inside a composition that provides
 * LocalThemeConfig and LocalInfoConfig, which ClassicAccountDetailsFragment does through
 * VennTheme. The callback state goes on to the body renderer.
 */
package app.account

import android.graphics.Color
import androidx.compose.runtime.Composer
import app.booking.ui.ScreenContentLambda
import locals.LocalInfoConfig
import locals.LocalThemeConfig
import app.compose.screens.ScreenContentRenderer
import app.di.ConfigManager
import app.support2.ColorUtils2
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountDetailsTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Color as ComposeColor
import app.compose.call
import androidx.compose.runtime.MutableState
import app.compose.composableOf1

class AccountDetailsContent(
    val fragment: ClassicAccountDetailsFragment, val callback: MutableState<*>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the whole
        // group is skipped and nothing is worked out again; with changed 0 this test is false.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer
            val accountDetailsTheme = VennStyles.getTheme(
                (composerImpl.consume(LocalThemeConfig) as ThemeConfig).accountDetailsTheme,
                composerImpl.consume(LocalInfoConfig) as InfoConfig, ScreenConfigurations.AccountDetails
            )
            // The theme may be null or of another type, and then the background falls back to the
            // app config.
            val theme = accountDetailsTheme.theme as AccountDetailsTheme?
            val backgroundColor = theme?.backgroundColor
            // The theme's own colour wins; otherwise fall back to the app-wide background colour
            val parsedColor = if (backgroundColor == null) {
                (fragment.vennConfig as ConfigManager).getThemeConfig().backgroundColor?.color?.let { runCatching { Color.parseColor(it) }.getOrNull() }
            } else {
                // A theme colour that cannot be parsed falls back to black.
                ColorUtils2.parseColorOrDefault(Color.BLACK, backgroundColor)
            }
            // If neither the theme nor the app config supplies a colour, it is left unspecified.
            val color = if (parsedColor != null) ComposeColor(parsedColor) else ComposeColor.Unspecified
            // Both lambdas are wrapped with fixed keys, so Compose can track them as the same
            // groups across recompositions.
            val topBar = composableLambda(composerImpl, 621960274, true, ScreenContentLambda(12, theme, fragment))
            // The body renderer gets the state passed in by the fragment, so the form reflects the
            // view model's state.
            val content = composableLambda(composerImpl, 67890699, true, ScreenContentRenderer(accountDetailsTheme, fragment, theme, callback, 5))
            composerImpl.call {
                // composableOf1 adapts the body to the Scaffold's content slot, which takes
                // PaddingValues.
                Scaffold(
                    topBar = topBar as @Composable () -> Unit,
                    backgroundColor = color,
                    content = composableOf1<PaddingValues>(content),
                )
            }
        }
    }
}
