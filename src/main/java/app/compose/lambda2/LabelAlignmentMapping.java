/*
 * Maps each LabelAlignment ordinal to a fixed code (Center 1, End 2, Start 3) so that switches on
 * the enum can branch on array values. An unmapped ordinal stays 0.
 */
package app.compose.lambda2;

import com.dorravex.model.theme.base.LabelAlignment;

public abstract class LabelAlignmentMapping {
   public static final int[] $SwitchMap$com$dorravex$model$theme$base$LabelAlignment;

   static {
      int[] ordinals = new int[LabelAlignment.values().length];
      // A constant missing from the loaded enum raises NoSuchFieldError, which is swallowed so
      // that the other entries still fill in.
      try {
         ordinals[LabelAlignment.Center.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[LabelAlignment.End.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[LabelAlignment.Start.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$dorravex$model$theme$base$LabelAlignment = ordinals;
   }
}
