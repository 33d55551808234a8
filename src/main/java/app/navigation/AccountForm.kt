package app.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.dorravex.model.theme.navbar.NavigationBarTheme
import config.ButtonLinker
import topbar.VennTopBar

/**
 * A screen's top bar on its [navigationBar] theme (the theme's items open their links through
 * [buttonLinker]): a back arrow running [onClickBlogBack], the screen's [onClickProductBag]
 * button (when given) after the trailing items, and [isLoaded] as the title.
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
        leadingContent = {
            IconButton(onClick = onClickBlogBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        trailingContent = onClickProductBag,
        title = isLoaded,
    )
}
