/*
 * Resumes AnchorLink.handle. The resumed value is kept in result and the sign bit of label is set.
 * handle is then called again with this continuation and null for its other three arguments.
 */
package coroutine.resume;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.links.AnchorLink;


// Continuation for the suspending call in AnchorLink.handle.
public final class SuspendContinuation extends c_2 {
   public final AnchorLink body;
   public int label;
   public Object result;

   public SuspendContinuation(AnchorLink body, c_2 completion) {
      super(completion);
      this.body = body;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.body.handle(null, null, null, this);
   }
}
