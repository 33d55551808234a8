/*
 * Callback that receives either a failure or a persisted installation entry and returns whether it
 * handled it.
 */
package installations;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface EntryHandler {
   boolean handleError(Exception exception);

   boolean handleEntry(PersistedInstallationEntry entry);
}
