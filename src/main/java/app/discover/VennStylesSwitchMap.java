/*
 * Table indexed by VennStyles ordinal mapping Laplace, Lagrange and Pythagoras to 1, 2 and 3, and
 * every other style to 0. Each assignment is guarded separately, so a missing constant is skipped
 * alone.
 */
package app.discover;

import com.dorravex.model.theme.VennStyles;

public abstract class VennStylesSwitchMap {
   public static final int[] $SwitchMap$com$dorravex$model$theme$VennStyles;

   static {
      int[] map = new int[VennStyles.values().length];
      try {
         map[VennStyles.Laplace.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[VennStyles.Lagrange.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[VennStyles.Pythagoras.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$dorravex$model$theme$VennStyles = map;
   }
}
