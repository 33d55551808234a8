/*
 * Fills one auto-complete row from a Choice, showing the name as the title and the value as a
 * second line only when the two differ.
 */
package io.channel.plugin.android.feature.chat.command.auto_complete

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dordavel.channel.plugin.android.databinding.ChViewAutoCompleteOverlayItemBinding

import io.channel.plugin.android.model.api.Choice

class AutoCompleteOverlayItemViewHolder(
    private val binding: ChViewAutoCompleteOverlayItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(choice: Choice) {
        binding.chTextAutoCompleteOverlayItemTitle.text = choice.name ?: ""

        binding.chTextAutoCompleteOverlayItemDescription.apply {
            // A null name with a non-null value still shows the value under an empty title, and
            // GONE also removes the description's space so the row shrinks to the title.
            if (choice.name != choice.valueAsString) {
                visibility = View.VISIBLE
                text = choice.valueAsString
            } else {
                visibility = View.GONE
            }
        }
    }
}
