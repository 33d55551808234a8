/*
 * Holds the arguments for one of seven screen composables and, when called with a Composer, draws
 * that screen by passing them on. Each constructor fixes variant to a distinct value from 0 to 6
 * and stores its twelve arguments in final Object fields. invoke switches on variant, casts each
 * field back to the type its constructor took, and calls the matching composable with the Composer
 * and a flags value. Because the fields are final and only the constructors set variant, the casts
 * in a case line up with the types stored by that case's constructor.
 */
package app.productlist2;

import app.account.AccountState;

import app.api.ApiClient;

import app.basket.BasketItemFactory;

import app.categorypage.ProductComposablesKt;

import app.compose.screens.OrdersViewModel;

import app.currency.PriceCurrencyHandler;

import app.layout.ContentPadding;

import app.links.ButtonLinker;

import app.login3.LoginRegisterState;

import app.login4.LoginScreenKt;

import app.orders.OrderScreenKt;

import app.prefs.AppSharedPreferences;

import app.pricing.PriceFormatter;

import app.productcard.ProductListFragmentOptions;

import app.productlist.ViewState;

import app.productpage.PdpState;
import app.productpage.ProductPageViewModel;

import app.settings.ProductCellSettings;

import app.state.AccountStateHolder;

import app.support.AccountScreenComposables;

import app.theme.mapping.Router;
import app.theme.mapping.Typefaces;

import app.wishlist.WishlistState;

import orders.OrderItem;

import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.config.Customer;
import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.account.AccountTheme;
import com.dorravex.model.theme.orders.OrderTheme;
import com.dorravex.model.theme.orders.OrdersTheme;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.plp.ProductListTheme;
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme;
import com.dorravex.model.theme.wishlist.WishlistTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Captured arguments; which composable they are passed to depends on the variant.
public final class ComposableScreenContent implements Function2 {
   /**
    * Set by the constructors to 0 through 6, selecting in invoke: 0 ProductListNavigationBar, 1
    * ThemedProductListNavigationBar, 2 AccountScreen, 3 ProductCell, 4 WishlistContent, 5
    * LoginScreen, and 6 OrderScreen through the default branch, so a new variant needs its own
    * case ahead of default.
    */
   public final int variant;
   /**
    * The ordinal field names do not give argument positions: each constructor assigns them in its
    * own order, and its case in invoke passes them back in that same order, so a constructor and
    * its case must be edited together.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fifth;
   public final Object sixth;
   public final Object seventh;
   public final Object ninth;
   public final Object eighth;
   /**
    * Typed Function1 rather than Object because every constructor takes a Function1 in this slot,
    * so invoke passes it without a cast.
    */
   public final Function1 tenth;
   /**
    * Holds a Function0 in every variant except 6, where it holds an OrderTheme; it is, for
    * instance, the tenth argument of ProductCell in variant 3 and the fifth of
    * ThemedProductListNavigationBar in variant 1.
    */
   public final Object fourth;
   /**
    * Holds a Function1 except in variant 1, where it is the ProductListTheme, and variant 2, where
    * it is the AccountState.
    */
   public final Object twelfth;
   public final Object eleventh;
   
   /**
    * Builds variant 3, which invoke passes to ProductCell with the fields in this parameter order.
    */
   public ComposableScreenContent(PdpState first, ProductPageViewModel second, VariationSelectorTrayTheme third, ProductCellTheme fifth, PriceCurrencyHandler sixth, PriceFormatter seventh, Customer ninth, ProductCellSettings eighth, Function1 tenth, Function0 fourth, Function1 twelfth, Function1 eleventh, int changed) {
      this.variant = 3;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.ninth = ninth;
      this.eighth = eighth;
      this.tenth = tenth;
      this.fourth = fourth;
      this.twelfth = twelfth;
      this.eleventh = eleventh;
   }
   
   /**
    * Builds variant 1; the theme is kept in twelfth though it is the fourth parameter, and
    * ThemedProductListNavigationBar receives it fourth again.
    */
   public ComposableScreenContent(ViewState first, ApiClient second, ProductListFragmentOptions third, ProductListTheme twelfth, Function0 fourth, Function0 fifth, Function0 sixth, Function0 seventh, Function2 eighth, Function0 ninth, Function1 tenth, Function2 eleventh, int changed) {
      this.variant = 1;
      this.first = first;
      this.second = second;
      this.third = third;
      this.twelfth = twelfth;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.eighth = eighth;
      this.ninth = ninth;
      this.tenth = tenth;
      this.eleventh = eleventh;
   }
   
