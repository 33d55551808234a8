package app.deferred

// Copy of library code that the minifier merged into DeferredAction's run: Material's side and
// bottom sheet settling (kinds 0 and 2), ExoPlayer's audio focus change and analytics event (1, 3,
// with its kind 3 constructor), a library index callback read from its holder (4), Insider's queue
// retry (6) and Channel.io's YouTube player and popup pager (7, 8). Nothing in the project builds
// those kinds; they reach the libraries' internals, so this file stays out of the build. The cases
// are kept as they stood.

import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior
import com.pelteno.insider.C_2
import com.pelteno.insider.S_2
import com.pelteno.insider.i_2
import com.pelteno.insider.t_2
import com.pelteno.insider.y_2
import io.channel.libs.youtube.player.views.WebViewYouTubePlayer
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView
import io.channel.plugin.android.presentation.common.message.view.`FullScreenPopupContentView$onPageChangeCallback$1`
import app.audio.AudioFocusRequestHolder
import app.bridge2.TypedHolder
import app.compose.product.ComposableDispatcher
import app.media.EventRecorder
import app.media.ItemInfo
import app.media.MediaAdapter
import app.media.RecordedEvent
import app.support.IndexedUpdater
import app.dordatec.support.IndexCallback

// The fields are DeferredAction's.
internal class DeferredActionLibraryCopies(private val target: Any, private val arg: Int, private val kind: Int) {

    /**
     * Always uses kind 3, and `flag` is ignored, so both Boolean values build the same action.
     */
    constructor(adapter: MediaAdapter, arg: Int, flag: Boolean) : this(adapter, arg, 3)

    fun run() {
        when (kind) {
            0 -> {
                val behavior = target as SideSheetBehavior<*>
                // The sheet view may be gone by the time this runs; a null reference skips the
                // call instead of failing.
                val sheet = behavior.p.get() as View?
                if (sheet != null) {
                    behavior.h(sheet, arg, false)
                }
            }
            1 -> (target as AudioFocusRequestHolder).listener.onAudioFocusChange(arg)
            2 -> {
                val sheet = target as IndexedUpdater
                sheet.update(arg)
            }
            3 -> {
                val adapter = target as MediaAdapter
                // Indexes `items` with `arg` before anything else, so an index out of range throws
                // even though `variantTypeId` is never read afterwards.
                val variantTypeId = (adapter.items[arg].info as ItemInfo).type
                val orderInfo: EventRecorder = adapter.recorder
                val currencyCode = orderInfo.currentTime()
                // Records event code 1033 with `RecordedEvent(24)` at the recorder's current time;
                // the item at `arg` does not change what is recorded.
                orderInfo.record(currencyCode, 1033, RecordedEvent(24))
            }
            4 -> (((target as TypedHolder).value) as IndexCallback).onIndex(arg)
            6 -> {
                val callback = target as S_2
                var attempt = arg
                val appContext = callback.c
                try {
                    // Counts the entries still stored under "InsiderQueue"; while any remain, the
                    // queue is flushed and the callback is called again with the attempt number
                    // raised by one.
                    val pendingSize = t_2.c(appContext, "InsiderQueue").getAll().keys.size
                    if (pendingSize > 0) {
                        ComposableDispatcher.log(C_2.retriedQueuedRequests, 4, attempt)
                        y_2.a0(appContext)
                        callback.g(++attempt)
                    } else {
                        ComposableDispatcher.log(C_2.finishedRetriedRequests, 4)
                    }
                } catch (e: Exception) {
                    i_2.c.h(e)
                }
            }
            7 -> WebViewYouTubePlayer.g(target as WebViewYouTubePlayer, arg)
            8 -> `FullScreenPopupContentView$onPageChangeCallback$1`.a(target as FullScreenPopupContentView, arg)
            else -> throw IllegalArgumentException()
        }
    }
}
