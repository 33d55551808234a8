package app.main2

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

// ── Suspend helpers ──────────────────────────────────────────────────────────
internal fun pagerPageEffect(
    pagerState: PagerState,
    page: Int,
): suspend CoroutineScope.() -> Unit = { pagerState.scrollToPage(page) }
