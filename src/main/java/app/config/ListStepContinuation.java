/*
 * Holds the paused state of ConfigRepository.resolveStoreKey: fields keep the pending list and
 * result, and invokeSuspend hands the resumed value back to that method.
 */
package app.config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class ListStepContinuation extends ContinuationImpl {
   public Object result;
   public List items;
   public Object resultValue;
   public int stateFlags;
   public final ConfigRepository owner;

   public ListStepContinuation(ConfigRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resultValue = result;
      // Sets the top bit of stateFlags and keeps the lower bits, then re-enters resolveStoreKey
      // with a null first argument and this object as its continuation.
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.resolveStoreKey(null, this);
   }
}
