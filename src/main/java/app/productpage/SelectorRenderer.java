/*
 * Recomposition callback shared by two composables; the constructor used decides which one it
 * calls again. The first constructor sets kind 0 and stores arguments for
 * ProductCtaBarKt.ProductCtaRow. The second sets kind 1 and stores arguments for
 * AppUtils.SubscriptionOptionCard. The Object slots hold different types for each kind and invoke
 * casts them back, so a slot's meaning depends on kind.
 */
package app.productpage;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.pricing.PriceFormatter;
import app.util.AppUtils;

import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.shared.product.ProductVariationState;
import com.dorravex.model.theme.subscription.SubscriptionSelectorTheme;
import com.dorravex.model.vlayout.VSubscriptionSelector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectorRenderer implements Function2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Function1 onFirst;
   public final Function1 onSecond;
   /**
    * For kind 0, fourth and fifth hold Function0 callbacks. For kind 1 they hold a MutableState
    * and a MutableIntState.
    */
   public final Object fourth;
   public final Object fifth;
   /**
    * For kind 0, seventh holds a Function1 and sixth a Function0. For kind 1, seventh holds the
    * PriceFormatter and sixth the VSubscriptionSelector.
    */
   public final Object seventh;
   public final Object sixth;
   public final int flags;

   public SelectorRenderer(Modifier modifier, PdpState state, Function0 third, Function1 onFirst, Function1 onSecond, Function0 fourth, Function0 fifth, Function1 seventh, Function0 sixth, int flags) {
      this.kind = 0;
      this.first = modifier;
      this.second = state;
      this.third = third;
      this.onFirst = onFirst;
      this.onSecond = onSecond;
      this.fourth = fourth;
      this.fifth = fifth;
      this.seventh = seventh;
      this.sixth = sixth;
      this.flags = flags;
   }

   public SelectorRenderer(SubscriptionSelectorTheme theme, ProductState productState, ProductVariationState variationState, androidx.compose.runtime.MutableState fourth, androidx.compose.runtime.MutableIntState fifth, VSubscriptionSelector selector, PriceFormatter priceFormatter, Function1 onFirst, Function1 onSecond, int flags) {
      this.kind = 1;
      this.first = theme;
      this.second = productState;
      this.third = variationState;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = selector;
      this.seventh = priceFormatter;
      this.onFirst = onFirst;
      this.onSecond = onSecond;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The constructors only ever set kind to 0 or 1, so default handles kind 1.
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)o;
            // Bit 0 of the stored flags is set before updateChangedFlags; for example, 4 becomes
            // 5.
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            Function1 seventh = (Function1)this.seventh;
            Function0 sixth = (Function0)this.sixth;
            // seventh is passed before sixth, matching the order of the first constructor's
            // parameters.
            ProductCtaBarKt.ProductCtaRow((Modifier)this.first, (PdpState)this.second, (Function0)this.third, this.onFirst, this.onSecond, (Function0)this.fourth, (Function0)this.fifth, seventh, sixth, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)o;
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            SubscriptionSelectorTheme theme = (SubscriptionSelectorTheme)this.first;
            VSubscriptionSelector selector = (VSubscriptionSelector)this.sixth;
            Function1 onFirst = this.onFirst;
            Function1 onSecond = this.onSecond;
            AppUtils.SubscriptionOptionCard(theme, (ProductState)this.second, (ProductVariationState)this.third, (androidx.compose.runtime.MutableState)this.fourth, (androidx.compose.runtime.MutableIntState)this.fifth, selector, (PriceFormatter)this.seventh, onFirst, onSecond, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
