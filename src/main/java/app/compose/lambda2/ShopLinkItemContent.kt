package app.compose.lambda2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.image2.RemoteImage
import config.ButtonLinker
import locals.LocalShopTheme
import app.ui.alignment.alignedTo
import app.ui.click.tappable
import app.ui.conditional.thenIf
import app.ui.text.ThemedLabel
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.shop.ShopLinkTheme

class ShopLinkItemContent(
    @JvmField val items: List<LinkConfig>,
    @JvmField val tabIndex: Int,
    @JvmField val buttonLinker: ButtonLinker,
    @JvmField val theme: ShopLinkTheme?
) {
    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val tabIdx = item.tabIndex
        // Links bound to another tab are not shown
        if (tabIdx != null && tabIdx != tabIndex.toString()) return
        val linkModifier = Modifier.tappable { buttonLinker.onClick(item) }
        Column(modifier = linkModifier) {
            val shopTheme = LocalShopTheme.current.shopLinks
            val themeHeight = shopTheme?.height
            // Without a fixed height the image size follows the screen width
            val square = themeHeight?.dp
                ?: (LocalConfiguration.current.screenWidthDp / 1.66666f *
                    (LocalShopTheme.current.shopLinks?.heightMultiplier ?: 1.0f)).dp
            RemoteImage(
                modifier = Modifier.size(square),
                url = item.image?.url.orEmpty(),
                theme = theme?.image?.copy(
                    height = theme.height?.toInt(),
                    heightMultiplier = theme.heightMultiplier
                ),
                contentScale = ContentScale.Crop
            )
            ThemedLabel(
                modifier = Modifier.fillMaxWidth()
                    .thenIf(theme?.title?.textAlignment != null, null) { alignedTo(theme) },
                text = item.title.orEmpty(),
                theme = theme?.title
            )
        }
    }
}
