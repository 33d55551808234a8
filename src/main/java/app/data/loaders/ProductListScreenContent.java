/*
 * Draws a screen body inside BrandsScaffold when Compose calls it with a Composer and changed
 * flags, in one of two forms fixed by the constructor used. Kind 0 collects a PageViewModel's page
 * content as state and gives it, with the stored callbacks, to PageContent as the scaffold body.
 * Kind 1 reads the product list theme from the theme config composition local and collects a
 * ProductListViewModel's paging data and view state. It then builds a BookingFormContent top bar
 * and a ProductListContent body on a background color taken from the theme. Several fields are
 * typed as Object or kotlin.Function because the two constructors store different types in them,
 * and each branch casts them back.
 */
package app.data.loaders;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;

import app.basket2.AddToBasketResultHandler;
import app.booking.ui.BookingFormContent;
import app.productcard.ProductListFragmentOptions;
import app.productlist.ProductListContent;
import app.productlist.ProductListViewModel;
import app.productlist.ViewState;

import com.dorravex.model.config.ThemeConfig;
import com.dorravex.model.theme.plp.ProductListTheme;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;
import app.basket.BrandsComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import config.ButtonLinker;
import locals.ConfigLocals;
import app.support2.ColorUtils2;

public final class ProductListScreenContent implements Function2 {
    public final int kind;
    /**
     * A Function1 under kind 0 and a Function2 under kind 1.
     */
    public final kotlin.Function onAction;
    /**
     * A Function4 under kind 0 and an AddToBasketResultHandler under kind 1.
     */
    public final Object onBack;
    /**
     * A Function1 under kind 0 and a Function0 under kind 1.
     */
    public final kotlin.Function onClose;
    public final Function0 onDismiss;
    /**
     * A Function1 under kind 0 and the ProductListFragmentOptions under kind 1.
     */
    public final Object onExpand;
    public final Function1 onScroll;
    /**
     * A Function1 under kind 0 and the ButtonLinker under kind 1.
     */
    public final Object options;
    /**
     * A Function4 under kind 0 and a Function2 under kind 1.
     */
    public final kotlin.Function scope;
    /**
     * The PageViewModel under kind 0 and the ProductListViewModel under kind 1; each branch casts
     * it to the type its kind implies.
     */
    public final ViewModel viewModel;
    public final Function1 onItemClick;
    public final Function1 onAddToCart;
    public final Function1 onRemove;
    public final Function1 onRetry;
    public final Function1 onSelect;
    public final Function1 onRefresh;

    /**
     * Fixes kind 0; every argument lands in the field of the same name, which is how the kind 0
     * branch reads them back.
     */
    public ProductListScreenContent(PageViewModel pageViewModel, Function1 onItemClick, Function1 onAddToCart, Function1 onRemove, Function4 scope, Function1 onRetry, Function4 onBack, Function1 onSelect, Function0 onDismiss, Function1 onRefresh, Function1 onScroll, Function1 options, Function1 onExpand, Function1 onAction, Function1 onClose) {
        this.kind = 0;
        this.viewModel = pageViewModel;
        this.onItemClick = onItemClick;
        this.onAddToCart = onAddToCart;
        this.onRemove = onRemove;
        this.scope = scope;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onRefresh = onRefresh;
        this.onScroll = onScroll;
        this.options = options;
        this.onExpand = onExpand;
        this.onAction = onAction;
        this.onClose = onClose;
    }

