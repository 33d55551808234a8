/*
 * Shows a themed horizontal row of shop links, or nothing when the list is empty. The row keeps
 * the theme's padding but sets left and right to 0, and spaces items by cellSpacing dp. A single
 * ShopLinkItemContent serves every slot, and each slot calls Content with its index, which hides
 * links bound to other tabs.
 */
package app.compose.lambda2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import config.ButtonLinker
import spacing.padding
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.shop.ShopLinkTheme

@Composable
fun ShopLinks(
    shopLinksList: List<LinkConfig>,
    theme: ShopLinkTheme?,
    buttonLinker: ButtonLinker,
    tabIndex: Int
) {
    if (shopLinksList.isNotEmpty()) {
        LazyRow(
            modifier = Modifier.fillMaxWidth().padding(
                theme?.padding?.copy(
                    left = 0,
                    right = 0
                )
            ),
            horizontalArrangement = Arrangement.spacedBy((theme?.cellSpacing?.toFloat() ?: Float.NaN).dp)
        ) {
            val itemContent = ShopLinkItemContent(shopLinksList, tabIndex, buttonLinker, theme)
            items(shopLinksList.size) { index -> itemContent.Content(this, index) }
        }
    }
}
