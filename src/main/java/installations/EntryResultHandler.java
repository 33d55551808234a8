/*
 * Completes a task with the installation ID once a persisted entry reaches a settled state.
 */
package installations;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class EntryResultHandler implements EntryHandler {
   public final TaskCompletionSource taskSource;

   public EntryResultHandler(TaskCompletionSource taskSource) {
      this.taskSource = taskSource;
   }

   @Override
   public final boolean handleError(Exception exception) {
      // Errors are never forwarded, so the task stays incomplete.
      return false;
   }

   @Override
   public final boolean handleEntry(PersistedInstallationEntry entry) {
      // Unregistered, registered and errored entries complete the task; any other state leaves it
      // open and returns false. trySetResult does not throw if the task is already complete.
      if (entry.isUnregistered() || entry.isRegistered() || entry.isErrored()) {
         this.taskSource.trySetResult(entry.getFirebaseInstallationId());
         return true;
      } else {
         return false;
      }
   }
}
