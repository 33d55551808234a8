/*
 * Replays a composable call with captured arguments. Each instance stores a kind tag, an int and
 * up to eight objects, and invoke casts those slots back to the types one composable expects and
 * calls it. Dedicated constructors fix kinds 1, 2, 3, 5 and 6. The last constructor takes any
 * kind, so it is the only one that builds 0, 4, 7, 8, 9 or the default branch. Slots are shared
 * across kinds, so the slot each constructor fills must line up with the cast in the matching
 * case, or invoke throws ClassCastException.
 */
package app.brands;

import app.util.AppUtils;

import app.productpage.OutfitPickerState;

import app.productlist.ProductListViewModel;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentActivity;

import com.dorravex.model.api.Category;
import com.dorravex.model.config.CheckoutType;
import com.dorravex.model.config.Customer;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.UserPageInputData;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.shared.product.ProductVariationState;
import com.dorravex.model.theme.base.ListCellTheme;
import com.dorravex.model.theme.base.ListSeparatorTheme;
import com.dorravex.model.theme.brands.BrandsTheme;
import com.dorravex.model.theme.homepage.HomepageSwitcherTheme;
import com.dorravex.model.theme.homepage.HomepageThemeNavLogo;
import com.dorravex.model.theme.plp.super_cell.SuperImageView;
import com.dorravex.model.theme.product.ProductCardOrientation;
import com.dorravex.model.theme.subscription.SubscriptionSelectorTheme;
import com.dorravex.model.vlayout.VSubscriptionSelector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import runtime.ComposerUtils;

import checkout.CheckoutViewModel;
import checkout.CheckoutEvent;
import checkout.BasketScreenKt;

import app.navigation.VennNavigator;

import app.basket.BrandsViewState;

import app.theme.mapping.FragmentStyle;
import app.theme.mapping.Router;

import app.pricing.PriceFormatter;

import app.compose.lambdas.ProductGridItemKt;

import app.search.ui.CategoryMenu2;

import config.VennConfig;

import currency.PriceCurrencyHandler;

import outfits.OutfitPickerKt;

import app.plp.cell.ProductCellContentKt;

import app.loyalty.tiers.SubscriptionSelectorContent;

import sorting.MaterialSortingMenuKt;


import kotlin.Function;

import app.ui3.BasketCheckoutBar;

import basketview.BasketViewModuleKt;

import details.DetailsBlocksListKt;

public final class ComposableLambda implements Function2 {
    /**
     * Chooses the branch in invoke; values outside 0 to 9 fall to the checkout-event branch.
     */
    public final int kind;
    /**
     * For most kinds this holds the caller's changed flags. Kinds 1 and 6 store a selected index
     * here and pass it to the composable as an ordinary argument instead.
     */
    public final int changedBits;
    /**
     * Slots first to sixth hold arguments of any type, and their meaning depends on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Seventh and eighth are typed as Function because every branch of invoke reads a callback
     * from each of them.
     */
    public final Function seventh;
    public final Function eighth;

    /**
     * Kind 6: slots follow the parameter order, and the first int becomes changedBits, which
     * MaterialSortingMenu receives as its first argument. The trailing int is not stored.
     */
    public ComposableLambda(int selectedIndex, HomepageThemeNavLogo saveState, HomepageSwitcherTheme onMinimumRatingClick, Function0 onMaximumRatingClick, Function0 onLongPeriodSelected, Function0 onPeriodSelected, Function0 itemVariantFilter, Function0 filterTitle, Function0 selectedSortingOption, int defaults) {
        this.kind = 6;
        this.changedBits = selectedIndex;
        this.first = saveState;
        this.second = onMinimumRatingClick;
        this.third = onMaximumRatingClick;
        this.fourth = onLongPeriodSelected;
        this.fifth = onPeriodSelected;
        this.sixth = itemVariantFilter;
        this.seventh = filterTitle;
        this.eighth = selectedSortingOption;
    }

