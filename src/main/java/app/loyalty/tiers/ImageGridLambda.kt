package app.loyalty.tiers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.subscription.SubscriptionSelectorTheme

// Dropdown entry of the subscription selector: the value followed by the dropdown label text.
internal fun subscriptionDropdownItemText(value: Int, theme: SubscriptionSelectorTheme): @Composable RowScope.() -> Unit = {
    ThemedLabel(
        modifier = Modifier.fillMaxWidth(),
        text = "$value ${theme.dropdown?.text.orEmpty()}",
        theme = theme.dropdown
    )
}
