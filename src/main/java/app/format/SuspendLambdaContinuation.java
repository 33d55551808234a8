/*
 * Holds resume state for SuspendTask.execute. On resumption it stores the result, sets the sign
 * bit of label and calls execute again with itself.
 */
package app.format;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import tasks.SuspendTask;

public final class SuspendLambdaContinuation extends ContinuationImpl {
   public SuspendTask savedTask;
   public Object result;
   public int label;
   public final SuspendTask owner;

   public SuspendLambdaContinuation(SuspendTask owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORs Integer.MIN_VALUE into label, leaving the lower bits unchanged for execute to read.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(this);
   }
}
