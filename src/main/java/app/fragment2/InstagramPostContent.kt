/*
 * Shows a Shoppable Instagram post as a dimmed full-screen overlay, built from data held by the
 * host fragment. A nonzero kind wraps a kind-0 instance in the app theme, and the kind-0 instance
 * draws the screen. The post is looked up by the fragment's imageUrl in the repository's
 * postCache. The overlay shows a video player when the post has a videoUrl and image content
 * otherwise, then the caption, plus a close label in the top-end corner. Taps on the backdrop and
 * on the close label go to DismissCallback kinds 0 and 1.
 */
package app.fragment2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.loyalty.tiers.ClickCallback
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import app.ui.label.ThemedLabel
import app.ui.theme.VennTheme
import image.PostImageContent
import androidx.compose.foundation.clickable
import androidx.compose.runtime.currentComposer
import shoppable.ShoppableInstagramPost
import locals.LocalThemeConfig
import timber.log.Timber
import app.support2.ColorUtils2

/**
 * Renders the Shoppable Instagram post UI.
 *
 * Kind 0 draws the content; any other kind wraps it in the app theme.
 */
class InstagramPostContent(
    val fragment: InstagramPostFragment,
    val kind: Int
) {
    @Composable
    operator fun invoke() {
        // For any kind other than 0, VennTheme is built from the fragment's appConfig, and a
        // nested kind-0 instance draws inside it, so Content reads LocalThemeConfig within that
        // theme. For example, the fragment passes kind 1, which leads to VennTheme, then kind 0,
        // then Content.
        when (kind) {
            0 -> Content()
            else -> {
                val config = fragment.appConfig
                VennTheme(config) {
                    InstagramPostContent(fragment, 0).invoke()
                }
            }
        }
    }

    @Composable
    private fun Content() {
        // This may be null; the close label then gets empty text and a null theme.
        val theme = LocalThemeConfig.current.shoppableInstagramTheme
        val repository = fragment.shopableInstagramRepository
        val imageUrl = fragment.imageUrl
        // A cache miss is logged as an exception and a default-constructed post is used, so the
        // screen still composes with no media URL and no caption.
        val post = repository.postCache[imageUrl] ?: run {
            Timber.e(RuntimeException("ShoppableInstagramPost $imageUrl not found in cache"))
            ShoppableInstagramPost()
        }

        // The backdrop is black at 70% alpha. Its click target is remembered per fragment, so
        // recomposition keeps the same callback object.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.7f))
                .clickable(onClick = remember(fragment) { DismissCallback(fragment, 0) }::invoke),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center
            ) {
                val videoUrl = post.videoUrl
                // Reading videoUrl into a local allows the smart cast to non-null for the player
                // call.
                if (videoUrl != null) {
                    // The weight lets the player take the column height left after the caption
                    // label.
                    ColorUtils2.VideoPlayer(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f, fill = true),
                        videoUrl,
                        true,
                        true,
                        true,
                        fragment.media3Cache,
                        true,
                        null,
                        remember(post, fragment) { ClickCallback(19, post, fragment) } as () -> Unit,
                        { },
                        null, currentComposer, 0, 0, 0
                    )
                } else {
                    val context = fragment.requireContext()
                    // Both handlers receive a string. Kind 0 tracks the value as a product id and
                    // opens product detail; kind 1 tracks it as a product handle and opens that
                    // handle.
                    PostImageContent(
                        context,
                        post,
                        remember(fragment) { ProductHandlerAction(fragment, 0) },
                        remember(fragment) { ProductHandlerAction(fragment, 1) }
                    )
                }

                // A null caption shows as an empty string; the text is centred, white, size 12 and
                // limited to three lines.
                ThemedLabel(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    maxLines = 3,
                    text = post.caption ?: "",
                    theme = LabelTheme(
                        textAlignment = LabelAlignment.Center,
                        textStyle = TextStyle(fontSize = 12, textColor = "#FFFFFF")
                    )
                )
            }

            // The close label sits top-end over the backdrop and uses DismissCallback kind 1.
            val theme2 = theme?.closeButton
            ThemedLabel(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clickable(onClick = remember(fragment) { DismissCallback(fragment, 1) }::invoke),
                text = theme2?.text ?: "",
                theme = theme?.closeButton
            )
        }
    }
}
