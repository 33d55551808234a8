// Stands in for the Usercentrics UI's image view (not served by any registry): it downloads an
// image (d: null when the download fails) and shows a bitmap payload (e); SVG payloads (f) need
// the SDK's SVG renderer, which isn't in the project, so the view stays empty for them.
package com.usercentrics.sdk.ui.components

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** A downloaded image: the response headers (names lower-case) and the bytes. */
class ImageResponse(val headers: Map<String, List<String>>, val payload: ByteArray)

class UCImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    suspend fun d(url: String): ImageResponse? = withContext(Dispatchers.IO) {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode !in 200..299) return@withContext null
                val headers = connection.headerFields.filterKeys { it != null }.mapKeys { it.key.lowercase() }
                ImageResponse(headers, connection.inputStream.use { it.readBytes() })
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            null
        }
    }

    fun e(url: String, payload: ByteArray) {
        BitmapFactory.decodeByteArray(payload, 0, payload.size)?.let { setImageBitmap(it) }
    }

    fun f(url: String, payload: ByteArray) {
        setImageDrawable(null)
    }
}
