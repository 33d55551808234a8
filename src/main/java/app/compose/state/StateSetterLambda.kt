/*
 * Serves as a one-argument callback. The kind fixed at construction decides which type the
 * argument is cast to and what, derived from it, is written into one shared MutableState. Most
 * kinds store the argument as it is. Some convert it first, such as a layout size turned into a
 * float Size, a media duration or a one-field height. Kinds 2 and 21 only read the state to drive
 * a view and never write it. Every branch returns Unit, and an argument of the wrong type throws
 * ClassCastException.
 */
package app.compose.state

import android.media.MediaPlayer
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import app.blog.BlogViewState
import app.collection.StoryVideoView
import com.dorravex.model.shared.product.ProductState
import com.dorravex.ui.views.BasketToolbarButtonView
import kotlin.Pair
import kotlin.jvm.functions.Function1

/**
 * Any kind outside 0 to 23, including negative values, takes the final branch of invoke, which
 * stores only a height.
 */
class StateSetterLambda(
    private val kind: Int,
    private val state: MutableState<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 3 rebuild a Dp from its raw float, so the stored value equals the
                // argument.
                val dpValue = p1 as Dp
                state.value = Dp(dpValue.value)
                return kotlin.Unit
            }

            1 -> {
                val mediaPlayer = p1 as MediaPlayer
                // MediaPlayer.getDuration reports milliseconds as an Int, and the value is widened
                // to Long before it is stored.
                val duration = mediaPlayer.getDuration().toLong()
                state.value = duration
                return kotlin.Unit
            }

            2 -> {
                val videoView = p1 as StoryVideoView
                // The state is read as a playing flag. When it is true and the view can pause, the
                // video pauses. When it is false, the video starts. When it is true but the view
                // cannot pause, nothing happens. This branch never writes the state.
                val playing = state.value as Boolean
                if (videoView.canPause() && playing) {
                    videoView.pause()
                    return kotlin.Unit
                }
                if (!playing) {
                    videoView.start()
                }
                return kotlin.Unit
            }

            3 -> {
                val dpValue = p1 as Dp
                state.value = Dp(dpValue.value)
                return kotlin.Unit
            }

            4 -> {
                val str = p1 as String
                // The stored pair always has true as its first element and the received string as
                // its second.
                val spToDp = Pair(true, str)
                state.value = spToDp
                return kotlin.Unit
            }

            5 -> {
                val coordinates = p1 as LayoutCoordinates
                // IntSize converts to a float Size, so IntSize(320, 48) becomes Size(320f, 48f).
                // Kinds 5, 6 and 7 behave identically.
                val size = coordinates.size.toSize()
                state.value = size
                return kotlin.Unit
            }

            6 -> {
                val coordinates = p1 as LayoutCoordinates
                val size = coordinates.size.toSize()
                state.value = size
                return kotlin.Unit
            }

            7 -> {
                val coordinates = p1 as LayoutCoordinates
                val size = coordinates.size.toSize()
                state.value = size
                return kotlin.Unit
            }

            8 -> {
                val bool = p1 as Boolean
                state.value = bool
                return kotlin.Unit
            }

            9 -> {
                val bool = p1 as Boolean
                state.value = bool
                return kotlin.Unit
            }

            10 -> {
                val intSize = p1 as IntSize
                state.value = intSize
                return kotlin.Unit
            }

            11 -> {
                val bool = p1 as Boolean
                state.value = bool
                return kotlin.Unit
            }

            12 -> {
                val bool = p1 as Boolean
                state.value = bool
                return kotlin.Unit
            }

            13 -> {
                val str = p1 as String
                state.value = str
                return kotlin.Unit
            }

            14 -> {
                val webView = p1 as WebView
                state.value = webView
                return kotlin.Unit
            }

            15 -> {
                val bool = p1 as Boolean
                state.value = bool
                return kotlin.Unit
            }

            16 -> {
                val str = p1 as String
                state.value = str
                return kotlin.Unit
            }

            17 -> {
                // A null argument is accepted here and clears the stored product state.
                val productState = p1 as ProductState?
                state.value = productState
                return kotlin.Unit
            }

            18 -> {
                val bool = p1 as Boolean
                // The header's state setter (HomeHeaderKt.d in the minified build).
                state.value = bool
                return kotlin.Unit
            }

            19 -> {
                val bool = p1 as Boolean
                state.value = bool
                return kotlin.Unit
            }

            20 -> {
                val str = p1 as String
                state.value = str
                return kotlin.Unit
            }

            21 -> {
                val button = p1 as BasketToolbarButtonView
                // The state is only read here. It must hold a BlogViewState, whose basket item
                // count is pushed into the toolbar button.
                val basketCount = (state.value as BlogViewState).basketItemCount
                button.setBasketCount(basketCount)
                return kotlin.Unit
            }

            22 -> {
                val intSize = p1 as IntSize
                state.value = intSize
                return kotlin.Unit
            }

            23 -> {
                val intSize = p1 as IntSize
                state.value = intSize
                return kotlin.Unit
            }

            else -> {
                val intSize = p1 as IntSize
                // Only the height is kept, as an Int, so IntSize(1080, 600) stores 600.
                val height = intSize.height
                state.value = height
                return kotlin.Unit
            }
        }
    }
}
