/*
 * Renders one shop link inside a lazy row. Content looks up the link at index and skips it when it
 * belongs to another tab; otherwise it draws a tappable column with a square image above a title.
 * A tap passes the link to buttonLinker.handleLink, and the fields are shared by every item of the
 * row.
 */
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
import app.image2.ThemedImage
import config.ButtonLinker
import locals.LocalShopTheme
import androidx.compose.ui.Alignment
import com.dorravex.model.theme.base.LabelAlignment
import modifiers.noRippleClickable
import modifiers.conditional
import app.ui.label.ThemedLabel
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
        // The index must be within items, since the list is read directly.
        val item = items[index]
        // The link's tab is a string compared with the row's tab as text. A link marked "1" shows
        // only when tabIndex is 1, and one with no tab shows on every tab.
        val tabIdx = item.tabIndex
        // Links bound to another tab are not shown
        if (tabIdx != null && tabIdx != tabIndex.toString()) return
        val linkModifier = Modifier.noRippleClickable { buttonLinker.handleLink(item) }
        Column(modifier = linkModifier) {
            val shopTheme = LocalShopTheme.current.shopLinks
            // The height comes from the shop theme in composition locals, not from the theme
            // field. With no height, a 360 dp screen and multiplier 1 give about 216 dp, and
            // multiplier 0.5 gives about 108 dp.
            val themeHeight = shopTheme?.height
            // Without a fixed height the image size follows the screen width
            val square = themeHeight?.dp
                ?: (LocalConfiguration.current.screenWidthDp / 1.66666f *
                    (LocalShopTheme.current.shopLinks?.heightMultiplier ?: 1.0f)).dp
            // The field theme's image style is copied with its height replaced by the field
            // theme's height, truncated to Int.
            ThemedImage(
                modifier = Modifier.size(square),
                url = item.image?.url.orEmpty(),
                imageTheme = theme?.image?.copy(
                    height = theme.height?.toInt(),
                ),
                contentScale = ContentScale.Crop
            )
            ThemedLabel(
                modifier = Modifier.fillMaxWidth()
                    .conditional(theme?.title?.textAlignment != null, null) {
                        // This runs only when the title alignment is non-null, as conditional
                        // checks above. The three LabelAlignment values map to the column's
                        // horizontal alignments.
                        align(
                            when (theme!!.title!!.textAlignment) {
                                LabelAlignment.Start -> Alignment.Start
                                LabelAlignment.Center -> Alignment.CenterHorizontally
                                LabelAlignment.End -> Alignment.End
                            }
                        )
                    },
                text = item.title.orEmpty(),
                theme = theme?.title
            )
        }
    }
}
