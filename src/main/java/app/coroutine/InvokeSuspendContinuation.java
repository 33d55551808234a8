/*
 * Resumes a SuspendingTask. Each resumption stores the incoming result, sets the sign bit of
 * label, and runs the task again with this continuation as the last argument. A suspension marker
 * is returned unchanged; any other outcome is wrapped in a Result.
 */
package app.coroutine;

import corelib.Result;

import suspension.CoroutineSingletons;

import continuation.ContinuationBase;

public final class InvokeSuspendContinuation extends ContinuationBase {
   public SuspendingTask stateMachine;
   public Object result;
   public int label;
   public final SuspendingTask suspendFunction;

   public InvokeSuspendContinuation(SuspendingTask suspendFunction, ContinuationBase completion) {
      super(completion);
      this.suspendFunction = suspendFunction;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.suspendFunction.run(null, null, null, false, this);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }
      return new Result(outcome);
   }
}
