/*
 * Arranges contact buttons in centered rows within the available width. Setting appMessengers
 * rebuilds one IntegrationAppButton per contact. onMeasure works out how many buttons fit per row,
 * spreads the children evenly over the rows needed, and stores each child's rectangle in
 * positions. onLayout then places the children from that list, so it relies on a measure pass
 * having run for the current children.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.util.ResUtils

class LoungeIntegrationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Each button keeps the listener held at this moment, so itemClickListener must be set first;
     * a null list leaves no children.
     */
    var appMessengers: List<Contact>? = null
        set(value) {
            field = value
            removeAllViews()
            value?.map { item ->
                IntegrationAppButton(context = context).apply {
                    this.item = item
                    listener = itemClickListener
                }
            }?.forEach { view ->
                addView(view)
            }
        }

    var itemClickListener: OnIntegrationClickListener? = null


    private val buttonWidthSize: Int =
        ResUtils.getDimen(context, R.dimen.ch_app_messenger_button_width_size)

    private val horizontalSpace: Int =
        ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_horizontal_space)

    private val verticalSpace: Int =
        ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_vertical_space)

    private var positions: List<Rect> = listOf()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount > 0) {
            IntRange(0, childCount -1).forEach { i ->
                getChildAt(i).layout(
                    positions[i].left,
                    positions[i].top,
                    positions[i].right,
                    positions[i].bottom
                )
            }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val horizontalPadding = paddingLeft + paddingRight

        val viewWidthSizeWithoutPadding = MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding

        // 한 행에 들어갈 수 있는 뷰 개수
        val viewsPerColumn = maxOf(1, (viewWidthSizeWithoutPadding + horizontalSpace) / (buttonWidthSize + horizontalSpace))
        // This is the ceiling of childCount over per-row capacity. For example, width 360, button
        // 64 and space 16 give 376 / 80 = 4 per row, so 7 children need 2 rows.
        val rows = (childCount / viewsPerColumn) + (if (childCount % viewsPerColumn > 0) 1 else 0)

        // 주어진 너비에 따라 뷰의 너비를 지정
        // 각 버튼의 높이를 0제한 없이 지정
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(buttonWidthSize, MeasureSpec.EXACTLY)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        // 각 버튼의 높이를 측정
        // 측정된 높이를 리스트로 저장
        val childHeights = mutableListOf<Int>()
        for (index in 0 until childCount) {
            getChildAt(index).measure(widthMeasureSpec, heightMeasureSpec)
            childHeights.add(getChildAt(index).measuredHeight)
        }

        val maxRowHeight = mutableListOf<Int>()

        // Spreads children evenly instead of filling each row: the first childCount % rows rows
        // get one extra. So 5 children with room for 4 per row give [3, 2] rather than [4, 1].
        val rowCounts = (1..rows).map { row ->
            (childCount / rows) + (if (childCount % rows >= row) 1 else 0)
        }

        // 각 버튼의 (행, 열) 위치
        val cellPositions = rowCounts.mapIndexed { rowIndex, count ->
            (0 until count).map { Pair(rowIndex, it) }
        }.flatten()

        // Cells are listed row by row and add up to childCount, so this index matches the child
        // index used for heights and in onLayout.
        val activeHeights = cellPositions.mapIndexed { index, pair ->
            Pair(pair.first, childHeights[index])
        }

        val rowToHeights = activeHeights.fold(mutableMapOf<Int, MutableList<Pair<Int, Int>>>()) { acc, pair ->
            acc[pair.first] = (acc[pair.first] ?: mutableListOf()).apply { add(pair) }
            acc
        }.toMutableMap()

        // Sorting by row keeps maxRowHeight indexed by row, where each entry is the tallest button
        // in that row.
        rowToHeights.toList().sortedBy { it.first }.forEach { (row, pairs) ->
            maxRowHeight.add(pairs.maxOf { it.second })
        }

        val activePosition = cellPositions.mapIndexed { index, pair ->
            val row = pair.first
            val column = pair.second
            // Splits a row's leftover width to center it. For example, 360 wide with 3 buttons of
            // 64 and spaces of 16 leaves 136, so the row starts 68 past paddingLeft.
            val horizontalCenterOffset = (viewWidthSizeWithoutPadding - rowCounts[row] * buttonWidthSize - (rowCounts[row]-1) * horizontalSpace) / 2
            // Adds paddingTop, every earlier row's height, and one vertical space per earlier row.
            val top = maxRowHeight.take(row).sum() + paddingTop + verticalSpace * row
            Rect(
                paddingLeft + (buttonWidthSize + horizontalSpace) * column + horizontalCenterOffset,
                top,
                paddingLeft + (buttonWidthSize + horizontalSpace) * column + horizontalCenterOffset + buttonWidthSize,
                top + childHeights[index]
            )
        }

        positions = activePosition

        // Width takes the full spec size whatever its mode; height stacks the row heights, the
        // paddings, and one space between each pair of rows.
        setMeasuredDimension(
            viewWidthSizeWithoutPadding + horizontalPadding,
            maxRowHeight.sum() + paddingTop + paddingBottom + (rows - 1) * verticalSpace
        )
    }


}
