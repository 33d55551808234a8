/*
 * Resumes BasketInfoBarLayout.runSecondStep as a coroutine continuation: invokeSuspend saves the
 * incoming result, updates label, and calls runSecondStep again with this object as its only
 * argument.
 */
package suspend;

import app.ui.callbacks.BasketInfoBarLayout;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
    public final BasketInfoBarLayout owner;
    public Object result;
    public int label;
    public BasketInfoBarLayout callee;

    public SecondStepContinuation(BasketInfoBarLayout owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.runSecondStep(this);
        // COROUTINE_SUSPENDED is returned untouched; any other value is wrapped in a
        // kotlin.Result.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result(result);
    }
}
