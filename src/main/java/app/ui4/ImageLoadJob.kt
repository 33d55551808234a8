/*
 * Downloads an image for a UCImageView and hands the payload to one of two view methods chosen by
 * the response's content type.
 */
package app.ui4

import kotlinx.coroutines.yield
import com.usercentrics.sdk.ui.components.UCImageView

class ImageLoadJob(
    private val imageView: UCImageView,
    private val url: String,
) {
    suspend fun run() {
        val response = imageView.d(url) ?: return

        // Suspend once before handing the payload to the view
        yield()

        val contentType = response.headers["content-type"]?.firstOrNull()
        // Exact match on the first header value, so a value carrying parameters goes to e.
        if (contentType == "image/svg+xml") {
            imageView.f(url, response.payload)
        } else {
            imageView.e(url, response.payload)
        }
    }
}
