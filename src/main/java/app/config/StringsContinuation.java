/*
 * Holds the paused state of ConfigRepository.migrateLegacyPreferences, keeping its working strings
 * (key, source, label, hint, value, suffix) so that the method can resume with them.
 */
package app.config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StringsContinuation extends ContinuationImpl {
   public final ConfigRepository owner;
   public String suffix;
   public String key;
   public String source;
   public String label;
   public String hint;
   public String value;
   public Object result;
   public int stateFlags;

   public StringsContinuation(ConfigRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of stateFlags before re-entering migrateLegacyPreferences with this
      // object, so the earlier low bits stay as they were.
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.migrateLegacyPreferences(this);
   }
}
