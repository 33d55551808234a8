package footer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.support2.ColorUtils2
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.account.AccountTheme
import locals.LocalInfoConfig
import modifiers.noRippleClickable
import util.AppUtils

/**
 * The profile screen's footer (the account theme's footer): the info config's social media icons,
 * tinted with socialIconsTint, each handing its link's payload to [onItemClick], then the version
 * number and trademark labels, on the footer's background colour.
 */
@Composable
fun AccountFooter(theme: AccountTheme, onItemClick: (String) -> Unit) {
    val footer = theme.footer
    val socialMedia = LocalInfoConfig.current.profileSocialMedia
    Column(
        modifier = AppUtils.applyBackground(Modifier.fillMaxWidth(), footer?.backgroundColor, RectangleShape).padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (socialMedia != null && socialMedia.images.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Image i opens links[i]; an image without a link (or a link without a payload)
                // does nothing.
                socialMedia.images.forEachIndexed { index, imageUrl ->
                    val payload = socialMedia.links.getOrNull(index)?.payload
                    ThemedImage(
                        modifier = Modifier.size(24.dp).noRippleClickable { if (payload != null) onItemClick(payload) },
                        url = imageUrl,
                        colorFilter = footer?.socialIconsTint?.let { ColorFilter.tint(Color(ColorUtils2.parseColorOrDefault(-16777216, it))) },
                    )
                }
            }
        }
        footer?.versionNumber?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
        footer?.trademarkText?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
    }
}
