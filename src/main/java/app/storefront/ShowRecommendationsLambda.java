/*
 * Turns a load result holding a list into a recommendations emission. On success with a non-null
 * list, the list is wrapped in a ProductListModel inside a FlowCollector2 and passed to the block
 * together with the stored key. Failures and null results return Unit, and any other result type
 * throws IllegalResultException. create stores the incoming LoadResult in value for the new
 * instance, and invoke runs that instance's body with Unit.
 */
package app.storefront;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import app.result.AuthEventSuccess;
import app.result.Failure;
import app.result.LoadResult;

import app.flow.FlowCollector2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ShowRecommendationsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function3 block;
    public final String key;
    public Object value;

    public ShowRecommendationsLambda(Function3 function3, String str, Continuation continuation) {
        super(2, continuation);
        this.block = function3;
        this.key = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowRecommendationsLambda simplePullRecommendationsLambda = new ShowRecommendationsLambda(this.block, this.key, continuation);
        simplePullRecommendationsLambda.value = obj;
        return simplePullRecommendationsLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowRecommendationsLambda) create((LoadResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LoadResult loadResult = (LoadResult) this.value;
        boolean succeeded = loadResult instanceof AuthEventSuccess;
        if (succeeded) {
            AuthEventSuccess success = (AuthEventSuccess) loadResult;
            if (success != null) {
                List list = (List)success.getData();
                // A success carrying a null list emits nothing and still returns Unit.
                if (list != null) {
                    ProductListModel productListModel = new ProductListModel(list, null);
                    FlowCollector2 flowCollector2 = new FlowCollector2(productListModel);
                    // The block receives null as its third argument, and its return value is
                    // discarded.
                    this.block.invoke(this.key, flowCollector2, null);
                }
            }
        } else {
            if (loadResult instanceof Failure) {
                return Unit.INSTANCE;
            }
            // null fails both instanceof checks and reaches this test, so a null result returns
            // Unit instead of throwing.
            if (loadResult != null) {
                throw new app.errors.IllegalResultException(0);
            }
        }
        return Unit.INSTANCE;
    }
}
