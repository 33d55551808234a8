/*
 * Stores up to three captured arguments, an int and a kind code, then calls one of 24 composable
 * functions chosen by kind when invoked with a Composer. Each captured Object is cast back to the
 * parameter type its target expects. The kind given at construction and the order of the three
 * values must therefore match that target, or invoke throws ClassCastException. The int is usually
 * a change-flag word that is adjusted before the call, but for a few kinds it is an ordinary
 * argument. Most branches return Unit; kinds 18 to 20 return whatever their target returns.
 */
package app.product.compose;

import app.booking.ui.BookingViewModel;
import app.booking.ui.CalendarState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.api.Category;
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.config.OrderConfig;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.brands.FeaturedBrandsTheme;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.plp.QuantityPickerTheme;
import com.dorravex.model.theme.product.CornerTag;
import com.dorravex.model.theme.wishlist.WishlistTheme;
import com.dorravex.model.vlayout.BaseCategoryCellView;
import com.dorravex.model.vlayout.VCountdown;
import com.dorravex.model.vlayout.VLoyaltyPointsCalculator;
import com.dorravex.model.vlayout.VSearchBar;

import app.search.ViewState;
import app.search.ui.CategoryMenu2;
import app.orders.OrderScreenKt;

import io.intercom.android.sdk.helpcenter.search.ArticleSearchState;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchScreenKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiQuestionKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import drawing.ComposableLambda;

import runtime.ComposerUtils;

import host.ProductCellHost;

import brands.StringResources;

import calendar.PaddingModifier;
import cell.ProductCellDetails;
import countdown.CountdownComposables;
import actions.ActionRow;
import tags.CornerTagComposables;
import quantity.QuantityPickerComposables;
import category.BasketItemFactory;
import modules.ModuleActionComposables;
import links.ButtonLinker;
import chat.ChatWindowHolder;
import callbacks.ActionCallback;
import listeners.ActionButtonClickListener;
import icons.ComposeIcons;
import summary.NullableSerializers;
import colors.ColorUtils2;
import loyalty.AccountFormKt;
import calculator.LoyaltyCalculatorState;
import orders.OrderItem;

public final class ComposeDispatchLambda implements Function2 {
    /**
     * The real types of these captured values depend on kind; for example, kind 7 needs a Modifier
     * followed by two Function0 values.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * This is either change flags for the target call or, for kinds 15 and 22, a plain int
     * argument; kinds 18 to 20 pass it unmodified.
     */
    public final int flags;
    /**
     * Selects the target in invoke; values 0 to 22 have their own branch and any other value falls
     * to the default branch.
     */
    public final int kind;

