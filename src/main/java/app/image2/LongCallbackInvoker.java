/*
 * Click action that calls callback with the stored long and then runs onDone;
 * ClickableTextComposable remembers one per set of inputs.
 */
package app.image2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LongCallbackInvoker implements Function0 {
   public final Function1 callback;
   public final Function0 onDone;
   public final long value;

   public LongCallbackInvoker(Function1 callback, long value, Function0 onDone) {
      this.callback = callback;
      this.value = value;
      this.onDone = onDone;
   }

   public Object invoke() {
      // Neither function is null-checked, so both are required.
      this.callback.invoke(this.value);
      this.onDone.invoke();
      return Unit.INSTANCE;
   }
}
