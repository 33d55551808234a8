/*
 * Adds the account list's rows to a LazyListScope. Customer tag messages come first, then one row
 * per link in the theme's link header, then the logout and delete rows for a signed-in customer.
 * Every row is a full-width ThemedLabel, and the taps go to the given callbacks.
 */
package account

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.account.AccountStateHolder
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import com.dorravex.model.config.Customer
import com.dorravex.model.config.CustomerTagMessage
import com.dorravex.model.theme.account.AccountTheme
import config.ButtonLinker

/**
 * The account list's rows as [theme] lays them out: the customer's tag messages ([list]), the
 * profile links (to [onLinkClicked]), and for a signed-in [customer] logout and delete-account.
 */
fun LazyListScope.accountMenuItems(
    theme: AccountTheme?,
    state: AccountState,
    customer: Customer?,
    list: List<*>?,
    media3Cache: AccountStateHolder,
    buttonLinker: ButtonLinker,
    onLinkClicked: (Any) -> Unit,
    onLogoutClicked: () -> Unit,
    onDeleteAccountClicked: () -> Unit,
) {
    // Elements that are not CustomerTagMessage are dropped, and a null list adds no rows. Each
    // message becomes one item, with its image above the text when imageURL is set.
    list?.filterIsInstance<CustomerTagMessage>()?.forEach { message ->
        item {
            message.imageURL?.let { ThemedImage(url = it) }
            ThemedLabel(modifier = Modifier.fillMaxWidth(), text = message.message)
        }
    }
    // Every link row uses linkHeader.titles as its theme, and a tap passes the link itself to
    // onLinkClicked.
    theme?.linkHeader?.let { linkHeader ->
        linkHeader.links.forEach { link ->
            item {
                ThemedLabel(
                    modifier = Modifier.fillMaxWidth(),
                    text = link.title.orEmpty(),
                    theme = linkHeader.titles,
                    onClick = { onLinkClicked(link) },
                )
            }
        }
    }
    // Each of the two rows also needs its own theme entry; a null logout or delete adds nothing.
    if (customer != null) {
        theme?.logout?.let { logout ->
            item { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = logout.text.orEmpty(), theme = logout, onClick = onLogoutClicked) }
        }
        theme?.delete?.let { delete ->
            item { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = delete.text.orEmpty(), theme = delete, onClick = onDeleteAccountClicked) }
        }
    }
}
