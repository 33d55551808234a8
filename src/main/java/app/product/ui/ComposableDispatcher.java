/*
 * One Function2 that takes a Composer and an Int and calls one of eleven composable renderers,
 * chosen by kind. Each typed constructor fixes kind and stores its arguments in six generic slots,
 * and invoke casts those slots back. The slot a value lands in differs by kind, so the constructor
 * and the matching switch branch must be changed together, or a cast fails at run time. Two
 * constructors let the caller pass kind. Apart from kind 9, invoke returns Unit, and every branch
 * except kind 9 derives its flags from changedFlags.
 */
package app.product.ui;

import app.discover.CategoryCellContent;

import app.compose2.ProductCellKt;

import app.categorypage.ProductComposablesKt;

import expandingtext.ProductCellVariantT;

import app.support.AccountScreenComposables;

import android.webkit.WebView;

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;

import currency.PriceCurrencyHandler;

import buttons.ButtonLinker;

import app.pricing.PriceFormatter;

import app.basket.footer.BasketFooterKt;

import app.productquantityselector.SubscriptionSelectorKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.api.Category;
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse;
import com.dorravex.model.config.Customer;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.config.TierPointsRequirements;
import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.shared.product.ProductVariationState;
import com.dorravex.model.theme.base.LabelTheme;
import com.dorravex.model.theme.base.ListCellTheme;
import com.dorravex.model.theme.base.ListSeparatorTheme;
import com.dorravex.model.theme.base.ListTheme;
import com.dorravex.model.theme.basket.BasketInfoBarTheme;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme;
import com.dorravex.model.theme.product.ProductCellOptions;
import com.dorravex.model.theme.subscription.SubscriptionSelectorTheme;
import com.dorravex.model.vlayout.VExpandingTextView;
import com.dorravex.model.vlayout.VLoyaltyNextTierRequirements;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;
import runtime.QuantityState;

