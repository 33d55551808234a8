/*
 * Flow that, on each collection, wraps the downstream collector in a new FlowCollectorAdapter
 * carrying the repository and buffer size, then collects the shared upstream through that adapter.
 */
package app.flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectFlowAdapter implements Flow {
    public final int bufferSize;
    public final BlogsRepository owner;
    public final SharedFlow upstream;

    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A new adapter for each collect keeps collectors from sharing adapter state.
        FlowCollectorAdapter flowCollectorAdapter = new FlowCollectorAdapter(flowCollector, this.owner, this.bufferSize);
        Object collect = this.upstream.collect(flowCollectorAdapter, continuation);
        // Passes COROUTINE_SUSPENDED back so the caller suspends; any other outcome is reported as
        // Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    public CollectFlowAdapter(SharedFlow upstream, BlogsRepository owner, int bufferSize) {
        this.upstream = upstream;
        this.owner = owner;
        this.bufferSize = bufferSize;
    }
}