   /**
    * Builds variant 0; it differs from the variant 1 constructor by taking a Function1 third
    * instead of the options, which lets Java overloading tell them apart, and its case calls
    * ProductListNavigationBar with no ProductListTheme.
    */
   public ComposableScreenContent(ViewState first, ApiClient second, Function1 tenth, ProductListFragmentOptions third, Function0 fourth, Function0 fifth, Function0 sixth, Function0 seventh, Function2 eighth, Function0 ninth, Function1 twelfth, Function2 eleventh, int changed) {
      this.variant = 0;
      this.first = first;
      this.second = second;
      this.tenth = tenth;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.eighth = eighth;
      this.ninth = ninth;
      this.twelfth = twelfth;
      this.eleventh = eleventh;
   }
   
   /**
    * Builds variant 2 for AccountScreen; seventh holds a raw List whose element type is not
    * checked here or in invoke.
    */
   public ComposableScreenContent(Modifier first, ContentPadding second, AccountState twelfth, AccountTheme third, List seventh, Customer ninth, ButtonLinker eighth, AccountStateHolder eleventh, Function0 fourth, Function0 fifth, Function0 sixth, Function1 tenth, int changed) {
      this.variant = 2;
      this.first = first;
      this.second = second;
      this.twelfth = twelfth;
      this.third = third;
      this.seventh = seventh;
      this.ninth = ninth;
      this.eighth = eighth;
      this.eleventh = eleventh;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.tenth = tenth;
   }
   
   /**
    * Builds variant 4 for BasketItemFactory.WishlistContent; six of its twelve fields are
    * Function1 callbacks.
    */
   public ComposableScreenContent(VennStyles first, WishlistTheme second, WishlistState third, ButtonLinker fifth, Function0 fourth, Function1 tenth, Function1 twelfth, Function1 sixth, Function1 seventh, Function2 eighth, Function1 ninth, Function1 eleventh, int changed) {
      this.variant = 4;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fifth = fifth;
      this.fourth = fourth;
      this.tenth = tenth;
      this.twelfth = twelfth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.eighth = eighth;
      this.ninth = ninth;
      this.eleventh = eleventh;
   }
   
   /**
    * Builds variant 5 for LoginScreen; ninth carries the AppSharedPreferences even though it is
    * the fourth parameter.
    */
   public ComposableScreenContent(LoginRegisterState first, Router second, ButtonLinker third, AppSharedPreferences ninth, Function1 tenth, Function2 eighth, Function0 fourth, Function0 fifth, Function0 sixth, Function0 seventh, Function1 twelfth, Function1 eleventh, int changed) {
      this.variant = 5;
      this.first = first;
      this.second = second;
      this.third = third;
      this.ninth = ninth;
      this.tenth = tenth;
      this.eighth = eighth;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.twelfth = twelfth;
      this.eleventh = eleventh;
   }
   
