/*
 * Defers a call to a two-argument callback, passing the stored string first and null second each
 * time it is invoked.
 */
package app.productlist2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringCallbackInvoker implements Function0 {
   public final Function2 callback;
   /**
    * Passed to the callback unchanged; the constructor does not check it for null.
    */
   public final String value;
   public final int kind;
   
   public StringCallbackInvoker(Function2 function, String value, int kind) {
      this.kind = kind;
      this.callback = function;
      this.value = value;
   }
   
   @Override
   public final Object invoke() {
      // Each kind marks a separate call site; all of them do the same work.
      switch(this.kind) {
         case 0:
            callback.invoke(this.value, (String)null);
            return Unit.INSTANCE;
         default:
            callback.invoke(this.value, (String)null);
            return Unit.INSTANCE;
      }
   }
}
