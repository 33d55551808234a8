/*
 * Maps each StartPoint constant's ordinal to a fixed case number from 1 to 5, so switches can use
 * these numbers whatever order the enum declares.
 */
package app.image2;

import com.dorravex.model.theme.base.StartPoint;

public abstract class StartPointOrdinals {
   public static final int[] $SwitchMap$com$dorravex$model$theme$base$StartPoint;

   static {
      // Sized to the current number of constants; any constant not assigned below keeps 0.
      int[] ordinals = new int[StartPoint.values().length];
      // Constants missing at runtime are left unmapped.
      try {
         ordinals[StartPoint.TopLeft.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[StartPoint.BottomLeft.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[StartPoint.TopRight.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[StartPoint.BottomRight.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[StartPoint.Center.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$dorravex$model$theme$base$StartPoint = ordinals;
   }
}
