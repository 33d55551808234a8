package installations;

import com.google.firebase.installations.FirebaseInstallations;

/**
 * Runs one FirebaseInstallations task on an executor thread, passing the instance and the listener
 * flag through unchanged.
 */
public final class InstallationRunnable implements Runnable {
   public final int type;
   public final FirebaseInstallations installations;
   public final boolean withListener;

   public InstallationRunnable(FirebaseInstallations installations, boolean withListener, int type) {
      this.type = type;
      this.installations = installations;
      this.withListener = withListener;
   }

   @Override
   public final void run() {
      // type selects which of the two installation tasks is run
      switch (this.type) {
      // Only type 0 picks c; every other value, including negatives, falls through to b.
      // Both are the library's private steps (the network call, the registration or refresh)
      // that its public getToken(forceRefresh) runs in turn.
      case 0:
         this.installations.getToken(this.withListener);
         return;
      default:
         this.installations.getToken(this.withListener);
      }
   }
}
