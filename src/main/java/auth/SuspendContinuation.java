/*
 * Kotlin continuation for FirebaseTokenProvider.getAuthToken: on resumption it stores the result,
 * flags the call as resumed and calls getAuthToken again with itself, so that method continues
 * from its saved state.
 */
package auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public Object result;
   public int flags;
   public final FirebaseTokenProvider provider;

   public SuspendContinuation(FirebaseTokenProvider provider, Continuation completion) {
      super(completion);
      this.provider = provider;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as resumed before re-entering the suspending method
      this.flags |= Integer.MIN_VALUE;
      return this.provider.getAuthToken(this);
   }
}
