/*
 * Suspend lambda that runs a stored zero-argument action once inside a coroutine and completes
 * with Unit. invoke casts its first argument to a CoroutineScope but does not keep it; create
 * builds a new instance carrying only the action.
 */
package app.productpage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InvokeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public final Function0 action;

   public InvokeCoroutine(Function0 action, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.action = action;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object o, kotlin.coroutines.Continuation continuation) {
      return new InvokeCoroutine(this.action, continuation);
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      return ((InvokeCoroutine)this.create((kotlinx.coroutines.CoroutineScope)o, (kotlin.coroutines.Continuation)o1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object o) {
      Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume rethrows here, so the action runs only when the coroutine starts normally.
      kotlin.ResultKt.throwOnFailure(o);
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
