/*
 * Recomposition callback that holds every argument of the product page screen and passes them
 * again to AddressCardKt.productPageScreen. It keeps the page state, scroll state, button linker,
 * account state, image preference, currency handler, price formatter and customer, plus
 * twenty-nine callbacks numbered in the order that function takes them. invoke only casts the
 * composer and forwards the fields positionally, so field order in the call must match that
 * function's parameters.
 */
package app.productpage;

import androidx.compose.runtime.Composer;

import app.account.AccountStateHolder;
import config.ButtonLinker;
import currency.PriceCurrencyHandler;
import app.pricing.PriceFormatter;
import app.ui.compose4.AddressCardKt;
import androidx.compose.foundation.ScrollState;

import com.dorravex.model.config.Customer;
import com.dorravex.model.shared.ImagePreferenceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
   /**
    * Holds the PdpState, passed as the first screen argument.
    */
   public final PdpState viewModel;
   /**
    * Holds the ScrollState, passed second.
    */
   public final ScrollState analytics;
   public final ButtonLinker imageLoader;
   public final AccountStateHolder strings;
   public final ImagePreferenceContext imagePreferences;
   public final PriceCurrencyHandler theme;
   public final PriceFormatter themeProvider;
   public final Customer customer;
   /**
    * callback1 to callback29 are forwarded in numeric order as arguments 9 to 37 of
    * productPageScreen, after the eight state and helper objects.
    */
   public final Function0 callback1;
   public final Function0 callback2;
   public final Function1 callback3;
   public final Function0 callback4;
   public final Function0 callback5;
   public final Function1 callback6;
   public final Function1 callback7;
   public final Function1 callback8;
   public final Function2 callback9;
   public final kotlin.jvm.functions.Function4 callback10;
   public final Function1 callback11;
   public final kotlin.jvm.functions.Function4 callback12;
   public final Function1 callback13;
   public final Function1 callback14;
   public final Function2 callback15;
   public final Function0 callback16;
   public final Function1 callback17;
   public final Function1 callback18;
   public final Function1 callback19;
   public final Function1 callback20;
   public final Function1 callback21;
   public final Function1 callback22;
   public final Function1 callback23;
   public final Function0 callback24;
   public final Function1 callback25;
   public final Function1 callback26;
   public final Function2 callback27;
   public final Function0 callback28;
   public final Function1 callback29;

   public ScreenRenderer(PdpState viewModel, ScrollState analytics, ButtonLinker imageLoader, AccountStateHolder strings, ImagePreferenceContext imagePreferences, PriceCurrencyHandler theme, PriceFormatter themeProvider, Customer customer, Function0 callback1, Function0 callback2, Function1 callback3, Function0 callback4, Function0 callback5, Function1 callback6, Function1 callback7, Function1 callback8, Function2 callback9, kotlin.jvm.functions.Function4 callback10, Function1 callback11, kotlin.jvm.functions.Function4 callback12, Function1 callback13, Function1 callback14, Function2 callback15, Function0 callback16, Function1 callback17, Function1 callback18, Function1 callback19, Function1 callback20, Function1 callback21, Function1 callback22, Function1 callback23, Function0 callback24, Function1 callback25, Function1 callback26, Function2 callback27, Function0 callback28, Function1 callback29, int flags) {
      this.viewModel = viewModel;
      this.analytics = analytics;
      this.imageLoader = imageLoader;
      this.strings = strings;
      this.imagePreferences = imagePreferences;
      this.theme = theme;
      this.themeProvider = themeProvider;
      this.customer = customer;
      this.callback1 = callback1;
      this.callback2 = callback2;
      this.callback3 = callback3;
      this.callback4 = callback4;
      this.callback5 = callback5;
      this.callback6 = callback6;
      this.callback7 = callback7;
      this.callback8 = callback8;
      this.callback9 = callback9;
      this.callback10 = callback10;
      this.callback11 = callback11;
      this.callback12 = callback12;
      this.callback13 = callback13;
      this.callback14 = callback14;
      this.callback15 = callback15;
      this.callback16 = callback16;
      this.callback17 = callback17;
      this.callback18 = callback18;
      this.callback19 = callback19;
      this.callback20 = callback20;
      this.callback21 = callback21;
      this.callback22 = callback22;
      this.callback23 = callback23;
      this.callback24 = callback24;
      this.callback25 = callback25;
      this.callback26 = callback26;
      this.callback27 = callback27;
      this.callback28 = callback28;
      this.callback29 = callback29;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      // The changed mask is derived from the constant 1 on every replay, not from a stored value.
      int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      ButtonLinker imageLoader = this.imageLoader;
      Function0 callback28 = this.callback28;
      Function1 callback29 = this.callback29;
      // After the composer and changed mask come three trailing zero ints. Swapping any two fields
      // of the same function type here would compile but pass callbacks to the wrong parameters.
      AddressCardKt.productPageScreen(this.viewModel, this.analytics, imageLoader, this.strings, this.imagePreferences, this.theme, this.themeProvider, this.customer, this.callback1, this.callback2, this.callback3, this.callback4, this.callback5, this.callback6, this.callback7, this.callback8, this.callback9, this.callback10, this.callback11, this.callback12, this.callback13, this.callback14, this.callback15, this.callback16, this.callback17, this.callback18, this.callback19, this.callback20, this.callback21, this.callback22, this.callback23, this.callback24, this.callback25, this.callback26, this.callback27, callback28, callback29, composer, changed, 0, 0, 0);
      return Unit.INSTANCE;
   }
}
