// Stand-in for the MoEngage push module's notification builder state (not served), which the
// minified build filed under this name: the campaign being shown, its texts, and the image
// ("rich") content that replaces the text style once the image has loaded.
package app.events2

import android.content.Context
import androidx.core.app.NotificationCompat
import core.BitmapDownloader
import push.notification.ImageCacheMode
import pushbase.model.CampaignPayload
import sdk.model.SdkInstance

internal class ViewPagerHolder(
    val context: Context,
    val sdkInstance: SdkInstance,
    val payload: CampaignPayload,
) {
    /** The collapsed title ([summaryText]), the message ([expandedText]) and the sub text. */
    val textContent = TextContent(payload.text.title, payload.text.message, payload.text.summary)

    /** Shows the campaign's image as a big picture, when it loads. */
    fun applyRichContent(builder: NotificationCompat.Builder) {
        val imageUrl = payload.imageUrl ?: return
        val bitmap = BitmapDownloader(sdkInstance).loadBitmap(imageUrl, ImageCacheMode.MEMORY) ?: return
        builder.setStyle(
            NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap)
                .setBigContentTitle(textContent.summaryText)
                .setSummaryText(textContent.expandedText)
        )
    }

    class TextContent(val summaryText: String, val expandedText: String, val subText: String)
}
