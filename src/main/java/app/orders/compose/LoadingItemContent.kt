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
import androidx.compose.runtime.Composer
import app.compose.invokeComposable

internal class LoadingItemContent(
    private val itemSource: LazyPagingItems<*>?,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    // Compose's plugin gives a class that implements a composable function type no
    // invoke(Object, Object, Object) bridge, which a ComposableLambda holding it calls; this is it.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invokeComposable(content, p1, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    private val content: @Composable (Any) -> Unit = { invoke(it) }


    @Composable
    operator fun invoke(scope: Any) {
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
