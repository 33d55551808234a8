/*
 * Draws the whole profile screen as one scrolling column whose sections appear only when the theme
 * supplies them, in a fixed order: header, tag messages, links, account actions, footer. Whether
 * the customer is signed in is decided by the customer argument alone, while the shown name comes
 * from state, so the caller must keep the two consistent. Every tap is passed out through a
 * callback, and the only state the screen keeps is its scroll position.
 */
package screen

import account.ViewState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.AccountStateHolder
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import com.dorravex.model.config.Customer
import com.dorravex.model.config.CustomerTagMessage
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.LinkConfig
import config.ButtonLinker
import util.applyBackground

/**
 * The profile screen as [theme] lays it out: the header (the customer's name when signed in, the
 * login/sign-up prompt otherwise), the customer's tag messages, the profile links, logout and
 * delete-account (signed in only) and the footer labels.
 */
@Composable
fun AccountScreen(
    modifier: Modifier,
    contentPadding: PaddingValues?,
    state: ViewState,
    theme: AccountTheme,
    customerTagMessages: List<CustomerTagMessage>,
    customer: Customer?,
    buttonLinker: ButtonLinker,
    mediaCache: AccountStateHolder?,
    onLogin: () -> Unit,
    onLogout: () -> Unit,
    onDeleteAccount: () -> Unit,
    onLinkClicked: (LinkConfig) -> Unit,
) {
    // The background is applied before verticalScroll, so it fills the viewport and stays put. The
    // content padding comes after it, so it scrolls with the content; a null padding means none.
    Column(
        modifier = modifier
            .fillMaxSize()
            .applyBackground(theme.backgroundColor, RectangleShape)
            .verticalScroll(rememberScrollState())
            .padding(contentPadding ?: PaddingValues())
    ) {
        theme.header?.let { header ->
            Column(modifier = Modifier.fillMaxWidth().applyBackground(header.backgroundColor, RectangleShape)) {
                // The header image shows in both the signed-in and the signed-out case.
                header.image?.let { ThemedImage(url = it.url, imageTheme = it) }
                if (customer != null) {
                    // A themed label whose text is null still renders, as an empty string, with
                    // its theme.
                    header.headerLabel?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
                    // The name comes from state.name, not from the customer object tested above.
                    ThemedLabel(text = state.name, theme = header.values)
                } else {
                    header.loginSignupPrompt?.let { prompt ->
                        prompt.image?.let { ThemedImage(url = it.url, imageTheme = it) }
                        prompt.titleLabel?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
                        prompt.infoLabel?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
                        prompt.loginSignupButton?.let {
                            // Only the button runs onLogin; the prompt's image, title and info
                            // label are not tappable.
                            ThemedLabel(text = it.text.orEmpty(), theme = it, onClick = onLogin)
                        }
                    }
                }
            }
        }
        // Tag messages show whether or not a customer is signed in, and an empty list draws
        // nothing here. A message gets an image only when its imageURL is non-null.
        customerTagMessages.forEach { message ->
            message.imageURL?.let { ThemedImage(url = it) }
            ThemedLabel(modifier = Modifier.fillMaxWidth(), text = message.message)
        }
        theme.linkHeader?.let { linkHeader ->
            Column(modifier = Modifier.fillMaxWidth().applyBackground(linkHeader.backgroundColor, RectangleShape)) {
                // The whole LinkConfig goes to onLinkClicked, so the caller decides what the link
                // opens. A null title gives an empty label.
                linkHeader.links.forEach { link ->
                    ThemedLabel(
                        modifier = Modifier.fillMaxWidth(),
                        text = link.title.orEmpty(),
                        theme = linkHeader.titles,
                        onClick = { onLinkClicked(link) },
                    )
                }
            }
        }
        if (customer != null) {
            // Comparing with false means a null showLogout still shows logout; only an explicit
            // false hides it.
            if (state.showLogout != false) {
                theme.logout?.let { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it, onClick = onLogout) }
            }
            // Delete-account is not governed by showLogout. It shows whenever a customer is
            // present and the theme defines it.
            theme.delete?.let { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it, onClick = onDeleteAccount) }
        }
        // The footer shows regardless of sign-in state.
        theme.footer?.let { footer ->
            Column(modifier = Modifier.fillMaxWidth().applyBackground(footer.backgroundColor, RectangleShape)) {
                footer.versionNumber?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
                footer.trademarkText?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
            }
        }
    }
}
