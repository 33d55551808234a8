package app.homepage

import androidx.compose.foundation.pager.PagerState
import com.dorravex.model.theme.base.LinkConfig

/**
 * Moves the pager to the page whose index is given by the link's payload, if the link has a payload.
 *
 * @param link The link containing the payload to determine the target page.
 * @param pagerState The pager state to move.
 */
internal suspend fun runPayloadLink(
    link: LinkConfig,
    pagerState: PagerState,
) {
    // A null payload leaves the pager where it is; a non-numeric payload throws
    // NumberFormatException from toInt.
    link.payload?.let { payload ->
        val pageIndex = payload.toInt()
        // Animates instead of jumping; the call suspends until the scroll finishes or is
        // cancelled.
        pagerState.animateScrollToPage(pageIndex)
    }
}
