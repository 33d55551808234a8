/*
 * Zero-argument callback that runs one of five actions on its ProductFragment, chosen by the
 * action code fixed at construction. It can go back through the router, call
 * ComposeIcons.navigate, call changeQuantity with false or with true, or call openFromHomepage.
 */
package app.productpage;

import app.compose.ComposeIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
   public final int action;
   public final ProductFragment navigator;

   public ActionRunner(ProductFragment navigator, int action) {
      this.action = action;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      // Codes 0 to 3 are mapped to fixed actions. Any other value, negatives included, falls
      // through to openFromHomepage.
      switch (this.action) {
         case 0:
            this.navigator.getRouter().goBack();
            return Unit.INSTANCE;
         case 1:
            ComposeIcons.navigate(this.navigator.getRouter(), false, false, null, false, 28);
            return Unit.INSTANCE;
         case 2:
            this.navigator.getViewModel().changeQuantity(false);
            return Unit.INSTANCE;
         case 3:
            this.navigator.getViewModel().changeQuantity(true);
            return Unit.INSTANCE;
         default:
            app.routing.ShopRoutingKt.openFromHomepage(this.navigator.getRouter(), 0, true);
            return Unit.INSTANCE;
      }
   }
}
