/*
 * Shows auto-complete Choice items in a RecyclerView and reports a tapped choice through
 * onAutoCompleteClick. ListAdapter works out list updates using AutoCompleteOverlayDiffUtil. Each
 * holder inflates its own item layout and fills it through AutoCompleteOverlayItemViewHolder.bind.
 */
package io.channel.plugin.android.feature.chat.command.auto_complete

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.dordavel.channel.plugin.android.databinding.ChViewAutoCompleteOverlayItemBinding

import io.channel.plugin.android.model.api.Choice

class AutoCompleteOverlayAdapter(
    private val onAutoCompleteClick: (Choice) -> Unit
) : ListAdapter<Choice, AutoCompleteOverlayItemViewHolder>(
    AutoCompleteOverlayDiffUtil()
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AutoCompleteOverlayItemViewHolder {
        return AutoCompleteOverlayItemViewHolder(
            ChViewAutoCompleteOverlayItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).also { viewHolder ->
            viewHolder.itemView.setOnClickListener {
                // The position is read at click time rather than captured when the holder is
                // created, because holders are reused; getOrNull makes a click at NO_POSITION (-1)
                // or at a stale index do nothing.
                currentList.getOrNull(viewHolder.adapterPosition)?.also {
                    onAutoCompleteClick.invoke(it)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: AutoCompleteOverlayItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
