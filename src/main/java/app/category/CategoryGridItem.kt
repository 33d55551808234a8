package app.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import com.dorravex.model.api.Category
import com.dorravex.model.vlayout.BaseCategoryCellView
import util.applyBackground

/**
 * One cell of a category grid or carousel module: the category image (as tall as the cell is wide times the
 * module's image height multiplier, square without one) and, unless the module hides titles, the
 * name in the module's title label. A tap hands the category to [onClick].
 */
@Composable
fun CategoryGridItem(category: Category, theme: BaseCategoryCellView, onClick: (Category) -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .applyBackground(theme.backgroundColor?.color, RectangleShape)
            .clickable { onClick(category) }
    ) {
        ThemedImage(
            modifier = Modifier.fillMaxWidth().aspectRatio(1f / (theme.imageHeightMultiplier ?: 1.0).toFloat()),
            url = category.image?.url,
            contentScale = ContentScale.Crop,
        )
        if (theme.hideTitles != true) {
            val title = if (theme.categoryTitleCapitalised == true) category.name.uppercase() else category.name
            ThemedLabel(modifier = Modifier.fillMaxWidth(), text = title, theme = theme.categoryTitleLabel)
        }
    }
}
