package app.main2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.story.StoryTheme

/**
 * One product of the story: its images in a vertical pager driven by [imagePagerState] (the story's progress bars
 * follow it), faded in once the story has [appeared].
 */
@Composable
fun StoryPage(imagePagerState: PagerState, product: ProductState, appeared: MutableState<Boolean>) {
    val alpha by animateFloatAsState(if (appeared.value) 1f else 0f, label = "storyPage")
    VerticalPager(state = imagePagerState, modifier = Modifier.fillMaxSize().alpha(alpha)) { page ->
        ThemedImage(
            modifier = Modifier.fillMaxSize(),
            url = product.imagesUrl.getOrNull(page) ?: product.imageUrl,
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * A product's round thumbnail in the story's top row with its name under it; the selected one is ringed and its
 * name drawn in the theme's selected title style.
 */
@Composable
fun StoryThumbnail(productState: ProductState, selected: Boolean, theme: StoryTheme?, onClick: () -> Unit) {
    Column(modifier = Modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        ThemedImage(
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .border(if (selected) 2.dp else 0.dp, if (selected) Color.White else Color.Transparent, CircleShape),
            url = productState.imageUrl,
            contentScale = ContentScale.Crop,
        )
        ThemedLabel(text = productState.productName, theme = if (selected) theme?.selectedTitle else theme?.titles)
    }
}
