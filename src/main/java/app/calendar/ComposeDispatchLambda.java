/*
 * Packs one of twenty composable calls into a single Function2 object. A constructor records kind,
 * two argument objects and an int, and invoke(composer, Integer) switches on kind, casts first and
 * second back to the callee's parameter types and makes the call. Kinds 0–9, 18 and the default
 * path render app composables and return Unit, using the stored int either as flags through
 * ComposerUtils.updateChangedFlags or as a plain argument. Kinds 10–17 call Intercom SDK
 * components with the stored int and the incoming Integer, and return whatever the callee returns.
 */
package app.calendar;

import app.booking.ui.BookingViewModel;
import app.booking.ui.CalendarState;

import app.moduleloader.UiUtils;

import metafields.ProductMetaFieldViews;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.j0_2;

import com.dorravex.model.api.product.JudgeMeResponse;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.shared.product.ProductMetaFieldState;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme;
import com.dorravex.model.theme.plp.super_cell.RatingViewLabel;
import com.dorravex.model.theme.product.CornerTag;
import com.dorravex.model.vlayout.LoyaltyTier;

import io.channel.com.bumptech.glide.c_2;
import io.channel.com.bumptech.glide.e_2;
import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.ConfigurableIntercomThemeKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.NewConversationCardKt;
import io.intercom.android.sdk.m5.home.ui.components.SpacesCardKt;
import io.intercom.android.sdk.m5.home.ui.components.TicketLinksCardKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.models.OpenMessengerResponse;
import io.intercom.android.sdk.post.PostActivityV2Kt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadProgressComponentKt;

import java.util.List;

import app.wishlist.BookmarksFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.basket3.BasketWishlistScreens;

import messages.MessageViewKt;

import serializers.NullableSerializers;

import chat.ChatWindowHolder;

import listeners.ActionButtonClickListener;

import tags.CornerTagComposables;

import layout.BoxScopeAlignment;

import loading.LoadingIndicator;

import runtime.ComposerUtils;

public final class ComposeDispatchLambda implements Function2 {

    // Selects which composable invoke() renders
    public final int kind;

    /**
     * Int captured with the arguments. Kinds 0, 1 and 3–9 turn it into the callee's flags. Kinds
     * 2, 18, 10–17 and the default path pass it to the callee as an ordinary argument.
     */
    public final int changed;

    /**
     * First argument for the callee, stored untyped. invoke casts it per kind, for example to
     * BookingViewModel for kind 0 or to Modifier for kinds 3, 4, 16 and the default path. A
     * mismatch therefore shows up as a ClassCastException when invoke runs, not at construction.
     */
    public final Object first;

    /**
     * Second argument, cast per kind like first. For kinds 2, 6, 7, 10, 12, 13, 14, 16 and 17 it
     * is a callback (Function0 to Function3); for the rest it is a data object.
     */
    public final Object second;

