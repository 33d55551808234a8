package image

import androidx.compose.runtime.Composable
import com.dorravex.model.theme.base.ListCellThemeImage

/** The image at [url] drawn as a list cell's image, sized and placed by [listCellThemeImage]. */
@Composable
fun ListCellImage(url: String, listCellThemeImage: ListCellThemeImage) {
    app.image2.ListCellImage(imageUrl = url, visible = true, image = listCellThemeImage)
}
