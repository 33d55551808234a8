/*
 * Stateless composable body, shared through INSTANCE, that draws a tinted icon from a drawable
 * resource. When Compose reports no change it skips its group instead.
 */
package app.productpage;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable implements Function2 {
   public static final IconComposable INSTANCE = new IconComposable();

   public IconComposable() {
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      Composer composerImpl;
      // When the low two bits of the changed mask are 2 and the composer allows skipping, the
      // group is reused and nothing is drawn again.
      if ((((Number)o1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         account.IconHelpersKt.TintedPainterIcon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231818, composer, 6), null, null, -16777216, composer, 3120);
      }

      return Unit.INSTANCE;
   }
}
