/*
 * Bottom-sheet dialog showing weekly operation times, the channel time zone and, when there are
 * any, holiday ranges. The constructor inflates the layout, fills two RecyclerViews through
 * ListAdapters and wires the close button to dismiss. onCreate then caps the sheet's height.
 */
package io.channel.plugin.android.view.bottomsheet.operation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomSheetOperationTimesBinding
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog
import kotlin.math.roundToInt

internal class ChOperationTimesBottomSheet(
    context: Context,
    timeZone: String,
    operationTimes: List<OperationTime>,
    holidayRanges: List<HolidayRange>
) : BaseBottomSheetDialog(context) {
    private val binding = ChDialogBottomSheetOperationTimesBinding.inflate(LayoutInflater.from(context))

    init {
        addContentView(binding.root)

        binding.chButtonOperationTimesBottomSheetClose.setOnClickListener {
            dismiss()
        }

        // submitList hands the list to the adapter, which diffs it before the rows appear.
        binding.chRecyclerBottomSheetOperationTimes.adapter = OperationTimesAdapter()
            .apply { submitList(operationTimes) }
        binding.chTextBottomSheetOperationTimesTimezone.text = "Timezone: $timeZone"
        // An empty holiday list hides the whole section, and its adapter is attached only when
        // there are rows to show.
        with(binding.chLayoutBottomSheetOperationHolidays) {
            if (holidayRanges.isNotEmpty()) {
                visibility = View.VISIBLE
                binding.chRecyclerBottomSheetOperationHolidayRanges.adapter = HolidayRangesAdapter()
                    .apply { submitList(holidayRanges) }
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The 300 dp cap is converted to pixels by Utils and rounded to the nearest int pixel
        // count.
        behavior.maxHeight = Utils.dpToPx(OPERATION_TIMES_BOTTOM_SHEET_MAX_HEIGHT_DP).roundToInt()
    }

    companion object {
        private const val OPERATION_TIMES_BOTTOM_SHEET_MAX_HEIGHT_DP = 300f
    }
}
