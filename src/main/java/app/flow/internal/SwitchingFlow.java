/*
 * Flow that forwards an upstream flow to a downstream collector. Each collect call wraps the given
 * collector in a new CachingFlowCollector that shares this instance's ProductLookup, and variant
 * picks the mode that wrapper is built with.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SwitchingFlow implements Flow {
    public final int variant;
    public final Flow upstream;
    public final ProductLookup productLookup;

    public SwitchingFlow(Flow flow, ProductLookup productLookup, int i) {
        this.variant = i;
        this.upstream = flow;
        this.productLookup = productLookup;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Only variant 0 gives mode 0; every other value, such as 1 or 7, gives mode 1.
        switch(this.variant) {
        case 0: {
            CachingFlowCollector cachingFlowCollector = new CachingFlowCollector(flowCollector, this.productLookup, 0);
            Object object = this.upstream.collect(cachingFlowCollector, continuation);
            // The suspension marker is passed up unchanged so the caller suspends as well; any
            // other completion is reported as Unit.
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
        default: {
            CachingFlowCollector cachingFlowCollector = new CachingFlowCollector(flowCollector, this.productLookup, 1);
            Object object = this.upstream.collect(cachingFlowCollector, continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
        }
    }
}
