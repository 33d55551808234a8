/*
 * Table indexed by CategoryStyle ordinal where SquareImage gives 1 and every other style 0; a
 * missing SquareImage constant is skipped.
 */
package app.discover;

import com.dorravex.model.config.CategoryStyle;

public abstract class CategoryStyleSwitchMap {
   public static final int[] $SwitchMap$com$dorravex$model$config$CategoryStyle;

   static {
      int[] map = new int[CategoryStyle.values().length];
      try {
         map[CategoryStyle.SquareImage.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$dorravex$model$config$CategoryStyle = map;
   }
}
