package app.bundle.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that runs the stored focus requester once per launch.
 */
public final class CallbackContinuation extends mo.i_2 implements Function2 {
    public final F0.u_2 callback;

    public CallbackContinuation(F0.u_2 focusRequester, ko.c_2 continuation) {
        super(2, continuation);
        this.callback = focusRequester;
    }

    @Override
    public final ko.c_2 create(Object value, ko.c_2 continuation) {
        // Each start gets a new instance carrying the same requester.
        return new CallbackContinuation(this.callback, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((CallbackContinuation) create((Op.C_2) p1, (ko.c_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        lo.a_2 coroutineSingletons = lo.a_2.COROUTINE_SUSPENDED;
        B.e_2.B0(resumeValue);
        F0.u_2 focusRequester = this.callback;
        // A null requester makes the body do nothing and finish.
        if (focusRequester != null) {
            F0.u_2.b(focusRequester);
        }
        return Unit.INSTANCE;
    }
}
