package app.account

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.product.ui4.ChatWindowHolder
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.account.AccountTheme
import spacing.padding

/** The leading icon of an account list row: the image at [icon] (none without one), in the theme's cell icon colour. */
@Composable
fun AccountItemIcon(icon: String?, theme: AccountTheme?) {
    if (icon.isNullOrEmpty()) return
    val iconTheme = theme?.list?.cell?.icon
    ThemedImage(
        modifier = Modifier.padding(iconTheme?.padding).size(24.dp),
        url = icon,
        colorFilter = ChatWindowHolder.parseColor(iconTheme?.color)?.let { ColorFilter.tint(it) },
    )
}

/** The trailing value of an account list row (none without one), in the theme's cell sub-label style. */
@Composable
fun AccountItemValue(value: String?, theme: AccountTheme?) {
    if (value.isNullOrEmpty()) return
    ThemedLabel(text = value, theme = theme?.list?.cell?.subLabel)
}
