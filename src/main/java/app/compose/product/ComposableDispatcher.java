/*
 * Calls one of twenty-one functions, chosen by an integer kind fixed at construction, with up to
 * four objects captured in untyped slots. invoke receives a Composer and a boxed Integer, casts
 * each slot to the parameter type the chosen callee expects, appends a flags value and returns
 * Unit. Because the slots are plain Object, a kind paired with the wrong objects is only detected
 * by a ClassCastException when invoke runs, not when the instance is built.
 */
package app.compose.product;

import A0.q_2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import bralevex.BraleVexComposablesKt;

import app.booking.ui.BookingViewModel;
import app.booking.ui.CalendarState;

import brands.ProductCellHost;

import buttons.NullableSerializers;

import calendar.PaddingModifier;

import callbacks.SettingsCallbacks;

import cells.AddressCard;

import chatdebug.ChatDebugFlags;

import chatwindow.ChatWindowHolder;

import com.dorravex.model.api.Category;
import com.dorravex.model.api.brands.BrandItem;
import com.dorravex.model.api.loyalty.LoyaltyTierSummary;
import com.dorravex.model.api.product.ProductRelation;
import com.dorravex.model.config.BlogCategoryTags;
import com.dorravex.model.config.Customer;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.base.BorderStyle;
import com.dorravex.model.theme.base.LabelTheme;
import com.dorravex.model.theme.base.ListCellTheme;
import com.dorravex.model.theme.brands.FeaturedBrandsTheme;
import com.dorravex.model.theme.navbar.NavigationBarTheme;
import com.dorravex.model.theme.notifaction.NotificationsTheme;
import com.dorravex.model.theme.orders.OrderTheme;
import com.dorravex.model.theme.plp.BottomSheetStyle;
import com.dorravex.model.theme.plp.super_cell.BadgeConfig;
import com.dorravex.model.theme.settings.SettingsTheme;
import com.dorravex.model.vlayout.VExpandingProductList;
import com.dorravex.model.vlayout.VLoyaltyTierTitle;
import com.dorravex.model.vlayout.VProductRelations;

import config.ConfigLoaded;

import app.image2.ThemeDefaults;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import linking.ButtonLinker;

import loyalty.PasswordThemeComposables;

import n0.Z_2;

import navbar.AccountFormKt;

import orders.OrderItem;

import app.orders.OrderScreenKt;

import picker.QuantityPickerKt;

import preferences.PreferenceStore;

import app.product.quantity.QuantityPickerViewModel;

import app.compose.screens.OrdersViewModel;

import app.settings3.SettingsViewModel;

import app.keyevent.ItemsGrid;

import sharedprefs.VennSharedPreferences;

import app.tabbar.TabBarView;

import app.moduleloader.UiUtils;

