package topbar

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import modifiers.noRippleClickable

/** The top bar's account entry of the screens that carry it. */
object AccountTopBar {

    /**
     * The account icon, shown only when the config puts the account in the navigation bar
     * ([navigationAccount]); a tap calls [onClick] (the account screen, or the login for a guest).
     */
    @Composable
    fun accountButton(navigationAccount: Boolean, onClick: () -> Unit) {
        if (!navigationAccount) return
        Icon(
            imageVector = Icons.Outlined.Person,
            contentDescription = null,
            modifier = Modifier.size(28.dp).noRippleClickable(onClick),
            tint = Color.Black,
        )
    }
}
