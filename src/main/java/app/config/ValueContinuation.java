package app.config;

import coroutines.Continuation2;

public final class ValueContinuation extends Continuation2 {
   public final ConfigRepository owner;
   public Object result;
   public int stateFlags;

   public ValueContinuation(ConfigRepository owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks resumption, letting refreshStoreData pick up its saved state.
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.refreshStoreData(this);
   }
}
