package startscreen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.image2.ThemedImage
import app.login.StartScreenItem

/** The start screen's pages: each [StartScreenItem] as an image that fills the list's viewport. */
fun LazyListScope.startScreenItems(items: List<*>) {
    items(items.size) { index ->
        val item = items[index] as StartScreenItem
        ThemedImage(
            modifier = Modifier.fillParentMaxSize(),
            url = item.imageUrl,
            contentScale = ContentScale.Crop,
        )
    }
}
