/*
 * Composes the home screen by handing three remembered composable lambdas to Scaffolds.scaffold on
 * every composition that is not skipped. The lambda passed second is a ProductCellSlotLambda, the
 * fifth a LoadingState2 and the tenth a HomeScreenContent. The pager, list, header and footer
 * states go to both the first and the last of these, so they share the same state objects. The
 * view model and onTabSelected reach all three. The callbacks are only forwarded here, never
 * called, and the composable always returns Unit.
 */
package app.homepage;

import android.app.Activity;

import androidx.compose.runtime.Composer;

import app.basket.footer.ProductCellSlotLambda;

import callbacks.ActionButtonClickListener;

import drawing.ComposableLambda;
import drawing.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import material.Scaffolds;

import runtime.ComposerImpl;
import runtime.MutableState2;

/**
 * Lays out the home screen inside a scaffold.
 */
public final class HomeScreenContent2 implements Function2 {
    /**
     * Read only by the LoadingState2 slot.
     */
    public final boolean showToolbar;
    public final PageViewModel viewModel;
    public final MutableState2 pagerState;
    public final Function0 onRetry;
    public final Function1 onItemClick;
    public final Function0 onSearch;
    public final Function0 onMenu;
    public final Function0 onRefresh;
    public final Function1 onTabSelected;
    public final MutableState2 listState;
    public final MutableState2 headerState;
    public final MutableState2 footerState;
    public final Function0 onBack;
    public final Activity activity;
    public final String title;
    public final Function1 onLinkClick;
    public final Function1 onPageChange;
    public final Function1 onCartClick;
    public final Function1 onWishlistClick;
    public final ActionButtonClickListener onAnimateIn;
    public final ActionButtonClickListener onAnimateOut;
    public final Function1 onProductClick;
    public final Function1 onBannerClick;
    public final Function1 onFilterClick;
    public final Function1 onSortClick;
    public final Function1 onShareClick;
    public final Function1 onDismiss;

    /**
     * Many parameters share a type: twelve Function1 values, five Function0, four MutableState2
     * and two listeners. A swapped pair at a call site still compiles and silently rewires a
     * callback or state, so match positions carefully.
     */
    public HomeScreenContent2(MutableState2 pagerState, Function0 onRetry, Function1 onItemClick, PageViewModel viewModel, Function0 onSearch, Function0 onMenu, Function0 onRefresh, Function1 onTabSelected, MutableState2 listState, MutableState2 headerState, MutableState2 footerState, boolean showToolbar, Function0 onBack, Activity activity, String title, Function1 onLinkClick, Function1 onPageChange, Function1 onCartClick, Function1 onWishlistClick, ActionButtonClickListener onAnimateIn, ActionButtonClickListener onAnimateOut, Function1 onProductClick, Function1 onBannerClick, Function1 onFilterClick, Function1 onSortClick, Function1 onShareClick, Function1 onDismiss) {
        this.pagerState = pagerState;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.viewModel = viewModel;
        this.onSearch = onSearch;
        this.onMenu = onMenu;
        this.onRefresh = onRefresh;
        this.onTabSelected = onTabSelected;
        this.listState = listState;
        this.headerState = headerState;
        this.footerState = footerState;
        this.showToolbar = showToolbar;
        this.onBack = onBack;
        this.activity = activity;
        this.title = title;
        this.onLinkClick = onLinkClick;
        this.onPageChange = onPageChange;
        this.onCartClick = onCartClick;
        this.onWishlistClick = onWishlistClick;
        this.onAnimateIn = onAnimateIn;
        this.onAnimateOut = onAnimateOut;
        this.onProductClick = onProductClick;
        this.onBannerClick = onBannerClick;
        this.onFilterClick = onFilterClick;
        this.onSortClick = onSortClick;
        this.onShareClick = onShareClick;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        ComposerImpl composerImpl;
        // The skip test looks only at the low two bits of the change flags. Flags of 2 or 6 give 2
        // and allow skipping when the composer is skipping, while 0, 1 or 3 always rebuild the
        // slots. When skipped, no slot lambda is created and the previous output stands.
        if ((intValue & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // This slot gets the retry, item, search, menu, refresh and tab callbacks plus all
            // four states, but not the activity or title.
            ComposableLambda headerContent = ComposableLambdas.rememberComposableLambda(311285128, new ProductCellSlotLambda(this.pagerState, this.onRetry, this.onItemClick, this.viewModel, this.onSearch, this.onMenu, this.onRefresh, this.onTabSelected, this.listState, this.headerState, this.footerState), composer);
            // The leading 0 is passed to LoadingState2 as given. Only this slot gets the back
            // action and the showToolbar flag.
            ComposableLambda loadingContent = ComposableLambdas.rememberComposableLambda(1441139109, new LoadingState2(0, this.viewModel, this.onTabSelected, this.onBack, this.showToolbar), composer);
            Activity activity = this.activity;
            String title = this.title;
            Function1 onTabSelected = this.onTabSelected;
            Function1 onLinkClick = this.onLinkClick;
            Function1 onPageChange = this.onPageChange;
            Function1 onCartClick = this.onCartClick;
            Function1 onWishlistClick = this.onWishlistClick;
            ActionButtonClickListener onAnimateIn = this.onAnimateIn;
            ActionButtonClickListener onAnimateOut = this.onAnimateOut;
            Function1 onItemClick = this.onItemClick;
            Function1 onProductClick = this.onProductClick;
            Function1 onBannerClick = this.onBannerClick;
            Function1 onFilterClick = this.onFilterClick;
            Function1 onSortClick = this.onSortClick;
            Function1 onShareClick = this.onShareClick;
            Function1 onDismiss = this.onDismiss;
            // The main content gets the view model, activity, pager state, title, tab callback,
            // the click and page callbacks, both animation listeners and the header, footer and
            // list states. The scaffold's other slots are left null or zero, and the two trailing
            // integers are passed through unchanged.
            Scaffolds.scaffold(null, headerContent, null, null, loadingContent, 0, 0L, 0L, null, ComposableLambdas.rememberComposableLambda(-957245475, new HomeScreenContent(this.viewModel, activity, this.pagerState, title, onTabSelected, onLinkClick, onPageChange, onCartClick, onWishlistClick, onAnimateIn, onAnimateOut, onItemClick, onProductClick, onBannerClick, onFilterClick, onSortClick, onShareClick, onDismiss, this.headerState, this.footerState, this.listState), composer), composer, 805330992, 493);
        }
        return Unit.INSTANCE;
    }
}
