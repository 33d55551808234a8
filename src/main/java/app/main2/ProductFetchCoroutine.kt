package app.main2

import V.K_2
import V.e_2
import kotlinx.coroutines.CoroutineScope

// ── Suspend helpers ──────────────────────────────────────────────────────────
internal fun pagerPageEffect(
    pagerState: e_2,
    page: Int,
): suspend CoroutineScope.() -> Unit = { K_2.g(pagerState, page) }
