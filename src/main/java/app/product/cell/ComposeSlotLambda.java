/*
 * Defers a call to one of nineteen composable functions by storing that call's arguments in five
 * object slots and one int, then making the call when the composer invokes the instance with a
 * Composer and a Number. The constructors fill the slots and set variant, either to a fixed number
 * or to the one passed in as the last argument. invoke switches on variant, casts each slot back
 * to the type its target expects, and passes the Composer along. Because a slot's meaning changes
 * with variant, the constructor that built an instance and the case that reads it must agree on
 * which value sits in which slot.
 */
package app.product.cell;

import layout.ModifierCompanion;

import app.util.AppUtils;

import account.AddressCard;

import app.productpage.PdpState;

import app.search2.SearchBarKt2;

import buttons.ButtonLinker;

import basket.BasketItemFactory;

import app.search.ui.CategoryMenu2;

import app.theme.mapping.Router;

import drawing.ComposableLambda;

import chatwindow.ChatWindowHolder;

import messages.MessageViewKt;

import io.channel.com.bumptech.glide.c_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.api.Category;
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse;
import com.dorravex.model.config.Customer;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.config.StorePasswordTheme;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.shared.product.ProductVariationState;
import com.dorravex.model.theme.base.LabelTheme;
import com.dorravex.model.theme.base.ListCellTheme;
import com.dorravex.model.theme.brands.FavouriteBrandsTheme;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.plp.super_cell.SuperActionDetail;
import com.dorravex.model.theme.product.ProductCellOptions;
import com.dorravex.model.theme.subscription.SubscriptionSelectorTheme;
import com.dorravex.model.vlayout.VImageCarousel;
import com.dorravex.model.vlayout.VImageCarouselImageConfig;
import com.dorravex.model.vlayout.VLayoutItemAttributes;
import com.dorravex.model.vlayout.VLoyaltyPointsSummary;
import com.dorravex.model.vlayout.VLoyaltyRewardsCarousel;
import com.dorravex.model.vlayout.VVirtualWalletCard;

import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.post.PostActivityV2Kt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.passcode.ViewState;

import runtime.MutableState2;

import links.DefaultLinkValue;

import cellhost.ProductCellHost;

import app.dordatec.support.CommonHelpers;

import loading.LoadingIndicator;

import accountstate.AccountStateHolder;

import actions.ActionCallback;

import debug.ChatDebugFlags;

import prefs.VennSharedPreferences;

import colors.ColorUtils2;

import app.support.NotificationIntentFactory;

import compose.ProductCellViews;

import runtime.ComposerUtils;

import listeners.ActionButtonClickListener;

/* Holds the captured arguments of a composable call; variant selects which composable is invoked. */
public final class ComposeSlotLambda implements Function2 {
    /**
     * Chooses the branch of invoke; values outside 0 to 17, negatives included, fall to the
     * default branch, which draws the virtual wallet card.
     */
    public final int variant;
    /**
     * Slots first to fifth have no fixed type; each case casts them itself, for example fifth is a
     * Modifier in case 7 but a Function1 in case 0, so a mismatched slot only fails at the cast
     * inside invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * In most cases this is the base for the flags argument after its low bit is set; in case 4 it
     * is an ordinary int argument, and in cases 14 and 15 it is passed next to the Number given to
     * invoke.
     */
    public final int intArg;

