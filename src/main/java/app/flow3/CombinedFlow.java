/*
 * Provides a Flow with two behaviours, picked by the constructor that built it. Kind 0 collects
 * upstream into a PageFragmentBase wrapper built from the caller's collector, a RestockRepository
 * and a string. Kind 1 merges two flows with a combine transform and sends the results to the
 * caller's collector. For kind 0, second and transform hold the repository and the string; for
 * kind 1, they hold the second flow and the suspend lambda.
 */
package app.flow3;

import animation.lambdas.PageFragmentBase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.FlowKt;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CombinedFlow implements Flow {
    public final int kind;
    public final Flow first;
    public final Object second;
    public final Serializable transform;

    public CombinedFlow(Flow upstream, RestockRepository restockRepository, String str) {
        this.kind = 0;
        this.first = upstream;
        this.second = restockRepository;
        this.transform = str;
    }

    public CombinedFlow(Flow flow, Flow flow2, Function3 function3) {
        this.kind = 1;
        this.first = flow;
        this.second = flow2;
        // The Function3 must be a SuspendLambda, or this cast throws ClassCastException at
        // construction.
        this.transform = (SuspendLambda) function3;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objM;
        Unit unit;
        Serializable serializable = this.transform;
        Object obj = this.second;
        Flow flow = this.first;
        switch (this.kind) {
            case 0:
                PageFragmentBase pageFragmentBase = new PageFragmentBase(flowCollector, (RestockRepository) obj, (String) serializable, 2);
                objM = flow.collect(pageFragmentBase, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                unit = Unit.INSTANCE;
                // COROUTINE_SUSPENDED is returned unchanged so the caller suspends too, and any
                // other completion value is replaced by Unit.
                if (objM != coroutineSingletons) {
                    objM = unit;
                }
                return objM;
            default:
                Flow[] flowArr = {flow, (Flow) obj};
                // combine passes values from first and then from second as the transform's first
                // two arguments, in that order.
                objM = FlowKt.combine(flowArr[0], flowArr[1], (Function3) ((SuspendLambda) serializable)).collect(flowCollector, continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                unit = Unit.INSTANCE;
                if (objM != coroutineSingletons2) {
                    objM = unit;
                }
                return objM;
        }
    }
}
