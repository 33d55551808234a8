/*
 * Flow collector body that receives each LoadResult as its argument. For an AuthEventSuccess it
 * stores the result's data as the view model's loyalty points value; any other result is ignored.
 */
package checkout;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.result.AuthEventSuccess;
import app.result.LoadResult;
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse;

public final class EventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final CheckoutViewModel this$0;

    public EventCollector(CheckoutViewModel checkoutViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = checkoutViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EventCollector eventCollector = new EventCollector(this.this$0, continuation);
        // The collected value is kept in L$0 so invokeSuspend can read it; each emission gets its
        // own instance.
        eventCollector.L$0 = obj;
        return eventCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventCollector) create((LoadResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LoadResult loadResult = (LoadResult) this.L$0;
        if (loadResult instanceof AuthEventSuccess) {
            // The data is cast to LoyaltySummaryResponse, so a success carrying any other type
            // throws ClassCastException.
            this.this$0.getLoyaltyPoints().setValue((LoyaltySummaryResponse) ((AuthEventSuccess) loadResult).getData());
        }
        return Unit.INSTANCE;
    }
}
