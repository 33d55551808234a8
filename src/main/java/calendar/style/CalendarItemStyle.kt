package calendar.style

import android.content.Context

// Library classes merged into one holder (Material's date picker CalendarItemStyle, media3's RTP
// packet reorderer, Facebook's app events SessionInfo, an ExoPlayer track group table): library
// code, kept in CalendarItemStyleLibraryCopies.kt (out of the build). Nothing in the app builds
// this class.
class CalendarItemStyle {
    val insets: Any?

    constructor(
        sessionStartTime: Long?,
        sessionEndTime: Long?
    ) {
        this.insets = sessionStartTime
    }

    constructor(consumer: Any?) {
        this.insets = consumer
    }

    fun saveSessionInfo() {
        throw IllegalArgumentException("SessionInfo")
    }

    companion object {
        @JvmStatic
        fun fromStyleResource(resId: Int, context: Context): CalendarItemStyle {
            throw IllegalArgumentException("CalendarItemStyle")
        }
    }
}
