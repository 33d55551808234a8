/*
 * Does one of two jobs, chosen by kind: for 0 it builds a StoryVideoView playing the media at the
 * current index, otherwise it adds one lazy list item per media entry. Both paths share the same
 * media list, current index and prepared state.
 */
package app.collection

import A1.c_2
import R.t_2
import android.content.Context
import app.compose.product.CarouselItemLambda
import app.compose.product.ListIndexLambda
import app.compose.state.StateSetterLambda
import app.product.compose.ItemKeyLambda
import com.dorravex.model.api.product.ShopifyMedia
import n0.Z_2
import v0.b_2

class StoryMediaLazyBuilder(
    private val mediaList: List<ShopifyMedia>,
    private val currentIndex: Z_2<Int>,
    private val preparedState: Z_2<Boolean>,
    private val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            // The argument is cast according to kind, so kind 0 needs a Context and any other kind
            // needs a t_2, or the cast throws.
            0 -> return createVideoView(p1 as Context, mediaList, currentIndex, preparedState)
            else -> return addMediaItems(p1 as t_2, mediaList, currentIndex, preparedState)
        }
    }

    companion object {
        private fun createVideoView(
            context: Context,
            mediaList: List<ShopifyMedia>,
            currentIndex: Z_2<Int>,
            preparedState: Z_2<Boolean>
        ): StoryVideoView {
            val videoView = StoryVideoView(context)
            // The index is read once, when the view is created; mediaList[index] throws if the
            // index falls outside the list.
            val index = currentIndex.value
            // The prepared-state setter is the prepare callback, which StoryVideoView runs just
            // before playback starts.
            videoView.loadVideo(mediaList[index].src, StateSetterLambda(1, preparedState))
            return videoView
        }

        // Adds one lazy row item per media entry
        private fun addMediaItems(
            scope: t_2,
            mediaList: List<ShopifyMedia>,
            currentIndex: Z_2<Int>,
            preparedState: Z_2<Boolean>
        ): Unit {
            val itemKey = ItemKeyLambda(0.toByte(), 3)
            // The item count comes from the list size, and keys, content type and body are all
            // built from the same mediaList.
            val size = mediaList.size
            val keys = c_2(7, itemKey, mediaList)
            val contentType = CarouselItemLambda(mediaList, 2)
            // The item body gets the same index and prepared state that the video view path uses.
            val itemBody = ListIndexLambda(mediaList, currentIndex, preparedState, 2)
            val itemContent = b_2(itemBody, true, -1091073711)
            scope.q(size, keys, contentType, itemContent)
            return Unit
        }
    }
}