// Composable lambda shared by several screens; kind selects which composable is rendered.
public final class ComposableDispatcher implements Function2 {
    /**
     * Branch selector for invoke: values 0 to 19 each have their own call, and any other value,
     * for example 20 or -1, falls through to the order footer in the default branch.
     */
    public final int kind;
    /**
     * Slot types depend on kind; for kind 1 first is a Modifier, for kind 7 a Context and for kind
     * 11 a TabBarView.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor: kind is the second argument, and the caller must place objects in the
     * slots in the order the matching case reads them.
     */
    public ComposableDispatcher(int i, int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Navigation bar constructor: kind is fixed to 18, content goes into third and overlay into
     * fourth, which case 18 passes on either side of ThemeDefaults.DEFAULT.
     */
    public ComposableDispatcher(NavigationBarTheme theme, ButtonLinker buttonLinker, v0.b_2 content, v0.b_2 overlay, int i) {
        this.kind = 18;
        v0.b_2 defaultContent = ThemeDefaults.DEFAULT;
        this.first = theme;
        this.second = buttonLinker;
        this.third = content;
        this.fourth = overlay;
    }

    /**
     * Parameters arrive as first, second, fourth, third, and third is typed Function1; cases such
     * as 2, 3, 8, 10, 15 and 16 read fourth before third, so that callback becomes the last
     * argument before the Composer.
     */
    public ComposableDispatcher(Object first, Object second, Object fourth, Function1 third, int i, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * obj must be the Composer and obj2 a boxed Integer; each branch then passes the result of E
     * on a per-case constant as the callee's final argument.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(1);
                // Slots are read in plain order here: first, second, third and fourth, with both
                // callbacks typed Function1.
                android.support.v4.media.session.b_2.b((q_2) first, (BrandItem) second, (Function1) third, (Function1) fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(1);
                // The List in fourth goes after the Function1 in third, matching slot order.
                ProductCellHost.FeaturedBrandsList((Modifier) first, (FeaturedBrandsTheme) second, (Function1) third, (List) fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(7);
                // fourth is cast to CalendarState and passed ahead of the callback in third.
                PaddingModifier.BookingCalendar((Modifier) first, (BookingViewModel) second, (CalendarState) fourth, (Function1) third, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(1);
                // Two callbacks: fourth holds a Function2 and third a Function1, passed in reverse
                // slot order.
                QuantityPickerKt.RenderQuantityPicker((Modifier) first, (ProductState) second, (Function2) fourth, (Function1) third, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(1);
                // first and second are both Modifiers and go to separate parameters; the Category
                // sits in third.
                AddressCard.CategoryCell((Modifier) first, (Modifier) second, (Category) third, (ListCellTheme) fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(7);
                // The callbacks object is in third and the view model in fourth.
                ItemsGrid.SettingsList((Modifier) first, (SettingsTheme) second, (SettingsCallbacks) third, (SettingsViewModel) fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(1);
                io.channel.com.bumptech.glide.c_2.i((Modifier) first, (ProductState) second, (BadgeConfig) third, (A0.f_2) fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(1);
                // first must be an Android Context; the two Function1 callbacks are passed third
                // then fourth.
                ChatDebugFlags.ChatDebugScreen((Context) first, (ConfigLoaded) second, (Function1) third, (Function1) fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(1);
                // The product state in fourth precedes the callback in third.
                UiUtils.ProductGrid((VExpandingProductList) first, (List) second, (ProductState) fourth, (Function1) third, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(1);
                // All four slots are passed in order; third holds a Customer and fourth a
                // LoyaltyTierSummary.
                PasswordThemeComposables.LoyaltyTierHeader((Modifier) first, (VLoyaltyTierTitle) second, (Customer) third, (LoyaltyTierSummary) fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(1);
                // Here first is the ProductState, and fourth, a ProductRelation, comes before the
                // callback in third.
                io.sentry.config.a_2.f((ProductState) first, (VProductRelations) second, (ProductRelation) fourth, (Function1) third, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(1);
                ((TabBarView) first).renderIndicator((Double) second, (Double) third, (String) fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(1);
                io.channel.com.bumptech.glide.d_2.b((Modifier) first, (LabelTheme) second, (String) third, (List) fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(3457);
                // Both text slots hold Strings, and third and fourth are both cast to Z_2.
                PreferenceStore.StoredTextField((String) first, (String) second, (Z_2) third, (Z_2) fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(1);
                // Both callbacks are Function0, passed third then fourth.
                ChatWindowHolder.ChatWindow((NotificationsTheme) first, (VennSharedPreferences) second, (Function0) third, (Function0) fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(1);
                // CategoryList and CategoryRow share the types of first and second; here fourth is
                // a List, while kind 16 expects a second BlogCategoryTags.
                BraleVexComposablesKt.CategoryList((BottomSheetStyle) first, (BlogCategoryTags) second, (List) fourth, (Function1) third, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(1);
                BraleVexComposablesKt.CategoryRow((BottomSheetStyle) first, (BlogCategoryTags) second, (BlogCategoryTags) fourth, (Function1) third, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(1);
                // first must be a QuantityPickerViewModel; second and third are Strings and fourth
                // a Function0.
                UiUtils.ErrorDialog((QuantityPickerViewModel) first, (String) second, (String) third, (Function0) fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(199681);
                q_2 modifier = q_2.a;
                v0.b_2 defaultContent = ThemeDefaults.DEFAULT;
                // Only four of the six content arguments come from slots; the first is q_2.a and
                // the fifth is ThemeDefaults.DEFAULT.
                AccountFormKt.NavigationBarLayout(modifier, (NavigationBarTheme) first, (ButtonLinker) second, (v0.b_2) third, defaultContent, (v0.b_2) fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(1);
                // first is a String and second a BorderStyle; third is cast to M0.a_2 and fourth
                // to Function0.
                NullableSerializers.LabelButton((String) first, (BorderStyle) second, (M0.a_2) third, (Function0) fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = n0.b_2.E(7);
                // Default branch expects an OrderItem, OrderTheme, ButtonLinker and
                // OrdersViewModel in slot order.
                OrderScreenKt.renderOrderFooter((OrderItem) first, (OrderTheme) second, (ButtonLinker) third, (OrdersViewModel) fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
