package brands

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import com.dorravex.model.api.brands.BrandItem
import com.dorravex.model.theme.brands.FeaturedBrandsTheme
import util.applyBackground

/** The brands screen's featured brands. */
object ProductCellHost {
    /**
     * The featured brands: the theme's header, then a row of the brands' images (the theme's list
     * image style, padding and cell spacing; the row is the theme's height when it has one). A tap
     * on a brand hands it to [onBrandClick].
     */
    @JvmStatic
    @Composable
    fun FeaturedBrandsList(
        modifier: Modifier,
        theme: FeaturedBrandsTheme?,
        onBrandClick: (BrandItem) -> Unit,
        brands: List<*>,
    ) {
        Column(modifier = modifier.fillMaxWidth().applyBackground(theme?.backgroundColor, RectangleShape)) {
            theme?.header?.let { header -> ThemedLabel(text = header.text ?: "", theme = header) }
            val list = theme?.list
            val padding = list?.padding
            LazyRow(
                modifier = theme?.height?.let { Modifier.height(it.dp) } ?: Modifier,
                contentPadding = PaddingValues(
                    (padding?.left ?: 0).dp,
                    (padding?.top ?: 0).dp,
                    (padding?.right ?: 0).dp,
                    (padding?.bottom ?: 0).dp,
                ),
                horizontalArrangement = Arrangement.spacedBy((list?.cellSpacing ?: 0).dp),
            ) {
                items(brands.size) { index ->
                    val brand = brands[index] as BrandItem
                    ThemedImage(
                        modifier = Modifier.clickable { onBrandClick(brand) },
                        url = brand.image,
                        imageTheme = list?.image,
                    )
                }
            }
        }
    }
}