    /**
     * General constructor: the three values land in first, second and third in the order given.
     */
    public /* synthetic */ ComposeDispatchLambda(int flags, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Stores the modifier as first and the ActionCallback as third; the parameter order differs
     * from the general constructor, with flags after second.
     */
    public /* synthetic */ ComposeDispatchLambda(Modifier modifier, Object second, int flags, ActionCallback third, int extra, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.second = second;
        this.flags = flags;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        // The first argument is cast to Composer and the second to Number before any branch runs,
        // so both must have those types.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Each kind renders a different composable with the captured arguments.
        switch (this.kind) {
            case 0:
                // ORing with 1 sets the lowest bit before updateChangedFlags, so flags 6 becomes 7
                // and flags 7 stays 7; most branches below follow this pattern.
                changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                ComposableLambda composableLambda = (ComposableLambda) this.third;
                // Passes a Modifier, a ProductCellTheme and the ComposableLambda held in third.
                io.channel.com.bumptech.glide.e_2.d((Modifier) this.first, (ProductCellTheme) this.second, composableLambda, composer, changed);
                return Unit.a;
            case 1:
                changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                StringResources.featuredBrands((FeaturedBrandsTheme) this.first, (List) this.second, (Function1) this.third, composer, changed);
                return Unit.a;
            case 2:
                changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                PaddingModifier.bookingCalendar((BookingViewModel) this.first, (CalendarState) this.second, (Function1) this.third, composer, changed);
                return Unit.a;
            // Kinds 3 and 4 both call CategoryMenu2 with a Modifier and a ViewState; kind 3 needs
            // a Function2 in third, kind 4 a Function1.
            case 3:
                changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                CategoryMenu2.contentWithSlot((Modifier) this.first, (ViewState) this.second, (Function2) this.third, composer, changed);
                return Unit.a;
            case 4:
                changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                CategoryMenu2.contentWithCallback((Modifier) this.first, (ViewState) this.second, (Function1) this.third, composer, changed);
                return Unit.a;
            case 5:
                changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                ProductCellDetails.details((ProductState) this.first, (ProductCellTheme) this.second, (List) this.third, composer, changed);
                return Unit.a;
            // Kinds 6 and 11 both use CountdownComposables: kind 6 a list with a Function1, kind
            // 11 a VCountdown with a ProductState.
            case 6:
                changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                CountdownComposables.itemList((Modifier) this.first, (List) this.second, (Function1) this.third, composer, changed);
                return Unit.a;
            case 7:
                changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                ActionRow.actionRow((Modifier) this.first, (Function0) this.second, (Function0) this.third, composer, changed);
                return Unit.a;
            case 8:
                changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                CornerTagComposables.cornerTag((Modifier) this.first, (CornerTag) this.second, (ProductState) this.third, composer, changed);
                return Unit.a;
            case 9:
                changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                QuantityPickerComposables.quantityPicker((ProductState) this.first, (QuantityPickerTheme) this.second, (Function2) this.third, composer, changed);
                return Unit.a;
            case 10:
                changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                BasketItemFactory.categoryCell((Category) this.first, (BaseCategoryCellView) this.second, (Function1) this.third, composer, changed);
                return Unit.a;
            case 11:
                changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                CountdownComposables.countdown((Modifier) this.first, (VCountdown) this.second, (ProductState) this.third, composer, changed);
                return Unit.a;
            // Here the Function1 is second and the click listener third, unlike most kinds where
            // the callback is last.
            case 12:
                changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                ModuleActionComposables.moduleWithAction((ModuleConfig) this.first, (Function1) this.second, (ActionButtonClickListener) this.third, composer, changed);
                return Unit.a;
            case 13:
                changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                AccountFormKt.loyaltyPointsCalculator((Modifier) this.first, (VLoyaltyPointsCalculator) this.second, (LoyaltyCalculatorState) this.third, composer, changed);
                return Unit.a;
            case 14:
                changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                NullableSerializers.loyaltySummary((ModuleConfig) this.first, (LoyaltySummaryResponse) this.second, (Function1) this.third, composer, changed);
                return Unit.a;
            case 15:
                // Here the int field is passed through as an argument, not used as changed flags.
                changed = ComposerUtils.updateChangedFlags(1);
                ChatWindowHolder.productAction((Modifier) this.first, (ProductState) this.second, this.flags, (ActionButtonClickListener) this.third, composer, changed);
                return Unit.a;
            case 16:
                changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                ComposeIcons.moduleContent((ModuleConfig) this.first, (Function0) this.second, (Function1) this.third, composer, changed);
                return Unit.a;
            case 17:
                changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                ComposeIcons.searchBar((Modifier) this.first, (VSearchBar) this.second, (Function1) this.third, composer, changed);
                return Unit.a;
            // Kinds 18 to 20 skip updateChangedFlags. The int goes unmodified as the fourth
            // argument, and the second invoke argument is cast to Integer, so it must be an
            // Integer and not another Number. The target's return value becomes the result.
            case 18:
                Function1 onSearch = (Function1) this.third;
                int updateChangedFlags2 = this.flags;
                return IntercomArticleSearchScreenKt.a((ArticleSearchState) this.first, (Function0) this.second, onSearch, updateChangedFlags2, composer, (Integer) obj2);
            case 19:
                Function0 onClick = (Function0) this.third;
                int updateChangedFlags3 = this.flags;
                return FooterNoticeKt.a((String) this.first, (List) this.second, onClick, updateChangedFlags3, composer, (Integer) obj2);
            case 20:
                Function1 onAnswerClick = (Function1) this.third;
                int updateChangedFlags4 = this.flags;
                return EmojiQuestionKt.a((List) this.first, (Answer) this.second, onAnswerClick, updateChangedFlags4, composer, (Integer) obj2);
            case 21:
                changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                ColorUtils2.wishlist((WishlistTheme) this.first, (ButtonLinker) this.second, (Function0) this.third, composer, changed);
                return Unit.a;
            // As with kind 15, the int is an argument placed between the list and the Function1,
            // and the flags come from the constant 1. Second must be an ArrayList, not just any
            // List.
            case 22:
                changed = ComposerUtils.updateChangedFlags(1);
                ArrayList items = (ArrayList) this.second;
                ProductCellHost.cellList((Modifier) this.first, items, this.flags, (Function1) this.third, composer, changed);
                return Unit.a;
            // Reached by kind 23 and by any kind outside 0 to 22, so an unexpected kind still
            // attempts the order-screen call with first cast to OrderItem.
            default:
                changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                ComposableLambda content = (ComposableLambda) this.third;
                OrderScreenKt.orderScreen((OrderItem) this.first, (OrderConfig) this.second, content, composer, changed);
                return Unit.a;
        }
    }
}
