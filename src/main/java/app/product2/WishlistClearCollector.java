/*
 * Suspend collector that, for each non-null wishlist item, empties WishlistViewModel's product id
 * list. It then launches a new WishlistPagingSetup run in the view model scope without waiting for
 * it.
 */
package app.product2;

import androidx.lifecycle.ViewModelKt;
import com.dorravex.model.shared.ProductWishlistItem;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;

/** When a wishlist item arrives, clears the product ids and relaunches the paging setup. */
public final class WishlistClearCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object wishlistItem;
    public final WishlistViewModel viewModel;

    public WishlistClearCollector(WishlistViewModel wishlistViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = wishlistViewModel;
    }

    @Override
    public final Continuation
    create(Object obj, Continuation continuation) {
        WishlistClearCollector wishlistClearCollector = new WishlistClearCollector(this.viewModel, continuation);
        // The received item is stored on the fresh instance so invokeSuspend can test it.
        wishlistClearCollector.wishlistItem = obj;
        return wishlistClearCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WishlistClearCollector) create((ProductWishlistItem) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null item leaves both the ids and the paging untouched.
        if (((ProductWishlistItem) this.wishlistItem) != null) {
            WishlistViewModel wishlistViewModel = this.viewModel;
            ((List) wishlistViewModel.getProductIdsState().getValue()).clear();
            // Each arrival starts a separate coroutine with default start and a fresh
            // WishlistPagingSetup, and that coroutine is cancelled along with the view model
            // scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(wishlistViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, completion) -> new WishlistPagingSetup(wishlistViewModel).setup((Continuation) completion));
        }
        return Unit.INSTANCE;
    }
}
