package app.image2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds a composable lambda built once in the static initializer and shared by every caller.
 */
public abstract class ThemeDefaults {
   public static final ComposableLambda PLACEHOLDER;

   static {
      PlaceholderSlot slot = PlaceholderSlot.FIRST;
      // The first instance is built but not kept.
      new ComposableLambda(slot, false, 1188826591);
      slot = PlaceholderSlot.SECOND;
      PLACEHOLDER = new ComposableLambda(slot, false, 1747937645);
   }
}
