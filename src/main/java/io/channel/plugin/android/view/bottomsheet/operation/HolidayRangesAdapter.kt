/*
 * RecyclerView ListAdapter that shows each HolidayRange as one line of text. Rows are inflated
 * from the holiday item binding. The comparator treats two ranges as the same item only when both
 * dates match, so a changed date diffs as a removal plus an insertion.
 */
package io.channel.plugin.android.view.bottomsheet.operation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.databinding.ChHolderItemHolidayBinding

internal class HolidayRangesAdapter :
    ListAdapter<HolidayRange, HolidayRangesAdapter.ViewHolder>(HolidayRangeComparator()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ChHolderItemHolidayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val holiday = getItem(position)
        holder.bind(holiday)
    }

    class ViewHolder(private val binding: ChHolderItemHolidayBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(holidayRange: HolidayRange) {
            // A single-day range shows only its date. Longer ranges join the start and end with a
            // tilde.
            binding.chTextHoliday.text = when {
                holidayRange.hasSingleDate -> holidayRange.startDate
                else -> "${holidayRange.startDate} ~ ${holidayRange.endDate}"
            }
        }
    }

    class HolidayRangeComparator : DiffUtil.ItemCallback<HolidayRange>() {
        /**
         * HolidayRange has no separate key, so item identity falls back to full data-class
         * equality.
         */
        override fun areItemsTheSame(oldItem: HolidayRange, newItem: HolidayRange): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: HolidayRange, newItem: HolidayRange): Boolean {
            return oldItem == newItem
        }
    }
}
