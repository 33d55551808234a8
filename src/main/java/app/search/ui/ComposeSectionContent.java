/*
 * Captures every argument of one of two composables so it can be called later as a Compose content
 * lambda: the search constructor sets kind 0 and replays the product list footer, while the basket
 * constructor sets kind 1 and replays the basket list renderer. Both constructors write into the
 * same generically named fields, so footer, for example, holds a Function2 for kind 0 but a Map
 * for kind 1, and invoke casts each field back by kind. The changed flags given at construction
 * are kept and reused on every invocation.
 */
package app.search.ui;

import app.basket.footer.BasketListKt;
import checkout.BasketActions;
import checkout.CheckoutViewModel;
import app.productcard.ProductStateMapper;
import app.search.ViewState;
import app.theme.mapping.Router;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.theme.basket.BasketTheme;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class ComposeSectionContent implements Function2 {
    public final int kind;
    public final Object navigationState;
    public final int changedFlags;
    public final Function1 onAction;
    public final Object userContext;
    public final Function1 onClick;
    public final Object config;
    public final Object state;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final Function1 onRetry;
    public final Function2 content;
    public final Function1 onDismiss;
    public final Object footer;
    public final Function1 onBack;

    /**
     * Basket form: the modifier, theme, actions, text map and view model go into state,
     * userContext, navigationState, footer and config, and the eight callbacks are passed on in
     * the order they arrive.
     */
    public ComposeSectionContent(Modifier modifier, BasketTheme basketTheme, BasketActions state, Map text, CheckoutViewModel viewModel, Function1 handleBasketNavigation, Function1 removeItemFromBasket, Function1 updateQuantity, Function1 fertilityEventDateSelected, Function1 buttonPressed, Function2 function2, Function1 containerProps, Function1 mode, int i) {
        this.kind = 1;
        this.state = modifier;
        this.userContext = basketTheme;
        this.navigationState = state;
        this.footer = text;
        this.config = viewModel;
        this.onClick = handleBasketNavigation;
        this.onChange = removeItemFromBasket;
        this.onSelect = updateQuantity;
        this.onAction = fertilityEventDateSelected;
        this.onDismiss = buttonPressed;
        this.content = function2;
        this.onBack = containerProps;
        this.onRetry = mode;
        this.changedFlags = i;
    }

    /**
     * Search form: the view state, router and padding fill state, userContext and navigationState,
     * and the mapper is kept in config; invoke passes the thirteen values back out in constructor
     * order.
     */
    public ComposeSectionContent(ViewState state, Router router, PaddingValues paddingValues, Function1 function1, Function2 function2, Function1 function3, ProductStateMapper issuerId, Function1 function4, Function1 function5, Function1 function6, Function2 function22, Function1 function7, Function1 function8, int i) {
        this.kind = 0;
        this.state = state;
        this.userContext = router;
        this.navigationState = paddingValues;
        this.onClick = function1;
        this.content = function2;
        this.onChange = function3;
        this.config = issuerId;
        this.onSelect = function4;
        this.onAction = function5;
        this.onDismiss = function6;
        this.footer = function22;
        this.onBack = function7;
        this.onRetry = function8;
        this.changedFlags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0: {
                // Bit 0 is set on the stored flags before conversion, so stored flags of 6 go in
                // as 7; kind 0 converts them with updateFlags, while kind 1 uses
                // updateChangedFlags.
                int w = ComposerUtils.updateFlags(changedFlags | 1);
                ProductListScreensKt.ProductListFooter((ViewState) this.state, (Router) this.userContext, (PaddingValues) this.navigationState, this.onClick, this.content, this.onChange, (ProductStateMapper) this.config, this.onSelect, this.onAction, this.onDismiss, (Function2) this.footer, this.onBack, this.onRetry, composer, w, 0);
                return Unit.INSTANCE;
            }
            default: {
                int w = ComposerUtils.updateChangedFlags(changedFlags | 1);
                BasketListKt.renderBasketList((Modifier) this.state, (BasketTheme) this.userContext, (BasketActions) this.navigationState, (Map) this.footer, (CheckoutViewModel) this.config, this.onClick, this.onChange, this.onSelect, this.onAction, this.onDismiss, this.content, this.onBack, this.onRetry, composer, w);
                return Unit.INSTANCE;
            }
        }
    }
}
