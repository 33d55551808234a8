package image

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.label.ThemedLabel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dorravex.android.R
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import shoppable.ShoppableInstagramPost

/**
 * A shoppable Instagram post's image, with a button for each product it shows: products given by
 * id go to [onProductId], those given by handle to [onProductHandle].
 */
@Composable
fun PostImageContent(
    context: Context,
    post: ShoppableInstagramPost,
    onProductId: (String) -> Unit,
    onProductHandle: (String) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        AsyncImage(
            model = ImageRequest.Builder(context).data(post.imageUrl).crossfade(true).build(),
            contentDescription = post.caption,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        val products = post.productIds.map { it to onProductId } + post.productHandles.map { it to onProductHandle }
        if (products.isNotEmpty()) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                itemsIndexed(products) { index, (value, open) ->
                    ThemedLabel(
                        text = stringResource(R.string.instagram_shop_product, index + 1),
                        theme = LabelTheme(textStyle = TextStyle(fontSize = 12, textColor = "#FFFFFF")),
                        onClick = { open(value) },
                    )
                }
            }
        }
    }
}
