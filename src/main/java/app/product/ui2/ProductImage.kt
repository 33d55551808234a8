package app.product.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.image2.ThemedImage
import com.dorravex.model.theme.base.ImageTheme

/** One of a product cell's images: the image at [imageUrl], across the cell, in [imageTheme]. */
@Composable
fun ProductImage(imageUrl: String, imageTheme: ImageTheme?) {
    ThemedImage(modifier = Modifier.fillMaxWidth(), url = imageUrl, imageTheme = imageTheme)
}
