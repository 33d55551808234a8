/*
 * Provides a Flow that hands upstream values to a RestockCollector. That collector is built from
 * prefix, suffix, inclusive and a RestockRepository, and it wraps the caller's collector.
 */
package app.flow3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;


import kotlin.Unit;

public final class TransformFlow implements Flow {
    public final Flow upstream;
    public final String prefix;
    public final String suffix;
    public final boolean inclusive;
    public final RestockRepository downstream;

    public TransformFlow(Flow upstream, String prefix, String suffix, boolean inclusive, RestockRepository downstream) {
        this.upstream = upstream;
        this.prefix = prefix;
        this.suffix = suffix;
        this.inclusive = inclusive;
        this.downstream = downstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Each collect call builds a new RestockCollector, so two collections never share a
        // wrapper. The result is COROUTINE_SUSPENDED when upstream suspended, otherwise Unit.
        RestockCollector restockCollector = new RestockCollector(collector, this.prefix, this.suffix, this.inclusive, this.downstream);
        Object objCollect = this.upstream.collect(restockCollector, continuation);
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
