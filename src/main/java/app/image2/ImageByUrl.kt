package app.image2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.base.ImageTheme

/** The image at [imageUrl] in its image theme, drawn by [ThemedImage]. */
@Composable
fun Image(modifier: Modifier = Modifier, imageUrl: String?, imageTheme: ImageTheme?) =
    ThemedImage(modifier = modifier, url = imageUrl, imageTheme = imageTheme)
