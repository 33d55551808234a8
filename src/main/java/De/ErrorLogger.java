package De;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * Suspend lambda over a wrapped result; it logs the contained throwable and otherwise does
 * nothing.
 */
public final class ErrorLogger extends mo.i_2 implements Function2 {
    public Object value;

    public ErrorLogger(int arity, ko.c_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object inner = ((go.t_2) obj).a;
        ko.c_2 completion = (ko.c_2) obj2;
        // Rewraps the inner value so create receives the same boxed result type that invokeSuspend
        // unwraps.
        return ((ErrorLogger) create(new go.t_2(inner), completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final ko.c_2 create(Object obj, ko.c_2 completion) {
        ErrorLogger resp = new ErrorLogger(2, completion);
        resp.value = obj;
        return resp;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lo.a_2 coro = lo.a_2.COROUTINE_SUSPENDED;
        B.e_2.B0(obj);
        Object inner = ((go.t_2) this.value).a;
        // The success branch only casts the value; the body is not used further.
        if (!(inner instanceof go.s)) {
            ResponseBody response = (ResponseBody) inner;
        }
        // Yields the throwable for a failed result and null for a success, so only failures are
        // logged.
        Throwable cause = go.t_2.a(inner);
        if (cause != null) {
            Timber.Forest.e(cause);
        }
        return Unit.INSTANCE;
    }
}
