/*
 * Animates the pager one page forward; does nothing on the last entry of pages.
 */
package app.product.ui2

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToNextPage(pager: PagerState, pages: List<String>) {
    if (pager.currentPage == pages.lastIndex) return
    pager.animateScrollToPage(pager.currentPage + 1)
}
