package startdefault

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.image2.ThemedImageBox
import app.login.StartScreenItem

/**
 * The start screen's pages side by side, each as wide as the screen; a tap on a page hands its
 * item to [onItemClick].
 */
@Composable
fun DefaultStartScreen(items: List<StartScreenItem>, onItemClick: (StartScreenItem) -> Unit) {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    LazyRow {
        items(items) { item ->
            ThemedImageBox(
                modifier = Modifier.fillMaxSize().requiredWidth(screenWidth.dp).clickable { onItemClick(item) },
                imageUrl = item.imageUrl,
                visible = true,
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}