public final class ComposableDispatcher
    implements Function2 {
  /**
   * Selects the branch in invoke. Typed constructors set 0, 2, 3, 5, 7 or 8. Callers of the two
   * generic constructors supply 1, 4, 6, 9 or any other value, and any value outside 0 to 9 falls
   * to the default branch.
   */
  public final int kind;
  /**
   * The six slots hold renderer arguments with no fixed type; each branch of invoke decides which
   * type every slot must hold.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final Object fifth;
  public final Object sixth;
  /**
   * Packed Compose change flags captured at construction and reused on every invoke.
   */
  public final int changedFlags;

  /**
   * Kind 0: options go in second, theme in third and origin in fourth. This is the order branch 0
   * reads, not the order of the parameters.
   */
  public ComposableDispatcher(int i10, ScreenOrigin screenOrigin, ProductState productState, ProductCellTheme productCellTheme, ProductCellOptions productCellOptions, Function1 function1, Function1 function12) {
    super();
      kind = 0;
    this.first = productState;
    this.second = productCellOptions;
    this.third = productCellTheme;
    this.fourth = screenOrigin;
    this.fifth = function1;
    this.sixth = function12;
    this.changedFlags = i10;
  }

  /**
   * Kind 2: the modifier goes in fourth and the content Function2 in sixth, which is where branch
   * 2 reads them.
   */
  public ComposableDispatcher(Modifier modifier, ProductState productState, ProductCellTheme productCellTheme, ProductCellOptions productCellOptions, Function2 function2, Function1 function1, int i10) {
    super();
      kind = 2;
    this.fourth = modifier;
    this.first = productState;
    this.third = productCellTheme;
    this.second = productCellOptions;
    this.sixth = function2;
    this.fifth = function1;
    this.changedFlags = i10;
  }

  /**
   * Kind 5: the callback goes in fifth and the string in sixth, matching branch 5.
   */
  public ComposableDispatcher(Modifier modifier, VLoyaltyNextTierRequirements vLoyaltyNextTierRequirements, LoyaltySummaryResponse loyaltySummaryResponse, TierPointsRequirements tierPointsRequirements, String str, Function1 function1, int i10) {
    super();
      kind = 5;
    this.first = modifier;
    this.second = vLoyaltyNextTierRequirements;
    this.third = loyaltySummaryResponse;
    this.fourth = tierPointsRequirements;
    this.sixth = str;
    this.fifth = function1;
    this.changedFlags = i10;
  }

  /**
   * Kind 7: the module config is in second and the product state in first, because branch 7 reads
   * second before first.
   */
  public ComposableDispatcher(ModuleConfig moduleConfig, ProductState productState, ProductVariationState productVariationState, Customer customer, PriceCurrencyHandler priceCurrencyHandler, PriceFormatter priceFormatter, int i10) {
    super();
      kind = 7;
    this.second = moduleConfig;
    this.first = productState;
    this.third = productVariationState;
    this.fourth = customer;
    this.fifth = priceCurrencyHandler;
    this.sixth = priceFormatter;
    this.changedFlags = i10;
  }

  /**
   * The caller supplies kind. The slot layout fits branch 4 (VExpandingTextView, String, WebView)
   * and branch 6 (List, Map, Function2). The callback always goes in fifth and obj2 in sixth.
   */
  public ComposableDispatcher(ModuleConfig moduleConfig, ProductState productState, Object obj, Object obj1, Object obj2, Function1 function1, int i10, int i11) {
    this.kind = i11;
    this.second = moduleConfig;
    this.first = productState;
    this.third = obj;
    this.fourth = obj1;
    this.sixth = obj2;
    this.fifth = function1;
    this.changedFlags = i10;
  }

  /**
   * Kind 8: the label theme goes in sixth and the callback in fifth, which is where branch 8 reads
   * them.
   */
  public ComposableDispatcher(ProductState productState, ProductVariationState productVariationState, SubscriptionSelectorTheme subscriptionSelectorTheme, QuantityState quantityState, LabelTheme labelTheme, Function1 function1, int i10) {
    super();
      kind = 8;
    this.first = productState;
    this.second = productVariationState;
    this.third = subscriptionSelectorTheme;
    this.fourth = quantityState;
    this.sixth = labelTheme;
    this.fifth = function1;
    this.changedFlags = i10;
  }

  /**
   * Kind 3: the tray theme goes in second and the cell theme in third, swapped from the parameter
   * order so that branch 3 can read them.
   */
  public ComposableDispatcher(ProductState productState, ProductCellTheme productCellTheme, VariationSelectorTrayTheme variationSelectorTrayTheme, PriceCurrencyHandler priceCurrencyHandler, PriceFormatter priceFormatter, Customer customer, int i10) {
    super();
      kind = 3;
    this.first = productState;
    this.third = productCellTheme;
    this.second = variationSelectorTrayTheme;
    this.fourth = priceCurrencyHandler;
    this.fifth = priceFormatter;
    this.sixth = customer;
    this.changedFlags = i10;
  }

  /**
   * Stores the slots in argument order with a caller-chosen kind. It fits branch 1, branch 9 and
   * the default branch, which read slots one to six in order.
   */
  public ComposableDispatcher(Object obj, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, int i10, int i11) {
    this.kind = i11;
    this.first = obj;
    this.second = obj1;
    this.third = obj2;
    this.fourth = obj3;
    this.fifth = obj4;
    this.sixth = obj5;
    this.changedFlags = i10;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    Unit unit = Unit.INSTANCE;
    switch (this.kind) {
      case 0 -> {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 on the stored flags and normalises them with updateChangedFlags. The second
        // argument is only unboxed, so it must be a non-null Integer; its value is not used.
        int iH = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        io.sentry.config.a_2.b((ProductState) this.first, (ProductCellOptions) this.second, (ProductCellTheme) this.third, (ScreenOrigin) this.fourth, (Function1) this.fifth, (Function1) this.sixth, composer, iH);
      }
      case 1 -> {
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        int iH2 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        // Reads the slots in order, so this kind has to be built with the fully generic
        // constructor and kind 1.
        CategoryCellContent.CategoryListCell((Modifier) this.first, (Category) this.second, (ListCellTheme) this.third, (ListTheme) this.fourth, (ListSeparatorTheme) this.fifth, (Function0) this.sixth, composer2, iH2);
      }
      case 2 -> {
        Composer composer3 = (Composer) obj;
        ((Integer) obj2).intValue();
        int iH3 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        // Reads the modifier from fourth, matching the kind 2 constructor.
        ProductCellKt.ProductCellDetails((Modifier) this.fourth, (ProductState) this.first, (ProductCellTheme) this.third, (ProductCellOptions) this.second, (Function2) this.sixth, (Function1) this.fifth, composer3, iH3);
      }
      case 3 -> {
        Composer composer4 = (Composer) obj;
        ((Integer) obj2).intValue();
        int iH4 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        ProductState productState = (ProductState) this.first;
        ProductCellTheme productCellTheme = (ProductCellTheme) this.third;
        VariationSelectorTrayTheme variationSelectorTrayTheme = (VariationSelectorTrayTheme) this.second;
        PriceCurrencyHandler priceCurrencyHandler = (PriceCurrencyHandler) this.fourth;
        PriceFormatter priceFormatter = (PriceFormatter) this.fifth;
        Customer customer = (Customer) this.sixth;
        // The renderer takes the cell theme (third) before the tray theme (second), which is why
        // the constructor swaps them.
        ProductComposablesKt.renderProductInfo(productState, productCellTheme, variationSelectorTrayTheme, priceCurrencyHandler, priceFormatter, customer, composer4, iH4);
      }
      case 4 -> {
        Composer composer5 = (Composer) obj;
        ((Integer) obj2).intValue();
        int iH5 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        // The WebView in sixth is passed before the callback in fifth.
        ProductCellVariantT.renderVariant((ModuleConfig) this.second, (ProductState) this.first, (VExpandingTextView) this.third, (String) this.fourth, (WebView) this.sixth, (Function1) this.fifth, composer5, iH5);
      }
      case 5 -> {
        Composer composer6 = (Composer) obj;
        ((Integer) obj2).intValue();
        int iH6 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        // The string in sixth is passed before the callback in fifth, matching the kind 5
        // constructor.
        AccountScreenComposables.renderLoyaltyNextTier((Modifier) this.first, (VLoyaltyNextTierRequirements) this.second, (LoyaltySummaryResponse) this.third, (TierPointsRequirements) this.fourth, (String) this.sixth, (Function1) this.fifth, composer6, iH6);
      }
      case 6 -> {
        Composer composer7 = (Composer) obj;
        ((Integer) obj2).intValue();
        int iH7 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        // Casts third to List, fourth to Map and sixth to Function2, so this kind must come from
        // the ModuleConfig generic constructor with kind 6.
        android.support.v4.media.session.b_2.h((ModuleConfig) this.second, (ProductState) this.first, (List) this.third, (Map) this.fourth, (Function2) this.sixth, (Function1) this.fifth, composer7, iH7);
      }
      case 7 -> {
        Composer composer8 = (Composer) obj;
        ((Integer) obj2).intValue();
        int iH8 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        // Casts the slots in the same layout the kind 7 constructor writes.
        io.channel.com.bumptech.glide.c_2.j((ModuleConfig) this.second, (ProductState) this.first, (ProductVariationState) this.third, (Customer) this.fourth, (PriceCurrencyHandler) this.fifth, (PriceFormatter) this.sixth, composer8, iH8);
      }
      case 8 -> {
        Composer composer9 = (Composer) obj;
        ((Integer) obj2).intValue();
        int iH9 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        SubscriptionSelectorTheme subscriptionSelectorTheme = (SubscriptionSelectorTheme) this.third;
        // Reads the label theme from sixth and the callback from fifth.
        SubscriptionSelectorKt.SubscriptionSelector((ProductState) this.first, (ProductVariationState) this.second, subscriptionSelectorTheme, (QuantityState) this.fourth, (LabelTheme) this.sixth, (Function1) this.fifth, composer9, iH9);
      }
      case 9 -> {
        Composer composer10 = (Composer) obj;
        int intValue = (Integer) obj2;
        // Unlike the other branches, this one passes changedFlags unchanged and forwards the
        // incoming Int as the final argument. It also returns the callee's result instead of Unit.
        return CreateTicketContentScreenKt.b((CreateTicketViewModel.CreateTicketFormUiState) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function1) this.fifth, (Function1) this.sixth, this.changedFlags, composer10, intValue);
      }
      default -> {
        Composer composer11 = (Composer) obj;
        ((Integer) obj2).intValue();
        int iH11 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        // Every kind outside 0 to 9 lands here. Sixth must be an Integer or null, or the cast
        // throws.
        BasketFooterKt.CheckoutPoints((BasketInfoBarTheme) this.first, (ButtonLinker) this.second, (LoyaltySummaryResponse) this.third, (Customer) this.fourth, (Function1) this.fifth, (Integer) this.sixth, composer11, iH11);
      }
    }
    // Every branch except kind 9 falls through to this shared Unit return.
    return unit;
  }
}
