package app.bundle.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import com.dorravex.model.api.product.ProductBundleItemState
import com.dorravex.model.config.BundleCellTheme

/**
 * One colour of the bundle list: its image over its name, in the cell theme's selected or
 * unselected style; a tap assigns it to the bundle's current box (an empty entry draws an empty
 * cell that does nothing).
 */
@Composable
fun BundleItemCell(
    item: ProductBundleItemState?,
    selected: Boolean,
    theme: BundleCellTheme?,
    assignItem: (ProductBundleItemState) -> Unit,
) {
    val cellTheme = if (selected) theme?.selected else theme?.unselected
    Column(
        modifier = Modifier.clickable { item?.let(assignItem) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ThemedImage(url = item?.image, imageTheme = cellTheme?.image)
        ThemedLabel(text = item?.name.orEmpty(), theme = cellTheme?.title)
    }
}

/**
 * One box of the chosen bundle: its colour's image over its name, or the placeholder theme's image
 * and text while empty, in the selected or unselected style. A tap selects the box; a tap on the
 * selected box while it holds a colour empties it.
 */
@Composable
fun ChosenBundleItemCell(
    index: Int,
    item: ProductBundleItemState?,
    selected: Boolean,
    theme: BundleCellTheme?,
    onSelect: (Int) -> Unit,
    onRemove: (Int) -> Unit,
) {
    val cellTheme = when {
        item == null && selected -> theme?.selectedPlaceholder
        item == null -> theme?.unSelectedPlaceholder
        selected -> theme?.selected
        else -> theme?.unselected
    }
    Column(
        modifier = Modifier.clickable { if (selected && item != null) onRemove(index) else onSelect(index) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ThemedImage(url = item?.image ?: cellTheme?.image?.url, imageTheme = cellTheme?.image)
        ThemedLabel(text = item?.name ?: cellTheme?.title?.text.orEmpty(), theme = cellTheme?.title)
    }
}
