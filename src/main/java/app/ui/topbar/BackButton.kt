package app.ui.topbar

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.product.ui4.ChatWindowHolder
import com.dorravex.model.theme.login.LoginTheme
import modifiers.noRippleClickable

/**
 * The back arrow that a form screen's top bar shows when its theme gives the bar no leading items,
 * tinted with the theme's back button text colour (white without one).
 */
@Composable
fun BackButton(theme: LoginTheme?, onClick: () -> Unit) {
    Icon(
        painter = painterResource(id = 2131231818),
        contentDescription = null,
        modifier = Modifier.size(28.dp).noRippleClickable(onClick),
        tint = ChatWindowHolder.parseColor(theme?.navigationBar?.backButton?.textStyle?.textColor) ?: Color.White,
    )
}
