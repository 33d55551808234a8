// Stands in for Channel.io's URL helpers (the SDK is not served): the one its popup calls, which
// reads the video id out of a YouTube link.
package io.channel.plugin.android.util

import android.net.Uri

object UrlUtils {
    private val idPattern = Regex("[A-Za-z0-9_-]{11}")

    /**
     * The video id of a YouTube link (youtube.com/watch?v=ID, youtu.be/ID, youtube.com/embed/ID,
     * youtube.com/shorts/ID, youtube.com/live/ID), or null for any other link.
     */
    fun getYouTubeVideoId(url: String?): String? {
        val uri = url?.let(Uri::parse) ?: return null
        val host = uri.host?.lowercase()?.removePrefix("www.")?.removePrefix("m.") ?: return null
        val id = when {
            host == "youtu.be" -> uri.pathSegments.firstOrNull()
            host == "youtube.com" || host == "youtube-nocookie.com" -> {
                val segments = uri.pathSegments
                when (segments.firstOrNull()) {
                    "watch" -> uri.getQueryParameter("v")
                    "embed", "shorts", "live", "v" -> segments.getOrNull(1)
                    else -> null
                }
            }
            else -> null
        }
        return id?.takeIf { idPattern.matches(it) }
    }
}
