/*
 * Restarts the ModulesKt.Modules screen with everything it was built with: a ModuleConfig, page
 * and user input data, account state, price helpers, the customer, a long list of callbacks,
 * footer and header content, and four int flag words. The constructor only stores each argument in
 * a final field. invoke casts the Composer, derives four flag values from the stored words and
 * forwards all of it in one call. No field changes after construction, so repeated invokes make
 * the same call.
 */
package app.loyalty.tiers;

import composeutil.ComposerUtils;

import androidx.compose.runtime.Composer;

import app.account.AccountStateHolder;
import kotlin.jvm.functions.Function4;
import currency.PriceCurrencyHandler;
import components.ModulesKt;
import app.pricing.PriceFormatter;

import com.dorravex.model.config.Customer;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.shared.PageData;
import com.dorravex.model.shared.UserPageInputData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final ModuleConfig $config;
    public final Function2 $footerContent;
    public final Function1 $headerContent;
    /**
     * Of the four flag words, only this one gets its lowest bit set in invoke; the other three go
     * through updateChangedFlags as stored.
     */
    public final int $skipping;
    public final int $skippingChangedFlags2;
    public final int $skippingChangedFlags3;
    public final int $skippingChangedFlags4;
    public final Function0 $onBackClick;
    public final Function0 $onCreateAddressClick;
    public final Function0 $onShowHelpCellClick;
    public final Function1 $onSuburbClick;
    public final Function1 $onTierInfoClick;
    public final AccountStateHolder $state;
    /**
     * Holds the PageData argument and is passed to Modules second, straight after $config.
     */
    public final PageData store;
    public final UserPageInputData $userInput;
    public final PriceCurrencyHandler $currencyHandler;
    public final PriceFormatter $priceFormatter;
    public final Customer $customer;
    public final Function1 $onLinkClick;
    public final Function1 $onProductClick;
    public final Function2 $onProductAction;
    /**
     * Both button listeners take four arguments, unlike the one- and two-argument callbacks around
     * them; Modules receives them in the thirteenth and fifteenth positions.
     */
    public final Function4 $primaryButtonListener;
    public final Function1 $onCategoryClick;
    public final Function4 $secondaryButtonListener;
    public final Function1 $onCollectionClick;
    public final Function1 $onSearch;
    public final Function2 $onInputChange;
    public final Function1 $onBannerClick;
    public final Function1 $onVideoClick;
    public final Function1 $onStoryClick;
    public final Function1 $onShareClick;
    public final Function1 $onOptionSelect;
    public final Function0 $onLoginClick;
    public final Function1 $onAddressSelect;
    public final Function1 $onFormSubmit;
    public final Function1 $onWishlistToggle;
    public final Function1 $onAddToBasket;

    /**
     * Parameters arrive in the order Modules expects them, with the four ints last; the fields are
     * declared in a different order, so when adding a parameter, match it against the invoke call
     * rather than the field list.
     */
    public ScreenContentLambda2(
            ModuleConfig moduleConfig,
            PageData pageData,
            UserPageInputData userPageInputData,
            AccountStateHolder accountStateHolder,
            PriceCurrencyHandler priceCurrencyHandler,
            PriceFormatter priceFormatter,
            Customer customer,
            Function1 onSuburbClick,
            Function1 onTierInfoClick,
            Function1 onLinkClick,
            Function1 onProductClick,
            Function2 onProductAction,
            Function4 primaryButtonListener,
            Function1 onCategoryClick,
            Function4 secondaryButtonListener,
            Function1 onCollectionClick,
            Function1 onSearch,
            Function2 onInputChange,
            Function0 onBackClick,
            Function1 onBannerClick,
            Function1 onVideoClick,
            Function1 onStoryClick,
            Function1 onShareClick,
            Function1 onOptionSelect,
            Function0 onCreateAddressClick,
            Function0 onShowHelpCellClick,
            Function0 onLoginClick,
            Function1 onAddressSelect,
            Function1 onFormSubmit,
            Function1 onWishlistToggle,
            Function1 onAddToBasket,
            Function2 footerContent,
            Function1 headerContent,
            int skipping,
            int skippingChangedFlags2,
            int skippingChangedFlags3,
            int skippingChangedFlags4) {
        this.$config = moduleConfig;
        this.store = pageData;
        this.$userInput = userPageInputData;
        this.$state = accountStateHolder;
        this.$currencyHandler = priceCurrencyHandler;
        this.$priceFormatter = priceFormatter;
        this.$customer = customer;
        this.$onBackClick = onBackClick;
        this.$onSuburbClick = onSuburbClick;
        this.$onTierInfoClick = onTierInfoClick;
        this.$onLinkClick = onLinkClick;
        this.$onProductClick = onProductClick;
        this.$onProductAction = onProductAction;
        this.$primaryButtonListener = primaryButtonListener;
        this.$onCategoryClick = onCategoryClick;
        this.$secondaryButtonListener = secondaryButtonListener;
        this.$onCollectionClick = onCollectionClick;
        this.$onSearch = onSearch;
        this.$onInputChange = onInputChange;
        this.$onBannerClick = onBannerClick;
        this.$onVideoClick = onVideoClick;
        this.$onStoryClick = onStoryClick;
        this.$onShareClick = onShareClick;
        this.$onOptionSelect = onOptionSelect;
        this.$onCreateAddressClick = onCreateAddressClick;
        this.$onShowHelpCellClick = onShowHelpCellClick;
        this.$onLoginClick = onLoginClick;
        this.$onAddressSelect = onAddressSelect;
        this.$onFormSubmit = onFormSubmit;
        this.$onWishlistToggle = onWishlistToggle;
        this.$onAddToBasket = onAddToBasket;
        this.$footerContent = footerContent;
        this.$headerContent = headerContent;
        // Stored as given; any adjustment happens only in invoke, so the same instance feeds the
        // same four flag inputs to updateChangedFlags each time it runs.
        this.$skipping = skipping;
        this.$skippingChangedFlags2 = skippingChangedFlags2;
        this.$skippingChangedFlags3 = skippingChangedFlags3;
        this.$skippingChangedFlags4 = skippingChangedFlags4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer fails here with ClassCastException; the next
        // statement calls getClass on the second argument, which throws NullPointerException if it
        // is null and otherwise leaves its value unused.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Example: a $skipping of 0 enters updateChangedFlags as 1 and one of 6 enters as 7, while
        // a $skippingChangedFlags2 of 6 enters as 6, since only the first word is OR-ed with 1.
        int updatedFlags = ComposerUtils.updateChangedFlags(this.$skipping | 1);
        int updatedFlags2 = ComposerUtils.updateChangedFlags(this.$skippingChangedFlags2);
        int updatedFlags3 = ComposerUtils.updateChangedFlags(this.$skippingChangedFlags3);
        int updatedFlags4 = ComposerUtils.updateChangedFlags(this.$skippingChangedFlags4);
        ModuleConfig moduleConfig = this.$config;
        Function2 function2 = this.$footerContent;
        Function1 function1 = this.$headerContent;
        // Many callbacks share the type Function1 or Function0, so swapping two of them here or in
        // the constructor compiles but hands a callback to the wrong slot; the order must follow
        // Modules' parameter list exactly, with the Composer and the four flag values last.
        ModulesKt.Modules(
                moduleConfig,
                this.store,
                this.$userInput,
                this.$state,
                this.$currencyHandler,
                this.$priceFormatter,
                this.$customer,
                this.$onSuburbClick,
                this.$onTierInfoClick,
                this.$onLinkClick,
                this.$onProductClick,
                this.$onProductAction,
                this.$primaryButtonListener,
                this.$onCategoryClick,
                this.$secondaryButtonListener,
                this.$onCollectionClick,
                this.$onSearch,
                this.$onInputChange,
                this.$onBackClick,
                this.$onBannerClick,
                this.$onVideoClick,
                this.$onStoryClick,
                this.$onShareClick,
                this.$onOptionSelect,
                this.$onCreateAddressClick,
                this.$onShowHelpCellClick,
                this.$onLoginClick,
                this.$onAddressSelect,
                this.$onFormSubmit,
                this.$onWishlistToggle,
                this.$onAddToBasket,
                function2,
                function1,
                composer,
                updatedFlags,
                updatedFlags2,
                updatedFlags3,
                updatedFlags4);
        return Unit.INSTANCE;
    }
}
