// Stands in for Channel.io's OperationTimesAdapter: the rows of the operation-times sheet, each a
// day-of-week label and its opening hours.
package io.channel.plugin.android.view.bottomsheet.operation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.databinding.ChHolderItemOperationTimeBinding

internal class OperationTimesAdapter :
    ListAdapter<OperationTime, OperationTimesAdapter.ViewHolder>(Comparator()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ChHolderItemOperationTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.chTextOperationTimeDayOfWeeks.text = item.dayOfWeeks
        holder.binding.chTextOperationTimeRange.text = item.timeRange
    }

    class ViewHolder(val binding: ChHolderItemOperationTimeBinding) : RecyclerView.ViewHolder(binding.root)

    private class Comparator : DiffUtil.ItemCallback<OperationTime>() {
        override fun areItemsTheSame(oldItem: OperationTime, newItem: OperationTime) = oldItem == newItem

        override fun areContentsTheSame(oldItem: OperationTime, newItem: OperationTime) = oldItem == newItem
    }
}
