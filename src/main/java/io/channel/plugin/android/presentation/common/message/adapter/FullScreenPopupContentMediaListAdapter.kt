/*
 * Shows the media previews of one message in a list: each row gets the message id, its item,
 * whether it is the activated row, and one volume flag that all rows share. Callers load items
 * with setPreviewables or setWebPage, then call changePosition and changeVolume as the user moves
 * or toggles sound. clear puts all state back to its defaults and empties the list. Rows are
 * matched across updates by url.
 */
package io.channel.plugin.android.presentation.common.message.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.WebPage

import io.channel.plugin.android.base.adapter.BaseListAdapter

internal class FullScreenPopupContentMediaListAdapter(
    private val clickListener: () -> Unit
) : BaseListAdapter<Previewable, FullScreenMediaViewHolder>(
    FullScreenMediaDiffCallback()
) {

    /**
     * Index of the single row bound as activated; it starts at 0, so the first item is active
     * after a load.
     */
    private var activatedPosition: Int = 0
    private var volumeOn: Boolean = false
    private var messageId: String? = null

    override fun onBindViewHolder(holder: FullScreenMediaViewHolder, position: Int) {
        holder.bind(messageId, getItem(position), activatedPosition == position, volumeOn)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FullScreenMediaViewHolder {
        return FullScreenMediaViewHolder.newInstance(parent, clickListener)
    }

    /**
     * Both the old and the new index are notified, so the old row rebinds as inactive and the new
     * one as active. If the position does not change, the same row is simply notified twice.
     */
    fun changePosition(position: Int) {
        val previous = activatedPosition
        activatedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(activatedPosition)
    }

    /**
     * Every row receives the same flag, so all rows are rebound.
     */
    fun changeVolume(volumeOn: Boolean) {
        this.volumeOn = volumeOn
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Resets to the same values the fields start with. submitList(null) empties the list.
     */
    fun clear() {
        this.messageId = null
        this.volumeOn = false
        this.activatedPosition = 0
        this.submitList(null)
    }

    fun setPreviewables(messageId: String?, previewables: List<Previewable>) {
        this.messageId = messageId
        this.submitList(previewables)
    }

    fun setWebPage(messageId: String, webPage: WebPage) {
        this.setPreviewables(messageId, listOf(webPage))
    }

    /**
     * A url identifies an item. Contents count as equal when url, width and height all match, so a
     * change in any other field does not trigger a rebind.
     */
    class FullScreenMediaDiffCallback : DiffUtil.ItemCallback<Previewable>() {
        override fun areItemsTheSame(oldItem: Previewable, newItem: Previewable): Boolean {
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: Previewable, newItem: Previewable): Boolean {
            return oldItem.url == newItem.url &&
                    oldItem.width == newItem.width &&
                    oldItem.height == newItem.height
        }
    }
}
