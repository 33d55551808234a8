package app.discover

import androidx.compose.runtime.Composable
import app.image2.ListCellImage
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.ListCellTheme

/**
 * The category's image beside a list cell's label, laid out by the cell theme's image config
 * ("aspectFill" crops, any other content mode fits); nothing when the theme sets no image or the
 * category has none.
 */
@Composable
internal fun ListCellIcon(listCellTheme: ListCellTheme?, category: Category) {
    val image = listCellTheme?.image ?: return
    val url = category.image?.url?.takeIf { it.isNotEmpty() } ?: return
    ListCellImage(
        imageUrl = url,
        visible = true,
        contentScale = if (image.contentMode == "aspectFill") androidx.compose.ui.layout.ContentScale.Crop else androidx.compose.ui.layout.ContentScale.Fit,
        image = image,
    )
}
