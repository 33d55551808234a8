package navbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.dorravex.model.theme.navbar.NavigationBarTheme
import config.AppSettings
import topbar.VennTopBar

/**
 * A web screen's top bar: the theme's navigation bar (its items open their links through the
 * settings' link handler) with the screen's [navigationIcon] (which runs [onBackClick]) before the
 * theme's leading items, its [actions] after the trailing ones, and its [title].
 */
@Composable
fun TopNavigationBar(
    theme: NavigationBarTheme,
    settings: AppSettings,
    onBackClick: () -> Unit,
    navigationIcon: (@Composable () -> Unit)?,
    actions: (@Composable RowScope.() -> Unit)?,
    title: @Composable () -> Unit,
) {
    VennTopBar(
        navigationBarTheme = theme,
        buttonLinker = settings.buttonLinker,
        leadingContent = navigationIcon?.let { icon -> { icon() } },
        trailingContent = actions,
        title = title,
    )
}
