/*
 * Continuation for UserPreferences.clearUserData. On resumption it saves the result, sets the sign
 * bit of label, and calls clearUserData again with itself, returning whatever that call returns.
 */
package app.coroutine.state;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final UserPreferences owner;

   public DelegatingContinuation(UserPreferences owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      return this.owner.clearUserData(this);
   }
}
