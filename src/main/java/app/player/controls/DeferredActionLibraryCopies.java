package app.player.controls;

// Copies of library code that the minifier merged into DeferredAction: ExoPlayer's and Media3's
// AspectRatioFrameLayout aspect-ratio update dispatcher (modes 0 and 1) and Play services
// measurement's default data collection setter (the loader constructor and the other modes).
// Nothing in the project builds these; the classes they read are not in the tree, so this file
// stays out of the build. The members stand as they stood in DeferredAction.

import android.widget.FrameLayout;

import com.dordavel.com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import g8.L0_2;
import g8.P_2;
import g8.i0;

/**
 * Runnable whose action is picked by mode: 0 and 1 act on a layout target, any other value on an
 * L0_2 target.
 */
final class DeferredActionLibraryCopies implements Runnable {
   public boolean enabled;
   public final int mode;
   public final Object target;

   /**
    * The container must be an exoplayer2 AspectRatioFrameLayout for mode 0 or a media3 one for
    * mode 1, or run() throws ClassCastException.
    */
   public DeferredActionLibraryCopies(FrameLayout container, int mode) {
      this.mode = mode;
      this.target = container;
   }

   public DeferredActionLibraryCopies(L0_2 loader, boolean allowed) {
      this.mode = 2;
      this.enabled = allowed;
      this.target = loader;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            this.enabled = false;
            // The static field is read but its value is not used.
            int layoutValue = AspectRatioFrameLayout.d;
            ((AspectRatioFrameLayout) this.target).getClass();
            break;
         case 1:
            this.enabled = false;
            int media3LayoutValue = androidx.media3.ui.AspectRatioFrameLayout.d;
            ((androidx.media3.ui.AspectRatioFrameLayout) this.target).getClass();
            break;
         default:
            L0_2 loader = (L0_2) this.target;
            i0 measurement = (i0) loader.b;
            // This must be read before B is overwritten below.
            boolean wasEnabled = measurement.a();
            boolean previouslySet;
            if(measurement.B != null && measurement.B.booleanValue()) {
               previouslySet = true;
            } else {
               previouslySet = false;
            }

            boolean requested = this.enabled;
            measurement.B = Boolean.valueOf(requested);
            // Logs only when the stored value already equals the requested one.
            if(previouslySet == requested) {
               P_2 diagnostics = measurement.i;
               i0.f(diagnostics);
               diagnostics.o.d(Boolean.valueOf(requested), "Default data collection state already set to");
            }

            // Logs when a() did not change or when it disagrees with the stored B.
            if(measurement.a() == wasEnabled || measurement.a() != (measurement.B != null && measurement.B.booleanValue())) {
               P_2 diagnostics = measurement.i;
               i0.f(diagnostics);
               diagnostics.l.e("Default data collection is different than actual status", Boolean.valueOf(requested), Boolean.valueOf(wasEnabled));
            }

            // Runs in every case, after both checks.
            loader.a2();
         }

   }
}
