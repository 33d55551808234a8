/*
 * Builds a table from AnimateCtaButtonType ordinals to case numbers for switch statements over
 * that enum: Cart is 1, Notify 2 and Wishlist 3. Slots that are never set stay 0. Each entry sits
 * in its own try, so a constant missing at run time leaves only its own slot at 0.
 */
package app.productpage;

import com.dorravex.model.theme.plp.AnimateCtaButtonType;

public abstract class CtaButtonTypeMap {
   public static final int[] $SwitchMap$com$dorravex$model$theme$plp$AnimateCtaButtonType;

   static {
      int[] map = new int[AnimateCtaButtonType.values().length];
      try {
         map[AnimateCtaButtonType.Cart.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[AnimateCtaButtonType.Notify.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[AnimateCtaButtonType.Wishlist.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$dorravex$model$theme$plp$AnimateCtaButtonType = map;
   }
}
