package app.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.navbar.NavigationBarTheme
import config.ButtonLinker
import topbar.VennTopBar

/**
 * A screen's top bar on its [navigationBar] theme (the theme's items open their links through
 * [buttonLinker]): the screen's own back icon [onClickProductBag] (given when the theme has no
 * leading items; a tap on it runs [onClickBlogBack]) and [isLoaded] as the title.
 */
@Composable
fun AccountForm(
    navigationBar: NavigationBarTheme?,
    buttonLinker: ButtonLinker,
    onClickBlogBack: () -> Unit,
    onClickProductBag: (@Composable RowScope.() -> Unit)?,
    isLoaded: @Composable () -> Unit,
) {
    VennTopBar(
        navigationBarTheme = navigationBar,
        buttonLinker = buttonLinker,
        leadingContent = onClickProductBag?.let { icon ->
            { val row = this; Box(Modifier.clickable(onClick = onClickBlogBack)) { icon(row) } }
        },
        title = isLoaded,
    )
}
