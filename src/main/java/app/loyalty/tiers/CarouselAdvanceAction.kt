package app.loyalty.tiers

import androidx.compose.foundation.pager.PagerState

/**
 * One auto-scroll step: scrolls to the next page, wrapping to the first page after the last.
 */
internal class CarouselAdvanceAction(
    private val pagerState: PagerState,
) {
    suspend fun advance() {
        // The last page wraps to 0. With pageCount 0, currentPage 0 is at least -1, so the target
        // is also 0.
        val next = if (pagerState.currentPage >= pagerState.pageCount - 1) 0 else pagerState.currentPage + 1
        pagerState.animateScrollToPage(next)
    }
}
