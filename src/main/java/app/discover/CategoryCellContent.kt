/*
 * Renders one category entry of the discover list in one of two layouts, chosen by whether the
 * category has an image URL. Without one it draws a full-width clickable label, plus a separator
 * when a separator theme is given. With one it draws a bordered, shadowed, clickable box with the
 * image and the name centred over it. Both layouts use the cell's subLabel theme first and fall
 * back to the list's cell label theme.
 */
@file:JvmName("CategoryCellContent")

package app.discover

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.compose.components.Separator
import app.ui.label.ThemedLabel
import androidx.compose.ui.layout.ContentScale
import util.applyBorder
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.ListTheme

@Composable
fun renderCategoryCell(
    modifier: Modifier,
    discoverMenuItem: Category,
    theme: ListCellTheme?,
    listTheme: ListTheme?,
    separatorTheme: ListSeparatorTheme?,
    onClick: () -> Unit,
) {
    // Without an image url the cell is a plain text row followed by an optional separator
    if (discoverMenuItem.image?.url.isNullOrEmpty()) {
        // Only this text-only branch ignores the caller's modifier and builds its own full-width
        // clickable modifier instead.
        ThemedLabel(
            text = discoverMenuItem.name,
            theme = theme?.subLabel ?: listTheme?.cell?.label,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
        )
        if (separatorTheme != null) {
            Separator(theme = separatorTheme)
        }
        // The early return keeps the image layout below from running, and it guarantees that image
        // and url are present in the code that follows.
        return
    }

    // The caller's modifier comes first, so its size and position apply before the border, fill,
    // shadow and click handling. A missing elevation gives a 0.dp shadow.
    Box(
        modifier = modifier
            .applyBorder(theme?.backgroundColor, theme?.borderStyle)
            .fillMaxSize()
            .shadow(elevation = theme?.elevation?.dp ?: 0.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The image is non-null here because the earlier check returned whenever the URL was null
        // or empty. Fit scales the whole image to the width without cropping it.
        ThemedImage(
            modifier = Modifier.fillMaxWidth(),
            url = discoverMenuItem.image!!.url,
            imageTheme = ImageTheme(
                multiplier = theme?.image?.heightMultiplier,
                width = theme?.image?.width
            ),
            contentScale = ContentScale.Fit,
        )
        // Box stacks later children above earlier ones, so the centred name is drawn over the
        // image.
        ThemedLabel(
            text = discoverMenuItem.name,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            theme = theme?.subLabel ?: listTheme?.cell?.label,
            textAlign = TextAlign.Center,
        )
    }
}
