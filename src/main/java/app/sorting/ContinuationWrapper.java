/*
 * Continuation for CustomTagRepository.fetchCustomTagGroups. On resume it stores the result, sets
 * the sign bit of labelBits and calls fetchCustomTagGroups again with itself and a null name.
 */
package app.sorting;

public final class ContinuationWrapper extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public String name;
   public Object result;
   public int labelBits;
   public final CustomTagRepository owner;

   public ContinuationWrapper(CustomTagRepository repository, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells the called method that it is resuming rather than starting fresh.
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.fetchCustomTagGroups((String)null, this);
   }
}