    /**
     * Kind 1: brandsTheme goes to first and fragmentStyle to third, the reverse of their parameter
     * positions, so invoke reads the style from third and the theme from first. The trailing int
     * is not stored.
     */
    public ComposableLambda(FragmentStyle fragmentStyle, VennConfig config, BrandsTheme brandsTheme, Customer customer, int selectedIndex, Function1 onItemClick, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onDismiss, int defaults) {
        this.kind = 1;
        this.third = fragmentStyle;
        this.second = config;
        this.first = brandsTheme;
        this.fourth = customer;
        this.changedBits = selectedIndex;
        this.seventh = onItemClick;
        this.fifth = onPrimaryAction;
        this.sixth = onSecondaryAction;
        this.eighth = onDismiss;
    }

    /**
     * Kind 3: the first two Function1 callbacks go to seventh and eighth and the last two to fifth
     * and sixth. This matches the order in which ProductGridItem receives them.
     */
    public ComposableLambda(Modifier modifier, String footerContentColor, ProductListViewModel localCloseOverlayHandler, Router engine, Function1 onPLPItemClick, Function1 onSizeCapInfoClick, Function1 onScrollToEndReached, Function1 onWishlistClick, int $changed) {
        this.kind = 3;
        this.changedBits = $changed;
        this.first = modifier;
        this.second = footerContentColor;
        this.third = localCloseOverlayHandler;
        this.fourth = engine;
        this.seventh = onPLPItemClick;
        this.eighth = onSizeCapInfoClick;
        this.fifth = onScrollToEndReached;
        this.sixth = onWishlistClick;
    }

    /**
     * Kind 5: calculatedState is stored in sixth, yet it is passed last to SuperCellImage, after
     * the seventh and eighth callbacks, which restores the parameter order.
     */
    public ComposableLambda(Modifier itemModifier, ProductState product, SuperImageView superImageView, ScreenOrigin screenOrigin, ProductCardOrientation productCardOrientation, Function1 onItemClick, Function1 productCardSecondarySizeModel, Function1 calculatedState, int $changed) {
        this.kind = 5;
        this.changedBits = $changed;
        this.first = itemModifier;
        this.second = product;
        this.third = superImageView;
        this.fourth = screenOrigin;
        this.fifth = productCardOrientation;
        this.seventh = onItemClick;
        this.eighth = productCardSecondarySizeModel;
        this.sixth = calculatedState;
    }

    /**
     * Kind 2: the first two callbacks sit in seventh and eighth and the rest in second to sixth.
     * OutfitPicker gets them back in parameter order, with the Function2 taken from fourth.
     */
    public ComposableLambda(OutfitPickerState onTitleClick, Function1 onTitleClick1, Function1 onImageClick, Function1 onMenuItemClicked, Function1 onCurrencyChange, Function2 onCloseClick, Function1 onHideOverlay, Function1 onItemsSwiped, int $changed) {
        this.kind = 2;
        this.changedBits = $changed;
        this.first = onTitleClick;
        this.seventh = onTitleClick1;
        this.eighth = onImageClick;
        this.second = onMenuItemClicked;
        this.third = onCurrencyChange;
        this.fourth = onCloseClick;
        this.fifth = onHideOverlay;
        this.sixth = onItemsSwiped;
    }

    /**
     * General form: slots are filled strictly in parameter order and kind comes from the last
     * argument, so callers must order arguments as the target case reads them.
     */
    public ComposableLambda(Object onProductImageClicked, Object actualProductImagePath, Object fittedSizeText, Object onLongClickImage, Object onColorsClick, Object onColorClick, Function gridSpacing, Function onPrograssBarViewClicked, int $changed, int kind) {
        this.kind = kind;
        this.first = onProductImageClicked;
        this.second = actualProductImagePath;
        this.third = fittedSizeText;
        this.fourth = onLongClickImage;
        this.fifth = onColorsClick;
        this.sixth = onColorClick;
        this.seventh = gridSpacing;
        this.eighth = onPrograssBarViewClicked;
        this.changedBits = $changed;
    }

