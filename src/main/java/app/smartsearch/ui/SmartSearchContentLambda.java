/*
 * Calls EditorialDialogsKt.smartSearchContent with twelve captured values, as a two-argument
 * composable function of composer and changed flags. All three switch branches run the same steps,
 * so kind does not change the output. The incoming changed value is only checked to be a non-null
 * Integer. The flags from ComposerUtils.updateChangedFlags(1) are passed in its place, followed by
 * a trailing 0.
 */
package app.smartsearch.ui;

import app.productcard.ProductStateMapper;
import app.search.ViewState;
import app.theme.mapping.Router;
import app.util.EditorialDialogsKt;

import androidx.compose.runtime.Composer;

import com.dorravex.model.theme.plp.SmartSearchOptionDetail;
import com.dorravex.model.theme.plp.SmartSearchPageState;

import config.VennConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class SmartSearchContentLambda implements Function2 {
    public final SmartSearchPageState state;
    /**
     * The types differ from the names: itemContext is a ViewState, actions a ProductStateMapper,
     * sections a VennConfig and onSelect a Router.
     */
    public final ViewState itemContext;
    public final ProductStateMapper actions;
    public final VennConfig sections;
    public final Router onSelect;
    public final SmartSearchOptionDetail detail;
    /**
     * The six function fields are passed on unchanged, after detail, in the order they are
     * declared here.
     */
    public final Function1 onProductClick;
    public final Function1 onWishlistClick;
    public final Function1 onSearchChange;
    /**
     * The only two-argument function among them; it goes tenth in the call.
     */
    public final Function2 renderContent;
    public final Function1 onLoadMore;
    public final Function1 onClear;

    /**
     * Selects a branch in invoke; any value other than 0 or 1 takes the default branch.
     */
    public final int kind;

    /**
     * The second-to-last int is accepted but not stored.
     */
    public SmartSearchContentLambda(SmartSearchPageState state, ViewState itemContext, ProductStateMapper actions, VennConfig sections, Router onSelect, SmartSearchOptionDetail detail, Function1 onProductClick, Function1 onWishlistClick, Function1 onSearchChange, Function2 renderContent, Function1 onLoadMore, Function1 onClear, int unused, int kind) {
        this.kind = kind;
        this.state = state;
        this.itemContext = itemContext;
        this.actions = actions;
        this.sections = sections;
        this.onSelect = onSelect;
        this.detail = detail;
        this.onProductClick = onProductClick;
        this.onWishlistClick = onWishlistClick;
        this.onSearchChange = onSearchChange;
        this.renderContent = renderContent;
        this.onLoadMore = onLoadMore;
        this.onClear = onClear;
    }

    @Override
    public final Object invoke(Object value, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) value;
        switch (kind) {
            case 0: {
                SmartSearchPageState smartSearchPageState = this.state;
                ViewState viewState = this.itemContext;
                ProductStateMapper mapper = this.actions;
                VennConfig config = this.sections;
                Router router = this.onSelect;
                SmartSearchOptionDetail smartSearchOptionDetail = this.detail;
                Function1 productClick = this.onProductClick;
                Function1 wishlistClick = this.onWishlistClick;
                Function1 searchChange = this.onSearchChange;
                Function2 content = this.renderContent;
                Function1 loadMore = this.onLoadMore;
                Function1 clear = this.onClear;
                ((Integer) changedValue).getClass();
                // The Integer cast just above throws if changed is null or of another type; its
                // value is discarded and updateChangedFlags(1) supplies the flags instead.
                int changed = ComposerUtils.updateChangedFlags(1);
                // Arguments follow the field order, then the composer, the computed flags and a
                // final 0.
                EditorialDialogsKt.smartSearchContent(smartSearchPageState, viewState, mapper, config, router, smartSearchOptionDetail, productClick, wishlistClick, searchChange, content, loadMore, clear, composer, changed, 0);
                return Unit.INSTANCE;
            }
            // Same steps as kind 0.
            case 1: {
                SmartSearchPageState smartSearchPageState = this.state;
                ViewState viewState = this.itemContext;
                ProductStateMapper mapper = this.actions;
                VennConfig config = this.sections;
                Router router = this.onSelect;
                SmartSearchOptionDetail smartSearchOptionDetail = this.detail;
                Function1 productClick = this.onProductClick;
                Function1 wishlistClick = this.onWishlistClick;
                Function1 searchChange = this.onSearchChange;
                Function2 content = this.renderContent;
                Function1 loadMore = this.onLoadMore;
                Function1 clear = this.onClear;
                ((Integer) changedValue).getClass();
                int changed = ComposerUtils.updateChangedFlags(1);
                EditorialDialogsKt.smartSearchContent(smartSearchPageState, viewState, mapper, config, router, smartSearchOptionDetail, productClick, wishlistClick, searchChange, content, loadMore, clear, composer, changed, 0);
                return Unit.INSTANCE;
            }
            // Reached by every kind other than 0 and 1, e.g. kind 5, with the same call as above.
            default: {
                SmartSearchPageState smartSearchPageState = this.state;
                ViewState viewState = this.itemContext;
                ProductStateMapper mapper = this.actions;
                VennConfig config = this.sections;
                Router router = this.onSelect;
                SmartSearchOptionDetail smartSearchOptionDetail = this.detail;
                Function1 productClick = this.onProductClick;
                Function1 wishlistClick = this.onWishlistClick;
                Function1 searchChange = this.onSearchChange;
                Function2 content = this.renderContent;
                Function1 loadMore = this.onLoadMore;
                Function1 clear = this.onClear;
                ((Integer) changedValue).getClass();
                int changed = ComposerUtils.updateChangedFlags(1);
                EditorialDialogsKt.smartSearchContent(smartSearchPageState, viewState, mapper, config, router, smartSearchOptionDetail, productClick, wishlistClick, searchChange, content, loadMore, clear, composer, changed, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