    /**
     * obj must be a Composer and obj2 a Number; most cases read obj2 only through the cast and
     * unboxing and then discard its value.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // OR-ing with 1 forces the lowest bit on before updateFlags sees it, so intArg 6
                // becomes 7 while 7 stays 7; the same pattern repeats in every case except 4, 14
                // and 15.
                int flags = ComposerUtils.updateFlags(this.intArg | 1);
                ProductCellViewsKt.renderActions((ProductState) this.first, (ProductCellTheme) this.second, (ProductCellOptions) this.third, (Function1) this.fourth, (Function1) this.fifth, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // This target takes the flags and composer first, and the list comes from second
                // while the theme comes from third, unlike the argument order the slots follow
                // elsewhere.
                ColorUtils2.FavouriteBrandsList(ComposerUtils.updateFlags(this.intArg | 1), composer2, (Modifier) this.first, (FavouriteBrandsTheme) this.third, (List) this.second, (Function1) this.fourth, (Function1) this.fifth);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                BasketItemFactory.PdpButtons((Modifier) this.first, (ButtonLinker) this.second, (PdpState) this.third, (Function0) this.fourth, (Function0) this.fifth, composer3, ComposerUtils.updateFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                ChatWindowHolder.ChatWindow((MutableState2) this.first, (Modifier) this.second, (String) this.third, (Router) this.fourth, (ComposableLambda) this.fifth, composer4, ComposerUtils.updateFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                // The only call that puts intArg in its own parameter position and passes
                // updateFlags(1), so the flags here never depend on the captured int.
                MessageViewKt.ProductCellItem((ModifierCompanion) this.third, (ProductState) this.first, this.intArg, (ProductCellTheme) this.second, (Function2) this.fifth, (Function1) this.fourth, composer5, ComposerUtils.updateFlags(1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                SearchBarKt2.SearchBarSimple((Router) this.first, (DefaultLinkValue) this.second, (Function1) this.fourth, (Function1) this.fifth, (String) this.third, composer6, ComposerUtils.updateFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                CategoryMenu2.CategoryRow((Modifier) this.first, (ListCellTheme) this.second, (Category) this.third, (Category) this.fourth, (Function0) this.fifth, composer7, ComposerUtils.updateFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                ProductCellViews.ProductCellDetails((Modifier) this.fifth, (ProductState) this.first, (ProductCellTheme) this.second, (ProductCellOptions) this.third, (Function1) this.fourth, composer8, ComposerUtils.updateFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                // ProductState, SuperActionDetail and three Function1 values are passed in the
                // order fourth, fifth, third, so third must hold a function for this variant.
                c_2.a((ProductState) this.first, (SuperActionDetail) this.second, (Function1) this.fourth, (Function1) this.fifth, (Function1) this.third, composer9, ComposerUtils.updateFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                // fifth supplies the ModuleConfig and fourth the callback, matching the slot
                // layout written by the constructor that takes a Modifier and
                // VLayoutItemAttributes.
                NotificationIntentFactory.ImageCarousel((Modifier) this.first, (VImageCarousel) this.second, (VImageCarouselImageConfig) this.third, (ModuleConfig) this.fifth, (Function1) this.fourth, composer10, ComposerUtils.updateFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Number) obj2).intValue();
                CommonHelpers.renderLoyaltySummary((Modifier) this.first, (VLoyaltyPointsSummary) this.second, (LoyaltySummaryResponse) this.third, (Locale) this.fourth, (ActionButtonClickListener) this.fifth, composer11, ComposerUtils.updateFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Number) obj2).intValue();
                LoadingIndicator.LoyaltyRewardsCarousel((Modifier) this.first, (VLoyaltyRewardsCarousel) this.second, (List) this.third, (String) this.fourth, (ActionButtonClickListener) this.fifth, composer12, ComposerUtils.updateFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Number) obj2).intValue();
                AppUtils.SellingPlanPicker((ProductState) this.first, (ProductVariationState) this.second, (SubscriptionSelectorTheme) this.third, (LabelTheme) this.fifth, (Function1) this.fourth, composer13, ComposerUtils.updateFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Number) obj2).intValue();
                // ModuleConfig is read from second and ProductState from first, the layout the
                // variant 13 constructor writes.
                AddressCard.ProductAccountSection((ModuleConfig) this.second, (ProductState) this.first, (Customer) this.third, (AccountStateHolder) this.fifth, (Function1) this.fourth, composer14, ComposerUtils.updateFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                // Unlike the earlier cases, the Number is forwarded as its own argument rather
                // than thrown away.
                int intValue = ((Number) obj2).intValue();
                int i3 = this.intArg;
                // The value returned by the callee is handed back directly instead of
                // Unit.INSTANCE, and intArg is passed unchanged without the low bit forced on.
                return PostActivityV2Kt.b((Modifier) this.first, (Avatar) this.second, (String) this.third, (String) this.fourth, (Function0) this.fifth, i3, composer15, intValue);
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                int i4 = this.intArg;
                // Four Function0 slots are passed in slot order after the media item, with intArg
                // and the Number forwarded as they are, and the callee's result is returned.
                return FileActionSheetKt.f((Answer.MediaAnswer.MediaItem) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, i4, composer16, intValue2);
            case 16:
                Composer composer17 = (Composer) obj;
                ((Number) obj2).intValue();
                ChatDebugFlags.StorePasswordScreen((Modifier) this.first, (StorePasswordTheme) this.second, (ViewState) this.third, (Function0) this.fourth, (Function0) this.fifth, composer17, ComposerUtils.updateFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Number) obj2).intValue();
                ChatDebugFlags.StorePasswordForm((Modifier) this.first, (StorePasswordTheme) this.second, (VennSharedPreferences) this.third, (Function1) this.fourth, (Function0) this.fifth, composer18, ComposerUtils.updateFlags(this.intArg | 1));
                return Unit.INSTANCE;
            default:
                Composer composer19 = (Composer) obj;
                ((Number) obj2).intValue();
                // Catch-all branch: third and fifth both hold strings and fourth the callback, a
                // layout the constructor with a VLayoutItemAttributes parameter can produce.
                ProductCellHost.VirtualWalletCard((Modifier) this.first, (VVirtualWalletCard) this.second, (String) this.third, (String) this.fifth, (Function1) this.fourth, composer19, ComposerUtils.updateFlags(this.intArg | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant to 4 and places the values in the slots case 4 reads: the modifier in third,
     * the function2 in fifth, the function1 in fourth; the trailing i2 is never stored.
     */
    public ComposeSlotLambda(ModifierCompanion modifierCompanion, ProductState productState, int i, ProductCellTheme productCellTheme, Function2 function2, Function1 function1, int i2) {
        this.variant = 4;
        this.third = modifierCompanion;
        this.first = productState;
        this.intArg = i;
        this.second = productCellTheme;
        this.fifth = function2;
        this.fourth = function1;
    }

