/*
 * Builds a suspending block that emits the given PagingData once to the collector it receives.
 */
package app.fragment

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

fun pagingFlowCollector(pagingData: PagingData<Any>): suspend (FlowCollector<PagingData<Any>>) -> Unit =
    { collector -> collector.emit(pagingData) }
