/*
 * Turns a list and a HashMap delivered by a three-argument suspend call into a state update on one
 * of two view models. invoke copies the owner, key and label into a new instance, stores the list
 * and map on it and runs its body at once. Kind 0 wraps the data in a kind 0 MultiActionHandler
 * and passes it to PageViewModel.runAction. Any other kind wraps it in a kind 1 handler and passes
 * it to ProductPageViewModel.updateUiState. A null list ends the body with null and sends nothing.
 */
package app.data.loaders;

import kotlin.ResultKt;
import androidx.lifecycle.ViewModel;

import app.productpage.ProductPageViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ProductsLoadAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final String key;
    /**
     * items and params are written by invoke on the new instance just before invokeSuspend reads
     * them.
     */
    public List items;
    public HashMap params;
    public final String label;
    /**
     * Must be a PageViewModel for kind 0 and a ProductPageViewModel for any other kind, or the
     * casts in invoke throw ClassCastException.
     */
    public final ViewModel owner;

    public ProductsLoadAction(
            ViewModel owner,
            String key,
            String label,
            Continuation continuation,
            int kind) {
        // Arity is fixed at 3 to match the three arguments of invoke.
        super(3, continuation);
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.label = label;
    }

    @Override
    public final Object invoke(Object itemsArg, Object paramsArg, Object continuationArg) {
        int kind = this.kind;
        List list = (List) itemsArg;
        HashMap hashMap = (HashMap) paramsArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (kind) {
            case 0:
                ProductsLoadAction pageAction =
                        new ProductsLoadAction(
                                (PageViewModel) this.owner, this.key, this.label, continuation, 0);
                pageAction.items = list;
                pageAction.params = hashMap;
                return pageAction.invokeSuspend(Unit.INSTANCE);
            default:
                // Any kind other than 0 comes here, and the copy is created with kind 1.
                ProductsLoadAction productPageAction =
                        new ProductsLoadAction(
                                (ProductPageViewModel) this.owner,
                                this.key,
                                this.label,
                                continuation,
                                1);
                productPageAction.items = list;
                productPageAction.params = hashMap;
                return productPageAction.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        ViewModel owner = this.owner;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // invoke passes Unit, so this throws only when the body is resumed with a failed
                // result.
                ResultKt.throwOnFailure(result);
                List list = this.items;
                HashMap hashMap = this.params;
                // A null list returns null instead of Unit and the view model receives no action;
                // a null map is not checked and is passed on as it is.
                if (list == null) {
                    return null;
                }
                ((PageViewModel) owner)
                        .runAction(
                                new MultiActionHandler(
                                        this.key,
                                        this.label,
                                        list,
                                        (PageViewModel) owner,
                                        hashMap,
                                        0));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 =
                        CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                List list2 = this.items;
                HashMap hashMap2 = this.params;
                if (list2 == null) {
                    return null;
                }
                // The raw cast: the update takes a (PdpState) -> PdpState, which MultiActionHandler's
                // kind 1 is, though it is declared over Object.
                ((ProductPageViewModel) owner)
                        .updateUiState(
                                (kotlin.jvm.functions.Function1) new MultiActionHandler(
                                        this.key,
                                        this.label,
                                        list2,
                                        (ProductPageViewModel) owner,
                                        hashMap2,
                                        1));
                return unit;
        }
    }
}