    /**
     * p1 is cast to the Composer and p2 is never read; every branch returns Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // kind selects which composable is called again with the captured arguments
        switch (kind) {
            case 0: {
                // Kind 0: bit 1 is ORed into the stored flags before
                // ComposerUtils.updateChangedFlags. Every branch except 1 and 6 follows this
                // pattern.
                BasketCheckoutBar.BrandsList((BrandsTheme) first, (VennConfig) second, (PaddingValues) third, (BrandsViewState) fourth, (List) fifth, (List) sixth, (Function1) seventh, (Function1) eighth, (Composer) p1, ComposerUtils.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1: changedBits is passed as the selected index, and the flags argument is
                // computed from the constant 1 alone.
                BasketViewModuleKt.showNavigationBar((FragmentStyle) third, (VennConfig) second, (BrandsTheme) first, (Customer) fourth, changedBits, (Function1) seventh, (Function0) fifth, (Function0) sixth, (Function0) eighth, (Composer) p1, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                OutfitPickerKt.OutfitPicker((OutfitPickerState) first, (Function1) seventh, (Function1) eighth, (Function1) second, (Function1) third, (Function2) fourth, (Function1) fifth, (Function1) sixth, (Composer) p1, ComposerUtils.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                // Only this branch passes an extra trailing 0 after the flags.
                ProductGridItemKt.ProductGridItem((Modifier) first, (String) second, (ProductListViewModel) third, (Router) fourth, (Function1) seventh, (Function1) eighth, (Function1) fifth, (Function1) sixth, (Composer) p1, ComposerUtils.updateChangedFlags(changedBits | 1), 0);
                return Unit.INSTANCE;
            }
            case 4: {
                CategoryMenu2.MenuItemRow((Modifier) first, (ListCellTheme) second, (ListSeparatorTheme) third, (Category) fourth, (List) fifth, (Category) sixth, (Function1) seventh, (Function0) eighth, (Composer) p1, ComposerUtils.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                ProductCellContentKt.SuperCellImage((Modifier) first, (ProductState) second, (SuperImageView) third, (ScreenOrigin) fourth, (ProductCardOrientation) fifth, (Function1) seventh, (Function1) eighth, (Function1) sixth, (Composer) p1, ComposerUtils.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                // Same pattern as kind 1: changedBits goes first as an argument, and the flags
                // come from 1.
                MaterialSortingMenuKt.MaterialSortingMenu(changedBits, (HomepageThemeNavLogo) first, (HomepageSwitcherTheme) second, (Function0) third, (Function0) fourth, (Function0) fifth, (Function0) sixth, (Function0) seventh, (Function0) eighth, (Composer) p1, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 7: {
                DetailsBlocksListKt.ProductVariantBar((ModuleConfig) first, (ProductState) second, (PriceCurrencyHandler) third, (PriceFormatter) fourth, (ProductVariationState) fifth, (Customer) sixth, (Function1) seventh, (Function1) eighth, (Composer) p1, ComposerUtils.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                ProductQuantityPickerKt.ProductQuantityPicker((ModuleConfig) first, (ProductState) second, (UserPageInputData) third, (Function0) fourth, (Function0) fifth, (Function0) sixth, (Function1) seventh, (Function1) eighth, (Composer) p1, ComposerUtils.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                // The subscription option, on the selected option's background while a choice is held.
                SubscriptionSelectorTheme theme = (SubscriptionSelectorTheme) first;
                // Here a content object is built and then invoked at once with the Composer. Its
                // arguments come from the slots in the order fourth, third, sixth, second,
                // seventh, fifth, eighth, after the chosen option and the theme.
                new SubscriptionSelectorContent(((MutableState) fourth).getValue() != null ? theme.getSelectedOption() : theme.getUnselectedOption(), theme, (MutableState) fourth, (ProductVariationState) third, (VSubscriptionSelector) sixth, (ProductState) second, (Function1) seventh, (MutableIntState) fifth, (Function1) eighth).invoke((Composer) p1, ComposerUtils.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Any kind not matched above, including negative values, dispatches a checkout
                // event.
                BasketScreenKt.handleCheckoutEvent((CheckoutEvent) first, (CheckoutViewModel) second, (VennNavigator) third, (FragmentActivity) fourth, (CheckoutType) fifth, (Function0) sixth, (Function0) seventh, (Function0) eighth, (Composer) p1, ComposerUtils.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
