/*
 * Composable body of the settings screen. It resolves the settings ThemeStyle from the fragment's
 * config, read through casts to ConfigManager. It then draws a full-size themed scaffold with two
 * composable slots built from the fragment and that theme.
 */
package app.settings3;

import androidx.compose.runtime.Composer;

import com.dorravex.model.config.ScreenConfigurations;
import com.dorravex.model.theme.ThemeStyle;
import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.settings.SettingsTheme;

import app.booking.ui.ScreenContentLambda;
import app.booking.ui.ScreenContentLambda2;
import app.di.ConfigManager;
import app.search.ui.ThemedScreenComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeContent implements Function2 {
  public final SettingsFragment fragment;

  public ThemeContent(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    Composer composerImpl;
    // When the low two bits of changedArg are 2 (for example 6 & 3 = 2) and the composer reports
    // skipping, the whole group is skipped and nothing is drawn.
    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
      composerImpl.skipToGroupEnd();
    } else {
      VennStyles.Companion companion = VennStyles.Companion;
      SettingsFragment fragment = this.fragment;
      ThemeStyle theme = companion.getTheme(((ConfigManager) fragment.getVennConfig()).getThemeConfig().getSettingsTheme(), ((ConfigManager) fragment.getVennConfig()).getInfoConfig(), ScreenConfigurations.Settings);
      SettingsTheme settingsTheme = (SettingsTheme) theme.getTheme();
      SettingsTheme resolvedTheme = settingsTheme;
      // A style without a settings theme falls back to a default SettingsTheme, so both slots
      // always get a non-null theme.
      if (settingsTheme == null) {
        // Every one of the 14 arguments takes its default.
        resolvedTheme = new SettingsTheme();
      }

      // The first slot gets the fragment and the resolved theme; the second also gets the full
      // ThemeStyle.
      ThemedScreenComposablesKt.ThemedScaffold(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1066978936, true, new ScreenContentLambda(18, fragment, resolvedTheme)), 0L, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1782780031, true, new ScreenContentLambda2(theme, resolvedTheme, fragment, 11)), composer, 0);
    }

    return Unit.INSTANCE;
  }
}
