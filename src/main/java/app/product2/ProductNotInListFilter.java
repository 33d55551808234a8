/*
 * Suspend predicate that answers true for a product whose id is absent from productIds. It returns
 * its answer directly and never suspends.
 */
package app.product2;

import com.dorravex.model.shared.product.ProductState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Filter predicate that keeps only products whose id is not in the given id list. */
public final class ProductNotInListFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object product;
    public final List productIds;

    public ProductNotInListFilter(List list, Continuation continuation) {
        super(2, continuation);
        this.productIds = list;
    }

    @Override
    public final Continuation
    create(Object obj, Continuation continuation) {
        // Each call gets a fresh instance that shares the same id list and holds the product being
        // tested.
        ProductNotInListFilter productNotInListFilter = new ProductNotInListFilter(this.productIds, continuation);
        productNotInListFilter.product = obj;
        return productNotInListFilter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ProductState, or the cast throws ClassCastException.
        return ((ProductNotInListFilter) create((ProductState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // XOR with true negates contains, which compares by equals. With ids [a, b], product b
        // gives false and product c gives true.
        return Boolean.valueOf(true ^ this.productIds.contains(((ProductState) this.product).getId()));
    }
}
