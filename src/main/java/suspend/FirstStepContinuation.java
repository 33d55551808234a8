/*
 * Resumes BasketInfoBarLayout.runFirstStep as a coroutine continuation: invokeSuspend saves the
 * incoming result, updates label, and calls runFirstStep again with null as its first argument and
 * this object as its continuation.
 */
package suspend;

import app.ui.callbacks.BasketInfoBarLayout;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    public final BasketInfoBarLayout owner;
    public Object result;
    public int label;
    public BasketInfoBarLayout callee;

    public FirstStepContinuation(BasketInfoBarLayout owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.runFirstStep(null, this);
        // COROUTINE_SUSPENDED is returned untouched; any other value is wrapped in a
        // kotlin.Result.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result(result);
    }
}
