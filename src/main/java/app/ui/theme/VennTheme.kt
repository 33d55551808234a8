package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import config.VennConfig
import locals.LocalIconProvider
import locals.LocalInfoConfig
import locals.LocalThemeConfig
import locals.LocalVennConfig

/**
 * Wraps a screen's Compose content: provides the app config, its theme and info config to the
 * content ([locals]), on the Material theme (dark colours when [darkTheme]). The callers also hand
 * in their resource provider ([themeProvider]), provided as LocalIconProvider when given.
 */
@Composable
fun VennTheme(
    vennConfig: VennConfig,
    themeProvider: ApiClient? = null,
    darkTheme: Boolean = false,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalVennConfig provides vennConfig,
        LocalThemeConfig provides vennConfig.getThemeConfig(),
        LocalInfoConfig provides vennConfig.getInfoConfig(),
        *listOfNotNull(themeProvider?.let { LocalIconProvider provides it }).toTypedArray(),
    ) {
        MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(), content = content)
    }
}
