package app.navbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.product.ui4.ChatWindowHolder
import com.dorravex.android.R
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.model.theme.navbar.NavigationBarTheme
import config.ButtonLinker

/**
 * The navigation bar's default leading button: a back arrow in the theme's back-button text colour
 * (black without one) that hands a Back link to [buttonLinker].
 */
@Composable
fun NavigationBarLeading(buttonLinker: ButtonLinker, theme: NavigationBarTheme?) {
    IconButton(onClick = { buttonLinker.handleLink(LinkConfig(LinkConfigType.Back)) }) {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = null,
            tint = ChatWindowHolder.parseColor(theme?.backButton?.textStyle?.textColor) ?: Color.Black,
        )
    }
}
