/*
 * Turns a list of wishlist items into product states and stores them in the page's UI state. The
 * view model's mapper builds each item's product into a ProductState. The resulting list, together
 * with the title and the product state fixed at construction, goes into a ComposeActionHandler,
 * whose result replaces the data part of the state. create copies the title, product state and
 * view model into a new instance holding the list, and invoke runs create and then invokeSuspend.
 */
package app.productpage;

import app.booking.ui.ComposeActionHandler;
import app.productcard.ProductStateMapper;
import com.dorravex.model.shared.PageData;
import com.dorravex.model.shared.ProductWishlistItem;
import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductQuantityState;
import com.dorravex.model.shared.product.ProductState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;

public final class WishlistProductsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The title and product state are fixed per collector and reused by every instance that create
     * makes.
     */
    public final ProductState $productState;
    public final String $title;
    public Object items;
    public final ProductPageViewModel viewModel;

    public WishlistProductsCollector(ProductPageViewModel productPageViewModel, String str, ProductState productState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = productPageViewModel;
        this.$title = str;
        this.$productState = productState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String str = this.$title;
        ProductState productState = this.$productState;
        WishlistProductsCollector wishlistProductsCollector = new WishlistProductsCollector(this.viewModel, str, productState, continuation);
        wishlistProductsCollector.items = value;
        return wishlistProductsCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((WishlistProductsCollector) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resumeValue);
        Iterable<ProductWishlistItem> iterable = (List) this.items;
        // collectionSizeOrDefault gives the list's size as the initial capacity and falls back to
        // 10 only for iterables that are not Collections. An empty list yields an empty result,
        // which is still applied.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ProductWishlistItem productWishlistItem : iterable) {
            // Only wishlist-flagged true is set explicitly; the other arguments are the defaults.
            arrayList.add(this.viewModel.getProductStateMapper$app().buildProductState(productWishlistItem.getProduct(), true, ProductQuantityState.Unknown.INSTANCE, ScreenOrigin.PLP, false, null));
        }
        // The mapped states keep the input order. The handler receives them along with the title,
        // the base product state and the kind value 4.
        ComposeActionHandler composeActionHandler = new ComposeActionHandler(this.$title, arrayList, this.$productState, 4);
        // The handler updates the page data, so it is applied to the state's data; the rest of the state is kept.
        this.viewModel.updateUiState(state -> state.copy(state.isLoading(), state.getStickyCTAState(), state.getAnimatedCtaState(), state.getOutfitPickerState(),
                state.getModules(), state.getPageType(), (PageData) composeActionHandler.invoke(state.getData()), state.getUserPageInputData(), state.getSafeBasketState()));
        return Unit.INSTANCE;
    }
}
