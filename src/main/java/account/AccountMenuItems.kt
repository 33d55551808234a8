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
import com.dorravex.model.theme.base.LinkConfig
import config.ButtonLinker

/** The account section's state: the profile screen's state (LocaleViewModel's). */
typealias AccountState = ViewState

/**
 * The account section's rows under its header: the customer's tag [messages], the theme's profile
 * links (to [onLinkClicked]), logout and delete-account for a signed-in [customer] (logout as far
 * as [state] shows it), and the footer labels.
 */
fun LazyListScope.accountMenuItems(
    theme: AccountTheme?,
    state: AccountState,
    customer: Customer?,
    messages: List<*>?,
    media3Cache: AccountStateHolder,
    buttonLinker: ButtonLinker,
    onLinkClicked: (Any) -> Unit,
    onLogoutClicked: () -> Unit,
    onDeleteAccountClicked: () -> Unit,
) {
    messages.orEmpty().filterIsInstance<CustomerTagMessage>().forEach { message ->
        item {
            message.imageURL?.let { ThemedImage(url = it) }
            ThemedLabel(modifier = Modifier.fillMaxWidth(), text = message.message)
        }
    }
    theme?.linkHeader?.let { linkHeader ->
        items(linkHeader.links.size) { index ->
            val link: LinkConfig = linkHeader.links[index]
            ThemedLabel(
                modifier = Modifier.fillMaxWidth(),
                text = link.title.orEmpty(),
                theme = linkHeader.titles,
                onClick = { onLinkClicked(link) },
            )
        }
    }
    if (customer != null) {
        if (state.showLogout != false) {
            theme?.logout?.let { item { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it, onClick = onLogoutClicked) } }
        }
        theme?.delete?.let { item { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it, onClick = onDeleteAccountClicked) } }
    }
    theme?.footer?.let { footer ->
        item {
            footer.versionNumber?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
            footer.trademarkText?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
        }
    }
}
