/*
 * Holds the arguments for one of three composable calls and replays them when invoked with a
 * composer and a flag int, with the class id picking the call. Ids 0 and 1 draw a product cell
 * through ProductCellComposables.ProductCellLayout or CountrySettingsItem.ProductCellItem. Their
 * inputs are a modifier, product state, options, theme, wishlist flag, origin, content slot and
 * three callbacks. Id 2, set by the second constructor, draws the basket wishlist content from a
 * navigator, scope, result handler, linker, formatter, config, view-model owner, wishlist flag,
 * transition trigger and action. The stored changed value feeds the flags of every branch.
 */
package app.productcell;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.ContentScope;
import androidx.fragment.app.ViewModelOwner;

import app.actions.ActionCallback;
import app.basket2.AddToBasketResultHandler;
import app.basket3.BasketWishlistScreens;
import app.config.ButtonLinker;
import app.config.VennConfig;
import app.navigation.VennNavigator;
import app.pricing.PriceFormatter;
import app.settings.CountrySettingsItem;
import app.transition.TransitionTrigger;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCellOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class ProductCellContent implements Function2 {
    /**
     * Chooses the branch in invoke; the basket constructor fixes it at 2, and any id other than 0
     * or 1 goes to the basket branch.
     */
    public final int $r8$classId;
    /**
     * Each Object field carries a product-cell value under ids 0 and 1 and a basket value under id
     * 2, so the casts in invoke depend on which constructor filled the instance.
     */
    public final Object $modifierOrNavigator;
    public final Object $stateOrScope;
    public final Object $optionsOrResultHandler;
    public final Object $themeOrButtonLinker;
    /**
     * Shown-wishlist-button flag for the product-cell branches, and the wishlist-screen flag for
     * the basket call.
     */
    public final boolean $wishlistFlag;
    public final Object $originOrPriceFormatter;
    public final Object $contentOrConfig;
    public final Object $onItemClickOrOwner;
    public final Object $onItemLongClickOrTransition;
    public final Object $callback;
    /**
     * The caller's change flags, kept so that each branch can rebuild its own flags from them.
     */
    public final int $$changed;

    /**
     * classId must be 0 or 1 for these values, since the default branch casts the same fields to
     * the basket types.
     */
    public ProductCellContent(
            Modifier modifier,
            ProductState productState,
            ProductCellOptions productCellOptions,
            ProductCellTheme productCellTheme,
            boolean showWishlistButton,
            ScreenOrigin screenOrigin,
            Function2 content,
            Function1 onItemClick,
            Function1 onItemLongClick,
            Function1 wishlistButtonClick,
            int changed,
            int classId) {
        this.$r8$classId = classId;
        this.$modifierOrNavigator = modifier;
        this.$stateOrScope = productState;
        this.$optionsOrResultHandler = productCellOptions;
        this.$themeOrButtonLinker = productCellTheme;
        this.$wishlistFlag = showWishlistButton;
        this.$originOrPriceFormatter = screenOrigin;
        this.$contentOrConfig = content;
        this.$onItemClickOrOwner = onItemClick;
        this.$onItemLongClickOrTransition = onItemLongClick;
        this.$callback = wishlistButtonClick;
        this.$$changed = changed;
    }

    /**
     * The wishlist view-model owner goes into the slot that product cells use for the click
     * callback, and the transition trigger into their long-click slot.
     */
    public ProductCellContent(
            VennNavigator vennNavigator,
            ContentScope contentScope,
            AddToBasketResultHandler addToBasketResultHandler,
            ButtonLinker buttonLinker,
            PriceFormatter priceFormatter,
            VennConfig vennConfig,
            ViewModelOwner wishlistViewModelOwner,
            boolean isWishlist,
            TransitionTrigger shouldAutoTransition,
            Function0 wishlistAction,
            int changed) {
        this.$r8$classId = 2;
        this.$modifierOrNavigator = vennNavigator;
        this.$stateOrScope = contentScope;
        this.$optionsOrResultHandler = addToBasketResultHandler;
        this.$themeOrButtonLinker = buttonLinker;
        this.$originOrPriceFormatter = priceFormatter;
        this.$contentOrConfig = vennConfig;
        this.$onItemClickOrOwner = wishlistViewModelOwner;
        this.$wishlistFlag = isWishlist;
        this.$onItemLongClickOrTransition = shouldAutoTransition;
        this.$callback = wishlistAction;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    // Sets the lowest bit of the stored flags before calling updateChangedFlags; a
                    // stored 6 becomes 7, and a stored 7 stays 7.
                    int changedFlags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
                    Function1 onItemLongClick = (Function1) this.$onItemLongClickOrTransition;
                    Function1 wishlistButtonClick = (Function1) this.$callback;
                    // The arguments go in the product-cell constructor's order, with the composer
                    // and flags last.
                    ProductCellComposables.ProductCellLayout(
                            (Modifier) this.$modifierOrNavigator,
                            (ProductState) this.$stateOrScope,
                            (ProductCellOptions) this.$optionsOrResultHandler,
                            (ProductCellTheme) this.$themeOrButtonLinker,
                            this.$wishlistFlag,
                            (ScreenOrigin) this.$originOrPriceFormatter,
                            (Function2) this.$contentOrConfig,
                            (Function1) this.$onItemClickOrOwner,
                            onItemLongClick,
                            wishlistButtonClick,
                            composer,
                            changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    // Same flag handling and argument order as case 0; only the target composable
                    // differs.
                    int changedFlags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
                    Function1 onItemLongClick = (Function1) this.$onItemLongClickOrTransition;
                    Function1 wishlistButtonClick = (Function1) this.$callback;
                    CountrySettingsItem.ProductCellItem(
                            (Modifier) this.$modifierOrNavigator,
                            (ProductState) this.$stateOrScope,
                            (ProductCellOptions) this.$optionsOrResultHandler,
                            (ProductCellTheme) this.$themeOrButtonLinker,
                            this.$wishlistFlag,
                            (ScreenOrigin) this.$originOrPriceFormatter,
                            (Function2) this.$contentOrConfig,
                            (Function1) this.$onItemClickOrOwner,
                            onItemLongClick,
                            wishlistButtonClick,
                            composer,
                            changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    // The basket values are read back out of the shared slots in the positions the
                    // basket constructor filled.
                    int changedFlags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
                    VennConfig vennConfig = (VennConfig) this.$contentOrConfig;
                    TransitionTrigger shouldAutoTransition = (TransitionTrigger) this.$onItemLongClickOrTransition;
                    Function0 wishlistAction = (Function0) this.$callback;
                    // The composer and the rebuilt flags follow the ten basket arguments, as in
                    // the other branches.
                    BasketWishlistScreens.BasketWishlistContent(
                            (VennNavigator) this.$modifierOrNavigator,
                            (ContentScope) this.$stateOrScope,
                            (AddToBasketResultHandler) this.$optionsOrResultHandler,
                            (ButtonLinker) this.$themeOrButtonLinker,
                            (PriceFormatter) this.$originOrPriceFormatter,
                            vennConfig,
                            (ViewModelOwner) this.$onItemClickOrOwner,
                            this.$wishlistFlag,
                            shouldAutoTransition,
                            wishlistAction,
                            composer,
                            changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
