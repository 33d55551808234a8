package scrolltop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

/** The round "back to top" button over a list (its click is on the caller's [modifier]). */
@Composable
fun ScrollToTopButton(modifier: Modifier) {
    Box(modifier.clip(CircleShape).background(Color.White), contentAlignment = Alignment.Center) {
        Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null, tint = Color.Black)
    }
}
