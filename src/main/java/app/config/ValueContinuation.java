/*
 * Holds the paused state of ConfigRepository.refreshStoreData and passes each resumed value back
 * into that method.
 */
package app.config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ValueContinuation extends ContinuationImpl {
   public final ConfigRepository owner;
   public Object result;
   public int stateFlags;

   public ValueContinuation(ConfigRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of stateFlags and leaves the rest, then calls refreshStoreData with this
      // object.
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.refreshStoreData(this);
   }
}
