/*
 * Table indexed by VennStyles ordinal: Euler gives 1, every other style 0, and a missing Euler
 * constant is skipped.
 */
package app.account;

import com.dorravex.model.theme.VennStyles;

public abstract class EulerStyleSwitchMap {
   public static final int[] $SwitchMap$com$dorravex$model$theme$VennStyles;

   static {
      int[] map = new int[VennStyles.values().length];
      try {
         map[VennStyles.Euler.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$dorravex$model$theme$VennStyles = map;
   }
}
