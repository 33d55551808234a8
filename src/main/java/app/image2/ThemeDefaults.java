/*
 * Provides PLACEHOLDER, a composable lambda created once in the static initializer from a
 * PlaceholderSlot with argument 1, a fixed key and tracking turned off.
 */
package app.image2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThemeDefaults {
   public static final ComposableLambda PLACEHOLDER;

   static {
      PlaceholderSlot slot = new PlaceholderSlot(0);
      // The first instance is built but not kept.
      ComposableLambdaKt.composableLambdaInstance(1188826591, false, slot);
      slot = new PlaceholderSlot(1);
      PLACEHOLDER = ComposableLambdaKt.composableLambdaInstance(1747937645, false, slot);
   }
}
