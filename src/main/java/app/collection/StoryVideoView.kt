/*
 * A VideoView that plays a URL without controls or touch focus and sizes itself to the full screen
 * height at a 9:16 width.
 */
package app.collection

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.widget.VideoView

class StoryVideoView(context: Context) : VideoView(context, null, 0, 0) {

    fun loadVideo(videoUrl: String?, onPrepared: (MediaPlayer) -> Unit) {
        isClickable = false
        isFocusable = false
        isFocusableInTouchMode = false
        setMediaController(null)
        // Playback starts only after the caller's prepared callback has run.
        setOnPreparedListener { player ->
            onPrepared(player)
            start()
        }
        // With a null URL the listener is still set but nothing is loaded, so playback never
        // starts.
        videoUrl?.let { setVideoURI(Uri.parse(it)) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Get the screen height
        val metrics = context.resources.displayMetrics
        val screenHeight = metrics.heightPixels
        // Integer arithmetic: a height of 1920 px gives 1920 * 9 / 16 = 1080 px wide, and any
        // remainder is dropped.
        val width = screenHeight * 9 / 16 // 9:16 portrait aspect ratio
        setMeasuredDimension(width, screenHeight)
    }
}
