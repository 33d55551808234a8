/*
 * Saved state for the suspend function resolveDeepLink. When resumed, it records the result and
 * sets the sign bit of state to mark a resumption. It then calls resolveDeepLink again with itself
 * as the continuation.
 */
package app.startup2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchConfigContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final StartupViewModel viewModel;

    public FetchConfigContinuation(StartupViewModel startupViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = startupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.resolveDeepLink(null, null, null, this);
    }
}