    /**
     * Fixes kind 1; the ButtonLinker, the fragment options and the basket handler are parked in
     * options, onExpand and onBack, and the kind 1 branch reads them from those fields.
     */
    public ProductListScreenContent(ProductListViewModel productListViewModel, ButtonLinker buttonLinker, ProductListFragmentOptions productListFragmentOptions, Function0 onDismiss, Function2 onAction, Function0 onClose, Function1 onItemClick, Function2 scope, Function1 onAddToCart, Function1 onRemove, Function1 onRetry, Function1 onSelect, Function1 onRefresh, AddToBasketResultHandler addToBasketResultHandler, Function1 onScroll) {
        this.kind = 1;
        this.viewModel = productListViewModel;
        this.options = buttonLinker;
        this.onExpand = productListFragmentOptions;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.onClose = onClose;
        this.onItemClick = onItemClick;
        this.scope = scope;
        this.onAddToCart = onAddToCart;
        this.onRemove = onRemove;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.onBack = addToBasketResultHandler;
        this.onScroll = onScroll;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    Composer composerImpl;
                    // nothing changed and the composer may skip this group
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Reads onAction and onClose back as Function1 and scope and onBack as
                        // Function4, matching what the kind 0 constructor stored; any other cast would
                        // throw ClassCastException.
                        PageViewModel pageViewModel = (PageViewModel) this.viewModel;
                        // Collects the view model's page content as Compose state, so a new emission
                        // recomposes the page content below.
                        State state = SnapshotStateKt.collectAsState(pageViewModel.getPageContent(), null, composer, 0, 1);
                        long containerColor = ColorKt.Color(0);
                        Function1 onAction = (Function1) this.onAction;
                        Function1 onClose = (Function1) this.onClose;
                        Function1 onItemClick = this.onItemClick;
                        Function1 onAddToCart = this.onAddToCart;
                        Function1 onRemove = this.onRemove;
                        Function4 scope = (Function4) this.scope;
                        Function1 onRetry = this.onRetry;
                        Function4 onBack = (Function4) this.onBack;
                        Function1 onSelect = this.onSelect;
                        Function0 onDismiss = this.onDismiss;
                        Function1 onRefresh = this.onRefresh;
                        Function1 onScroll = this.onScroll;
                        Function1 options = (Function1) this.options;
                        Function1 onExpand = (Function1) this.onExpand;
                        // The page content goes in as the body slot, on a transparent container
                        // and under an empty top bar.
                        BrandsComposablesKt.BrandsScaffold(
                                ComposableLambdaKt.composableLambda(composer, -1065842283, true, (Function2) (c, ch) -> Unit.INSTANCE),
                                containerColor,
                                ComposableLambdaKt.composableLambda(composer, -1065842282, true, new PageContent(state, pageViewModel, onItemClick, onAddToCart,
                                        onRemove, scope, onRetry, onBack, onSelect, onDismiss, onRefresh, onScroll,
                                        options, onExpand, onAction, onClose)),
                                composer, 0);
                    }
                    // Unit comes back whether the group was skipped or composed.
                    return Unit.INSTANCE;
                }
            // Reached only for kind 1, the one other value a constructor sets.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    Composer composerImpl;
                    // Same skip test as kind 0: changed 2 with the composer skipping jumps to the
                    // group end, while changed 0 or 3 has low bits other than 2 and always
                    // composes.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        CompositionLocal themeLocal = ConfigLocals.getLocalThemeConfig();
                        Composer currentComposer = (Composer) composer;
                        // consume reads the value from the nearest provider, and the product list
                        // theme it yields may be null, which the color step below allows for.
                        ProductListTheme productListTheme = ((ThemeConfig) currentComposer.consume(themeLocal)).getProductListTheme();
                        ProductListViewModel productListViewModel = (ProductListViewModel) this.viewModel;
                        // Paging results from the search state, collected as LazyPagingItems and
                        // handed to ProductListContent.
                        LazyPagingItems pagingItems = LazyPagingItemsKt.collectAsLazyPagingItems(productListViewModel.getSearchState(), null, currentComposer, 0, 1);
                        // The state is unwrapped at once, so the top bar and the body get the same
                        // ViewState, and a new value from the flow recomposes this block.
                        ViewState viewState = (ViewState) SnapshotStateKt.collectAsState(productListViewModel.getStateFlow(), null, currentComposer, 0, 1).getValue();
                        // A null theme sends null to parseColorOrDefault along with -1, and the
                        // int it returns becomes a Compose Color for the scaffold background.
                        long backgroundColor = ColorKt.Color(ColorUtils2.parseColorOrDefault(-1,
                                productListTheme != null ? productListTheme.getBackgroundColor() : null));
                        ButtonLinker buttonLinker = (ButtonLinker) this.options;
                        ProductListFragmentOptions fragmentOptions = (ProductListFragmentOptions) this.onExpand;
                        Function0 onDismiss = this.onDismiss;
                        Function2 onAction = (Function2) this.onAction;
                        Function0 onClose = (Function0) this.onClose;
                        Function1 onItemClick = this.onItemClick;
                        Function2 scope = (Function2) this.scope;
                        // The int key identifies this lambda's group to the composer, so it has to
                        // stay the same across recompositions of this slot.
                        ComposableLambda topBar = ComposableLambdaKt.composableLambda(currentComposer, 1130439003, true, new BookingFormContent(viewState, productListViewModel,
                                buttonLinker, fragmentOptions, onDismiss, onAction, onClose, onItemClick, scope,
                                productListTheme));
                        Function1 onSelect = this.onSelect;
                        Function1 onRefresh = this.onRefresh;
                        Function1 onAddToCart = this.onAddToCart;
                        Function1 onRemove = this.onRemove;
                        Function1 onRetry = this.onRetry;
                        AddToBasketResultHandler basketHandler = (AddToBasketResultHandler) this.onBack;
                        Function1 onScroll = this.onScroll;
                        // Unlike kind 0, this call fills the topBar slot.
                        BrandsComposablesKt.BrandsScaffold(topBar, backgroundColor,
                                ComposableLambdaKt.composableLambda(currentComposer, 1948206576, true, new ProductListContent(viewState, onAddToCart, fragmentOptions,
                                        productListViewModel, onAction, scope, pagingItems, onRemove, onRetry,
                                        onSelect, onRefresh, basketHandler, buttonLinker, onScroll, onDismiss)),
                                currentComposer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