    /**
     * Builds a kind-18 instance, with parameters typed to match the j0_2 and BookmarksFragment
     * casts in case 18.
     */
    public ComposeDispatchLambda(int changed, j0_2 first, BookmarksFragment second, int unused) {
        this.kind = 18;
        this.changed = changed;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a kind-19 instance, which invoke handles in its default branch as a Modifier and a
     * String. In this constructor changed is the last parameter.
     */
    public ComposeDispatchLambda(Modifier first, String second, int unused, int changed) {
        this.kind = 19;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Builds a kind-2 instance, where changed is handed to MessageView as a plain argument rather
     * than used as flags.
     */
    public ComposeDispatchLambda(ProductState first, int changed, Function2 second, int unused) {
        this.kind = 2;
        this.first = first;
        this.changed = changed;
        this.second = second;
    }

    /**
     * Builds a kind-5 instance whose parameters match the RatingViewLabel and ProductState casts
     * in case 5.
     */
    public ComposeDispatchLambda(RatingViewLabel first, ProductState second, int changed) {
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * General constructor for kinds without a typed one. The caller must pair kind with objects of
     * the types that case casts to, since nothing is checked until invoke runs.
     */
    public ComposeDispatchLambda(Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Receives the composer and an Integer. In kinds 0–9, 18 and the default path, intValue or
     * getClass throws NullPointerException when p2 is null, but the value itself is ignored.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        Integer integer = (Integer) p2;
        switch (kind) {
            case 0: {
                integer.intValue();
                // Sets the low bit before conversion: with changed = 4, 4 | 1 = 5 goes to
                // updateChangedFlags, and the result becomes the callee's last argument. Kinds 1
                // and 3–9 follow the same pattern.
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                UiUtils.CalendarHeader((BookingViewModel) first, (CalendarState) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                integer.intValue();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ProductMetaFieldViews.renderCountdown((ProductCellTheme) first, (ProductMetaFieldState) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                integer.getClass();
                // Uses the constant 7 here instead of the stored int; MessageView receives the
                // stored int as its second argument.
                int updatedFlags = ComposerUtils.updateChangedFlags(7);
                int changed = this.changed;
                Function2 second = (Function2) this.second;
                MessageViewKt.MessageView((ProductState) first, changed, second, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                integer.getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                e_2.c((Modifier) first, (ProductState) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                integer.intValue();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                CornerTagComposables.CornerTagBadge((Modifier) first, (CornerTag) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                integer.getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                c_2.l((RatingViewLabel) first, (ProductState) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                integer.intValue();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                BoxScopeAlignment.VariationSelectorTray((VariationSelectorTrayTheme) first, (Function0) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                integer.intValue();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                NullableSerializers.LoyaltyTierRow((LoyaltyTier) first, (Function1) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                integer.intValue();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ChatWindowHolder.ProductActions((ProductState) first, (ActionButtonClickListener) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                integer.intValue();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                CornerTagComposables.JudgeMeRating((ModuleConfig) first, (JudgeMeResponse) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                // Auto-unboxing throws NullPointerException if p2 is null. In kinds 10–17 the
                // value goes to the callee unchanged, and the stored int is passed separately just
                // before the composer.
                int intValue = integer;
                // Returns the callee's result rather than Unit.INSTANCE, as kinds 11–17 also do.
                return ConfigurableIntercomThemeKt.a((AppConfig) first, (Function2) this.second, this.changed, composer, intValue);
            }
            case 11: {
                int intValue = integer;
                List second = (List) this.second;
                int changed = this.changed;
                return FooterNoticeKt.b((String) first, second, changed, composer, intValue);
            }
            case 12: {
                int intValue = integer;
                return NewConversationCardKt.b((OpenMessengerResponse.NewConversationData.HomeCard) first,
                        (Function0) this.second, this.changed, composer, intValue);
            }
            case 13: {
                int intValue = integer;
                Function1 second = (Function1) this.second;
                int changed = this.changed;
                return SpacesCardKt.a((HomeCards.HomeSpacesData) first, second, changed, composer, intValue);
            }
            case 14: {
                int intValue = integer;
                Function1 second = (Function1) this.second;
                int changed = this.changed;
                return TicketLinksCardKt.a((HomeCards.HomeTicketLinksData) first, second, changed, composer, intValue);
            }
            case 15: {
                int intValue = integer;
                String second = (String) this.second;
                int changed = this.changed;
                return InAppNotificationCardKt.c((String) first, second, changed, composer, intValue);
            }
            case 16: {
                int intValue = integer;
                Function3 second = (Function3) this.second;
                int changed = this.changed;
                return PostActivityV2Kt.a((Modifier) first, second, changed, composer, intValue);
            }
            case 17: {
                int intValue = integer;
                Function0 second = (Function0) this.second;
                int changed = this.changed;
                return FileUploadProgressComponentKt.b((String) first, second, changed, composer, intValue);
            }
            case 18: {
                integer.getClass();
                // Uses the constant 3073 as flags, and the stored int becomes FragmentContainer's
                // first argument.
                int updatedFlags = ComposerUtils.updateChangedFlags(3073);
                BookmarksFragment fragment = (BookmarksFragment) this.second;
                BasketWishlistScreens.FragmentContainer(this.changed, (j0_2) first, fragment, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Reached by kind 19 from its constructor and by any kind outside 0–18.
            default: {
                integer.getClass();
                // Converts the constant 1 for the flags; the stored int follows them as
                // LoadingIndicator.Content's last argument.
                int updatedFlags = ComposerUtils.updateChangedFlags(1);
                String second = (String) this.second;
                int changed = this.changed;
                LoadingIndicator.Content((Modifier) first, second, composer, updatedFlags, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
