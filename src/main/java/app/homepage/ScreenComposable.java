/*
 * Works as a Compose content lambda that renders a captured HomepageData through
 * PasswordThemeComposables.HomepageContent. The constructor records the state, a VennConfig, an
 * AccountStateHolder, a PriceCurrencyHandler, a PriceFormatter, a Customer, a title and a set of
 * callbacks. invoke passes them on in the same order, together with the Composer supplied by the
 * caller. Every field is final, so rendering another state needs a new instance.
 */
package app.homepage;

import androidx.compose.runtime.Composer;

import com.dorravex.model.config.Customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import composables.PasswordThemeComposables;
import appconfig.VennConfig;
import currency.PriceCurrencyHandler;
import account.AccountStateHolder;
import app.pricing.PriceFormatter;
import runtime.ComposerUtils;
import listeners.ActionButtonClickListener;

public final class ScreenComposable implements Function2 {
    /**
     * The state reference is fixed at construction and is what every invoke renders.
     */
    public final HomepageData state;
    /**
     * Each of these fields holds its declared type: strings an AccountStateHolder, tracker a
     * PriceCurrencyHandler, customer a PriceFormatter and config a Customer. Wire them by type.
     */
    public final VennConfig repository;
    public final AccountStateHolder strings;
    public final String screenTitle;
    public final Function1 onSelect;
    public final PriceCurrencyHandler tracker;
    public final PriceFormatter customer;
    public final Customer config;
    public final Function1 onProductClick;
    public final Function1 onAddToBag;
    public final Function1 onRemoveFromBag;
    public final Function1 onWishlistToggle;
    public final Function1 onFilterChange;
    public final Function1 onSortChange;
    public final Function1 onCategoryClick;
    /**
     * The two action-button listeners are ActionButtonClickListener objects rather than Kotlin
     * function types. onRefresh is the only zero-argument callback.
     */
    public final ActionButtonClickListener primaryClickListener;
    public final ActionButtonClickListener secondaryClickListener;
    public final Function0 onRefresh;
    public final Function1 onImageLoad;
    public final Function1 onAddressSelect;
    public final Function1 onPaymentSelect;
    public final Function1 onCheckout;
    public final Function1 onDeliveryChange;
    public final Function1 onLocaleChange;

    /**
     * Arguments must arrive in the order HomepageContent expects. Many of them share Function1, so
     * a swapped pair compiles but routes events to the wrong handler. The trailing changed value
     * is not stored.
     */
    public ScreenComposable(HomepageData state, VennConfig repository,
                            AccountStateHolder strings, String screenTitle,
                            Function1 onSelect, PriceCurrencyHandler tracker,
                            PriceFormatter customer, Customer config,
                            Function1 onProductClick, Function1 onAddToBag,
                            Function1 onRemoveFromBag, Function1 onWishlistToggle,
                            Function1 onFilterChange, Function1 onSortChange,
                            Function1 onCategoryClick,
                            ActionButtonClickListener primaryClickListener,
                            ActionButtonClickListener secondaryClickListener,
                            Function0 onRefresh,
                            Function1 onImageLoad, Function1 onAddressSelect,
                            Function1 onPaymentSelect, Function1 onCheckout,
                            Function1 onDeliveryChange, Function1 onLocaleChange, int changed) {
        this.state = state;
        this.repository = repository;
        this.strings = strings;
        this.screenTitle = screenTitle;
        this.onSelect = onSelect;
        this.tracker = tracker;
        this.customer = customer;
        this.config = config;
        this.onProductClick = onProductClick;
        this.onAddToBag = onAddToBag;
        this.onRemoveFromBag = onRemoveFromBag;
        this.onWishlistToggle = onWishlistToggle;
        this.onFilterChange = onFilterChange;
        this.onSortChange = onSortChange;
        this.onCategoryClick = onCategoryClick;
        this.primaryClickListener = primaryClickListener;
        this.secondaryClickListener = secondaryClickListener;
        this.onRefresh = onRefresh;
        this.onImageLoad = onImageLoad;
        this.onAddressSelect = onAddressSelect;
        this.onPaymentSelect = onPaymentSelect;
        this.onCheckout = onCheckout;
        this.onDeliveryChange = onDeliveryChange;
        this.onLocaleChange = onLocaleChange;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number)changed).intValue();
        int flags = ComposerUtils.key(805306369);
        // Fields go out in declaration order, followed by the Composer and the computed flags.
        PasswordThemeComposables.HomepageContent(this.state, this.repository, this.strings, this.screenTitle, this.onSelect, this.tracker, this.customer, this.config, this.onProductClick, this.onAddToBag, this.onRemoveFromBag, this.onWishlistToggle, this.onFilterChange, this.onSortChange, this.onCategoryClick, this.primaryClickListener, this.secondaryClickListener, this.onRefresh, this.onImageLoad, this.onAddressSelect, this.onPaymentSelect, this.onCheckout, this.onDeliveryChange, this.onLocaleChange, (Composer)composer, flags);
        return Unit.INSTANCE;
    }
}
