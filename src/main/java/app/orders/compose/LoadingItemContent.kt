package app.orders.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import loadstate.LoadingState2
import app.flow.collect2.OrderListState
import loading.LoadingIndicator
import locals.LocalThemeConfig

internal class LoadingItemContent(
    private val itemSource: OrderListState?,
    private val kind: Int,
) : @Composable (Any) -> Unit {

    @Composable
    override fun invoke(scope: Any) {
        // kinds 0 and 1 allow a missing source; the other kinds expect one
        val loadState = if (kind == 0 || kind == 1) {
            itemSource?.uiState()?.loadState
        } else {
            itemSource!!.uiState()!!.loadState
        }
        // The indicator shows only for LoadingState2; every other state leaves this row empty.
        if (loadState is LoadingState2) {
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
