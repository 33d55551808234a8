package app.orders.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import loading.LoadingIndicator
import locals.LocalThemeConfig

internal class LoadingItemContent(
    private val itemSource: LazyPagingItems<*>?,
    private val kind: Int,
) : @Composable (Any) -> Unit {

    @Composable
    override fun invoke(scope: Any) {
        // kinds 0 and 1 allow a missing source; the other kinds expect one
        val loadState = if (kind == 0 || kind == 1) {
            itemSource?.loadState?.append
        } else {
            itemSource!!.loadState.append
        }
        // The indicator shows only while the next page loads; every other state leaves this row empty.
        if (loadState is LoadState.Loading) {
            // Fills the row so the indicator sits centred.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                val color = LocalThemeConfig.current.loadingIndicatorColor.color
                LoadingIndicator(color = color)
            }
        }
    }
}
