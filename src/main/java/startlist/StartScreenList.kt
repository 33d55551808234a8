package startlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.image2.ThemedImage
import app.login.StartScreenItem

/**
 * The start screen as a vertical list of its pages, each image filling the list's viewport; a tap
 * on a page hands its item to [onItemClick].
 */
@Composable
fun StartScreenList(items: List<StartScreenItem>, onItemClick: (StartScreenItem) -> Unit) {
    LazyColumn {
        items(items) { item ->
            ThemedImage(
                modifier = Modifier.fillParentMaxSize().clickable { onItemClick(item) },
                url = item.imageUrl,
                contentScale = ContentScale.Crop,
            )
        }
    }
}
