// Stands in for Channel.io's diff callback of the auto-complete list: a choice is the same item
// when its value is the same.
package io.channel.plugin.android.feature.chat.command.auto_complete

import androidx.recyclerview.widget.DiffUtil
import io.channel.plugin.android.model.api.Choice

class AutoCompleteOverlayDiffUtil : DiffUtil.ItemCallback<Choice>() {
    override fun areItemsTheSame(oldItem: Choice, newItem: Choice): Boolean = oldItem.valueAsString == newItem.valueAsString

    override fun areContentsTheSame(oldItem: Choice, newItem: Choice): Boolean = oldItem == newItem
}
