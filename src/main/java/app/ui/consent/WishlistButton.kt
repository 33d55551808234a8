package app.ui.consent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.consent.ConsentItemCallback
import app.consent.ConsentOption
import app.ui.label.ThemedLabel

/** Cells of the consent layer's lists. */
object WishlistButton {

    /**
     * A consent entry: its title (a tap runs [onClick]) and, when [callback] is given, an info
     * button that opens the entry's details through it.
     */
    @Composable
    fun ConsentItem(item: ConsentOption, callback: ConsentItemCallback?, onClick: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ThemedLabel(modifier = Modifier.weight(1f), text = item.title)
            if (callback != null) {
                IconButton(onClick = { callback.showDetails(item) }) {
                    Icon(Icons.Filled.Info, contentDescription = null)
                }
            }
        }
    }
}
