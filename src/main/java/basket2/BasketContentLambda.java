/*
 * Compose restart lambda for a basket screen: it captures every argument of one of two basket
 * composables and, when invoked with a Composer, calls that composable again with the same values.
 * The constructor used fixes variant, where the first sets 0 and targets BasicBasketContent, and
 * the second sets 1 and targets DetailedBasketContent. Both share one set of fields, so a value
 * whose type differs between the two, summary, is stored as Object and cast back in invoke by
 * variant.
 */
package basket2;

import androidx.compose.runtime.Composer;

import com.dorravex.model.api.loyalty.LoyaltySummaryResponse;
import com.dorravex.model.theme.basket.BasketTheme;

import storage.PreferenceStore;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import checkout.CheckoutViewModel;

import app.pricing.PriceFormatter;

import config.ButtonLinker;

import basketbasic.BasicBasketContentKt;

import basketdetailed.DetailedBasketContentKt;

/**
 * Composable lambda that renders one of two basket layouts, chosen by {@code variant}.
 */
public final class BasketContentLambda implements Function2 {
    /**
     * Change flags from the original call; invoke ORs in bit 1 and passes the result through
     * updateChangedFlags before recalling the composable.
     */
    public final int changedBits;
    public final CheckoutViewModel header;
    public final Function0 onCheckout;
    public final PriceFormatter state;
    public final boolean extras;
    public final BasketTheme theme;
    /**
     * Holds a Function0 for variant 0 and a LoyaltySummaryResponse for variant 1; invoke casts it
     * to the type its branch needs.
     */
    public final Object summary;
    public final Function1 onItemClick;
    public final Function1 onItemRemove;
    public final Function1 onQuantityChange;
    public final Function1 onVoucher;
    public final Function1 onPrimary;
    public final Function1 onSecondary;
    public final Function2 content;
    public final Function0 onClose;
    public final Function0 onRetry;
    public final Function0 onApply;
    public final Function1 onPromo;
    /**
     * Set only by the constructors, to 0 or 1; invoke's default branch takes every value other
     * than 0.
     */
    public final int variant;
    public final ButtonLinker currency;

    /**
     * The parameter order matches the argument order of BasicBasketContent, so invoke passes the
     * fields back in the same sequence.
     */
    public BasketContentLambda(BasketTheme theme, PriceFormatter state, ButtonLinker currency, Function0 onClose, CheckoutViewModel header, boolean extras, Function0 onRetry, Function0 onApply, Function0 onCheckout, Function0 summary, Function1 onItemClick, Function1 onItemRemove, Function1 onQuantityChange, Function1 onVoucher, Function1 onPromo, Function1 onPrimary, Function2 content, Function1 onSecondary, int changedBits) {
        this.variant = 0;
        this.theme = theme;
        this.state = state;
        this.currency = currency;
        this.onClose = onClose;
        this.header = header;
        this.extras = extras;
        this.onRetry = onRetry;
        this.onApply = onApply;
        this.onCheckout = onCheckout;
        this.summary = summary;
        this.onItemClick = onItemClick;
        this.onItemRemove = onItemRemove;
        this.onQuantityChange = onQuantityChange;
        this.onVoucher = onVoucher;
        this.onPromo = onPromo;
        this.onPrimary = onPrimary;
        this.content = content;
        this.onSecondary = onSecondary;
        this.changedBits = changedBits;
    }

    /**
     * The parameter order matches DetailedBasketContent, which takes onRetry, onApply and summary
     * before header and puts content before onPrimary.
     */
    public BasketContentLambda(BasketTheme theme, PriceFormatter state, ButtonLinker currency, Function0 onClose, Function0 onRetry, Function0 onApply, LoyaltySummaryResponse summary, CheckoutViewModel header, boolean extras, Function0 onCheckout, Function1 onItemClick, Function1 onItemRemove, Function1 onQuantityChange, Function1 onVoucher, Function1 onPromo, Function2 content, Function1 onPrimary, Function1 onSecondary, int changedBits) {
        this.variant = 1;
        this.theme = theme;
        this.state = state;
        this.currency = currency;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.onApply = onApply;
        this.summary = summary;
        this.header = header;
        this.extras = extras;
        this.onCheckout = onCheckout;
        this.onItemClick = onItemClick;
        this.onItemRemove = onItemRemove;
        this.onQuantityChange = onQuantityChange;
        this.onVoucher = onVoucher;
        this.onPromo = onPromo;
        this.content = content;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fields used by both branches are read into locals once before the switch.
        int i = this.variant;
        Object promo = this.onPromo;
        Object voucher = this.onVoucher;
        Object contentBlock = this.content;
        Object primary = this.onPrimary;
        Object secondary = this.onSecondary;
        switch (i) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                BasketTheme basketTheme = this.theme;
                Function1 itemClick = this.onItemClick;
                Function1 itemRemove = this.onItemRemove;
                Function1 quantityChange = this.onQuantityChange;
                // Example: an instance from the first constructor has variant 0, arrives here, and
                // receives summary back as the Function0 it was given.
                BasicBasketContentKt.BasicBasketContent(basketTheme, this.state, this.currency, this.onClose, this.header, this.extras, this.onRetry, this.onApply, this.onCheckout, (Function0) this.summary, itemClick, itemRemove, quantityChange, (Function1) voucher, (Function1) promo, (Function1) primary, (Function2) contentBlock, (Function1) secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), 0);
                return Unit.INSTANCE;
            default:
                Composer loyaltyComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Variant 1 path: summary is cast to LoyaltySummaryResponse, and content is passed
                // before primary to fit DetailedBasketContent's signature.
                DetailedBasketContentKt.DetailedBasketContent(this.theme, this.state, this.currency, this.onClose, this.onRetry, this.onApply, (LoyaltySummaryResponse) this.summary, this.header, this.extras, this.onCheckout, this.onItemClick, this.onItemRemove, this.onQuantityChange, (Function1) voucher, (Function1) promo, (Function2) contentBlock, (Function1) primary, (Function1) secondary, loyaltyComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
