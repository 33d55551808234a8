package app.account

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.account.AccountTheme

/** An account list row's leading icon (an image URL); nothing without one. */
@Composable
fun AccountItemIcon(icon: String?, theme: AccountTheme?) {
    if (icon != null) {
        ThemedImage(modifier = Modifier.size(24.dp), url = icon)
    }
}

/** An account list row's trailing value (the current language, country...), in the list cell's sub-label style. */
@Composable
fun AccountItemValue(value: String?, theme: AccountTheme?) {
    if (value != null) {
        ThemedLabel(text = value, theme = theme?.list?.cell?.subLabel)
    }
}