   /**
    * Builds variant 6 for OrderScreen, the only variant that invoke reaches through its default
    * branch.
    */
   public ComposableScreenContent(OrdersViewModel first, ButtonLinker second, Typefaces third, OrderTheme fourth, OrdersTheme fifth, OrderItem sixth, Function1 tenth, Function1 twelfth, Function1 seventh, Function1 ninth, Function2 eighth, Function1 eleventh, int changed) {
      this.variant = 6;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.tenth = tenth;
      this.twelfth = twelfth;
      this.seventh = seventh;
      this.ninth = ninth;
      this.eighth = eighth;
      this.eleventh = eleventh;
   }
   
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The first argument is the Composer the composable draws into; a value of any other type
      // fails this cast with ClassCastException.
      Composer composer = (Composer)composerArg;
      switch(this.variant) {
         case 0: {
            ((Number)changedArg).intValue();
            // Each case reads the changed argument as a Number, so a non-Number throws
            // ClassCastException, and then passes the composable the flags that
            // ComposerUtils.updateChangedFlags returns for the constant 1.
            int flags = ComposerUtils.updateChangedFlags(1);
            // Passes the fields in the variant 0 constructor's parameter order, with the Composer
            // and flags appended as the last two arguments.
            ProductListNavigationBarKt.ProductListNavigationBar((ViewState)this.first, (ApiClient)this.second, this.tenth, (ProductListFragmentOptions)this.third, (Function0)this.fourth, (Function0)this.fifth, (Function0)this.sixth, (Function0)this.seventh, (Function2)this.eighth, (Function0)this.ninth, (Function1)this.twelfth, (Function2)this.eleventh, composer, flags);
            // Returning Unit.INSTANCE satisfies the Object result that Function2 requires.
            return Unit.INSTANCE;
         }
         case 1: {
            ((Number)changedArg).intValue();
            int flags = ComposerUtils.updateChangedFlags(1);
            // Takes the same callbacks as variant 0, but the options come third and the
            // ProductListTheme fourth, and tenth moves to eleventh position.
            ProductListNavigationBarKt.ThemedProductListNavigationBar((ViewState)this.first, (ApiClient)this.second, (ProductListFragmentOptions)this.third, (ProductListTheme)this.twelfth, (Function0)this.fourth, (Function0)this.fifth, (Function0)this.sixth, (Function0)this.seventh, (Function2)this.eighth, (Function0)this.ninth, this.tenth, (Function2)this.eleventh, composer, flags);
            return Unit.INSTANCE;
         }
         case 2: {
            ((Number)changedArg).intValue();
            int flags = ComposerUtils.updateChangedFlags(1);
            // AccountScreen receives the Modifier and ContentPadding first, then the state and the
            // theme.
            AccountScreenComposables.AccountScreen((Modifier)this.first, (ContentPadding)this.second, (AccountState)this.twelfth, (AccountTheme)this.third, (List)this.seventh, (Customer)this.ninth, (ButtonLinker)this.eighth, (AccountStateHolder)this.eleventh, (Function0)this.fourth, (Function0)this.fifth, (Function0)this.sixth, this.tenth, composer, flags);
            return Unit.INSTANCE;
         }
         case 3: {
            ((Number)changedArg).intValue();
            int flags = ComposerUtils.updateChangedFlags(1);
            ProductComposablesKt.ProductCell((PdpState)this.first, (ProductPageViewModel)this.second, (VariationSelectorTrayTheme)this.third, (ProductCellTheme)this.fifth, (PriceCurrencyHandler)this.sixth, (PriceFormatter)this.seventh, (Customer)this.ninth, (ProductCellSettings)this.eighth, this.tenth, (Function0)this.fourth, (Function1)this.twelfth, (Function1)this.eleventh, composer, flags);
            return Unit.INSTANCE;
         }
         case 4: {
            ((Number)changedArg).intValue();
            int flags = ComposerUtils.updateChangedFlags(1);
            BasketItemFactory.WishlistContent((VennStyles)this.first, (WishlistTheme)this.second, (WishlistState)this.third, (ButtonLinker)this.fifth, (Function0)this.fourth, this.tenth, (Function1)this.twelfth, (Function1)this.sixth, (Function1)this.seventh, (Function2)this.eighth, (Function1)this.ninth, (Function1)this.eleventh, composer, flags);
            return Unit.INSTANCE;
         }
         case 5: {
            ((Number)changedArg).intValue();
            int flags = ComposerUtils.updateChangedFlags(1);
            LoginScreenKt.LoginScreen((LoginRegisterState)this.first, (Router)this.second, (ButtonLinker)this.third, (AppSharedPreferences)this.ninth, this.tenth, (Function2)this.eighth, (Function0)this.fourth, (Function0)this.fifth, (Function0)this.sixth, (Function0)this.seventh, (Function1)this.twelfth, (Function1)this.eleventh, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            ((Number)changedArg).intValue();
            int flags = ComposerUtils.updateChangedFlags(1);
            // Reached for variant 6 and for any other value; only the variant 6 constructor stores
            // the types these casts expect.
            OrderScreenKt.OrderScreen((OrdersViewModel)this.first, (ButtonLinker)this.second, (Typefaces)this.third, (OrderTheme)this.fourth, (OrdersTheme)this.fifth, (OrderItem)this.sixth, this.tenth, (Function1)this.twelfth, (Function1)this.seventh, (Function1)this.ninth, (Function2)this.eighth, (Function1)this.eleventh, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