    /**
     * Generic constructor whose last argument picks the variant; both Function1 values go to
     * fourth and fifth, the layout that cases 0, 1, 5 and 8 cast back.
     */
    public ComposeSlotLambda(Object obj, Object obj2, Function1 function1, Function1 function12, Object obj3, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.fourth = function1;
        this.fifth = function12;
        // The fifth parameter lands in third, not fifth, so callers must pass the value their case
        // reads from third in that position.
        this.third = obj3;
        this.intArg = i;
    }

    /**
     * Stores the five values in slot order, with the callback in fifth, and takes the variant from
     * the last argument.
     */
    public ComposeSlotLambda(Object obj, Object obj2, Object obj3, Object obj4, ActionCallback actionCallback, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = actionCallback;
        this.intArg = i;
    }

    /**
     * Fixes variant to 7; the modifier goes to fifth because case 7 reads its Modifier from that
     * slot.
     */
    public ComposeSlotLambda(Modifier modifier, ProductState productState, ProductCellTheme productCellTheme, ProductCellOptions productCellOptions, Function1 function1, int i) {
        this.variant = 7;
        this.fifth = modifier;
        this.first = productState;
        this.second = productCellTheme;
        this.third = productCellOptions;
        this.fourth = function1;
        this.intArg = i;
    }

    /**
     * Variant comes from the last argument; obj2 lands in fifth and the function in fourth,
     * matching the reads in case 9 and in the default branch.
     */
    public ComposeSlotLambda(Modifier modifier, VLayoutItemAttributes vLayoutItemAttributes, Object obj, Object obj2, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.first = modifier;
        this.second = vLayoutItemAttributes;
        this.third = obj;
        this.fifth = obj2;
        this.fourth = function1;
        this.intArg = i;
    }

    /**
     * Fixes variant to 12, putting the label theme in fifth and the callback in fourth, the order
     * case 12 reads back.
     */
    public ComposeSlotLambda(ProductState productState, ProductVariationState productVariationState, SubscriptionSelectorTheme subscriptionSelectorTheme, LabelTheme labelTheme, Function1 function1, int i) {
        this.variant = 12;
        this.first = productState;
        this.second = productVariationState;
        this.third = subscriptionSelectorTheme;
        this.fifth = labelTheme;
        this.fourth = function1;
        this.intArg = i;
    }

    /**
     * Fixes variant to 13; the module config goes to second and the product state to first, the
     * reverse of the parameter order, matching case 13's casts.
     */
    public ComposeSlotLambda(ModuleConfig moduleConfig, ProductState productState, Customer customer, AccountStateHolder accountStateHolder, Function1 function1, int i) {
        this.variant = 13;
        this.second = moduleConfig;
        this.first = productState;
        this.third = customer;
        this.fifth = accountStateHolder;
        this.fourth = function1;
        this.intArg = i;
    }
}
