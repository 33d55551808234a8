package loading

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.product.ui4.ChatWindowHolder

/**
 * The spinner shown while a screen or list loads, in the theme's loading indicator colour
 * ("#RRGGBB" or "#AARRGGBB"; black when missing or not a colour).
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, color: String?) {
    CircularProgressIndicator(modifier = modifier, color = ChatWindowHolder.parseColor(color) ?: Color.Black)
}
