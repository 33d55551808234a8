package topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.product.ui4.ChatWindowHolder
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.navbar.NavigationBarOptionsItem
import com.dorravex.model.theme.navbar.NavigationBarTheme
import config.ButtonLinker

/**
 * The screens' top bar, drawn from the theme's navigation bar: its background and height, the
 * leading items, the title in the middle and the trailing items. The theme's items open their
 * links through [buttonLinker]; a screen adds its own buttons through [leadingContent] and
 * [trailingContent] (drawn after the theme's items) and may replace the title. A hidden bar draws
 * nothing.
 */
@Composable
fun VennTopBar(
    modifier: Modifier = Modifier,
    navigationBarTheme: NavigationBarTheme?,
    buttonLinker: ButtonLinker,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    title: @Composable () -> Unit = {
        navigationBarTheme?.title?.let { ThemedLabel(text = it.text ?: "", theme = it) }
    },
) {
    if (navigationBarTheme?.hidden == true) return
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height((navigationBarTheme?.height ?: 56).dp)
            .background(ChatWindowHolder.parseColor(navigationBarTheme?.backgroundColor) ?: Color.Transparent),
    ) {
        Row(Modifier.align(Alignment.CenterStart), verticalAlignment = Alignment.CenterVertically) {
            navigationBarTheme?.options?.leading?.forEach { TopBarItem(it, buttonLinker) }
            leadingContent?.invoke(this)
        }
        Box(Modifier.align(Alignment.Center)) { title() }
        Row(Modifier.align(Alignment.CenterEnd), verticalAlignment = Alignment.CenterVertically) {
            navigationBarTheme?.options?.trailing?.forEach { TopBarItem(it, buttonLinker) }
            trailingContent?.invoke(this)
        }
    }
}

/** One of the theme's bar items: its title (or its link's title), opening its link on a click. */
@Composable
fun TopBarItem(item: NavigationBarOptionsItem, buttonLinker: ButtonLinker) {
    ThemedLabel(
        text = item.title?.text ?: item.link.title ?: "",
        theme = item.title,
        onClick = { buttonLinker.handleLink(item.link) },
    )
}
