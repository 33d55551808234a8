/*
 * Animates the pager one page back; does nothing on the first page.
 */
package app.product.ui2

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToPreviousPage(pager: PagerState) {
    if (pager.currentPage == 0) return
    pager.animateScrollToPage(pager.currentPage - 1)
}
