package navigation

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.product.ui4.ChatWindowHolder
import com.dorravex.android.R
import com.dorravex.model.theme.navbar.NavigationBarTheme

/**
 * The back arrow of a screen's navigation bar, tinted with the text colour of the bar's back
 * button (black when the theme sets none).
 */
@Composable
fun NavigationBackIcon(navigationTheme: NavigationBarTheme?) {
    val textColor = navigationTheme?.backButton?.textStyle?.textColor
    Icon(
        painterResource(R.drawable.ic_nav_back),
        null,
        Modifier.size(24.dp),
        ChatWindowHolder.parseColor(textColor) ?: Color.Black,
    )
}
