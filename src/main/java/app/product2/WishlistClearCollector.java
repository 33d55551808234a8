package app.product2;

import androidx.lifecycle.e0_2;
import com.dorravex.model.shared.ProductWishlistItem;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import launcher.CoroutineLauncher;
import shared.SharedUtils;

/** When a wishlist item arrives, clears the product ids and relaunches the paging setup. */
public final class WishlistClearCollector extends SuspendLambda implements Function2 {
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
        SharedUtils.throwOnFailure(obj);
        // A null item leaves the ids and paging untouched.
        if (((ProductWishlistItem) this.wishlistItem) != null) {
            WishlistViewModel wishlistViewModel = this.viewModel;
            ((List) wishlistViewModel.productIdsState.getValue()).clear();
            // Paging setup is relaunched in the view model's scope so it runs after the ids are
            // cleared.
            CoroutineLauncher.launch(e0_2.j(wishlistViewModel), null, null, new WishlistPagingSetup(wishlistViewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
