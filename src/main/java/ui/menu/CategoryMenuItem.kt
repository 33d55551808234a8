/*
 * Draws one category cell: a themed row with image, name and an optional selection indicator, then
 * an animated nested list when this category is the selected one and has children, then an
 * optional separator. Tapping the row calls onChange, while onMenuItemClicked is only handed on to
 * the nested CategoryListContent. Cell height, border, elevation and image layout come from the
 * shop theme and cellTheme.
 */
package ui.menu

import P.l
import A0.d_2
import app.search.ui.CategoryListContent
import categorylist.SelectionIndicator
import clicks.withClick
import modifiers.conditional
import styling.applyBorder
import shadows.withElevation
import separators.Separator
import X0.i_2
import images.ThemedImage
import paddings.PaddingModifier
import texts.ThemedText
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.p
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.ImagePosition
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import shoptheme.LocalShopTheme

@Composable
fun MenuItemRow(
    modifier: Modifier = Modifier,
    cellTheme: ListCellTheme?,
    separatorTheme: ListSeparatorTheme?,
    menuItem: Category,
    categories: List<Category>,
    selectedMenuItem: Category?,
    onMenuItemClicked: (Category) -> Unit,
    onChange: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = l.c,
        horizontalAlignment = d_2.m
    ) {
        val height = LocalShopTheme.current.list?.cell?.height

        // The fixed height from ListHeightModifier is applied only when the theme defines a cell
        // height, because that modifier reads the height with !! and would throw on null.
        val rowModifier = modifier
            .e(1.0f)
            .conditional(height != null, null, ListHeightModifier)
            .applyBorder(cellTheme?.backgroundColor, cellTheme?.borderStyle)
            .withElevation(cellTheme?.elevation ?: Float.NaN)
            .withClick(onChange)

        Row(
            modifier = rowModifier,
            horizontalArrangement = l.a,
            verticalAlignment = d_2.k
        ) {
            val imagePosition = cellTheme?.image?.position
            val defaultScale = i_2.c
            val widthScale = i_2.d
            // With the image on the right, the name comes first and the weighted spacer pushes the
            // image to the row end; here the image needs only menuItem.image, and no selection
            // indicator is drawn.
            if (imagePosition == ImagePosition.RIGHT) {
                ThemedText(text = menuItem.name, theme = cellTheme?.label)
                Spacer(modifier = modifier.weight(1.0f))
                if (menuItem.image != null) {
                    // A themed image width switches the content scale from defaultScale to
                    // widthScale, and the left-side branch makes the same choice.
                    ThemedImage(
                        modifier.PaddingModifier(cellTheme?.image?.padding),
                        menuItem.image?.url,
                        imageTheme = ImageTheme(
                            heightMultiplier = cellTheme?.image?.heightMultiplier,
                            width = cellTheme?.image?.width
                        ),
                        contentScale = if (cellTheme?.image?.width != null) widthScale else defaultScale,
                        crossfade = false
                    )
                }
            } else {
                // Image
                if (menuItem.image != null && cellTheme?.image != null) {
                    // On the left the image also requires cellTheme.image, so a category image
                    // without an image theme is not shown.
                    ThemedImage(
                        modifier.PaddingModifier(cellTheme.image?.padding),
                        menuItem.image?.url,
                        imageTheme = ImageTheme(
                            heightMultiplier = cellTheme.image?.heightMultiplier,
                            width = cellTheme.image?.width
                        ),
                        contentScale = if (cellTheme.image?.width != null) widthScale else defaultScale,
                        crossfade = false
                    )
                }

                // Title
                ThemedText(text = menuItem.name, theme = cellTheme?.label)

                // Icon
                if (cellTheme?.icon != null) {
                    // The spacer pushes the indicator to the row end, and it is marked selected
                    // when this category equals selectedMenuItem.
                    Spacer(modifier = modifier.weight(1.0f))
                    val selectedItem = selectedMenuItem == menuItem
                    val modifier = modifier.p(24.dp)
                    // Keying remember on onChange keeps one click lambda across recompositions
                    // until onChange itself changes.
                    SelectionIndicator(cellTheme.icon, selectedItem, modifier, remember(onChange) { { onChange() } })
                }
            }
        }

        // Since menuItem is non-null, the equality check passes only for a non-null
        // selectedMenuItem, so the !! is reached only then.
        AnimatedVisibility(visible = selectedMenuItem == menuItem && selectedMenuItem!!.children.isNotEmpty()) {
            CategoryListContent(
                cellTheme,
                categories,
                onMenuItemClicked,
                separatorTheme,
                menuItem
            )
        }

        if (separatorTheme != null) {
            Separator(theme = separatorTheme)
        }
    }
}
