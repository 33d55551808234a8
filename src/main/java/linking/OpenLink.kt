package linking

import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import config.ButtonLinker

/**
 * Opens a link string of the info config (the account menu's phone, WhatsApp, email and returns
 * links) through the link handler's deep link branch, which dials tel:, mails mailto: and opens
 * other URLs.
 */
fun ButtonLinker.openLink(url: String?) {
    handleLink(LinkConfig(type = LinkConfigType.Deeplink, payload = url))
}
