// Stands in for ViewPager2's internal accessibility provider (internal to viewpager2): the pager
// whose pages it moves.
package pager

import androidx.viewpager2.widget.ViewPager2

class PagerAccessibilityHelper(val pager: ViewPager2)
