package app.compose.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.components.HomepageNavigationIcon
import locals.LocalIconProvider

/** The homepage toolbar's account icon, shown when [show] (the info config's flag). */
@Composable
fun AccountNavigationButton(show: Boolean, onClick: () -> Unit) {
    if (show) HomepageNavigationIcon(LocalIconProvider.current.getAccountIcon(), Modifier, onClick)
}
