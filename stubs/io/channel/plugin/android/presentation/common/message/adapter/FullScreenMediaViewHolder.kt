// Stands in for Channel.io's full-screen popup media page (the SDK is not served): one page of the
// popup's media pager, the previewable's image (a web page's preview image) filling the page; a tap
// hands on to the popup's click listener. The SDK's video player isn't here, so the active page and
// the volume change nothing.
package io.channel.plugin.android.presentation.common.message.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.WebPage

class FullScreenMediaViewHolder(private val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {

    fun bind(messageId: String?, previewable: Previewable, activated: Boolean, volumeOn: Boolean) {
        imageView.load((previewable as? WebPage)?.previewUrl ?: previewable.url)
    }

    companion object {
        fun newInstance(parent: ViewGroup, clickListener: () -> Unit): FullScreenMediaViewHolder {
            val imageView = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
                setOnClickListener { clickListener() }
            }
            return FullScreenMediaViewHolder(imageView)
        }
    }
}
