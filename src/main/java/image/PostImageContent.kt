package image

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import shoppable.ShoppableInstagramPost

/**
 * A shoppable Instagram post's image, square at the screen's width. A tap opens the post's first
 * product: by id through [onProductId] when it lists ids, else by handle through [onProductHandle];
 * a post without products does nothing. Tagged `instagram_post`: the image shows no text to tap by.
 */
@Composable
fun PostImageContent(
    context: Context,
    post: ShoppableInstagramPost?,
    onProductId: (String) -> Unit,
    onProductHandle: (String) -> Unit,
) {
    val side = context.resources.configuration.screenWidthDp.dp
    AsyncImage(
        model = post?.imageUrl,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(side)
            .testTag("instagram_post")
            .clickable {
                val id = post?.productIds?.firstOrNull()
                val handle = post?.productHandles?.firstOrNull()
                if (id != null) onProductId(id) else if (handle != null) onProductHandle(handle)
            },
        contentScale = ContentScale.Crop,
    )
}
