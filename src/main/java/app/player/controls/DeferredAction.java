package app.player.controls;

import android.widget.FrameLayout;

/**
 * Runnable whose action is picked by mode: 0 and 1 act on a layout target, any other value on an
 * L0_2 target.
 */
public final class DeferredAction implements Runnable {
   public boolean enabled;
   public final int mode;
   public final Object target;

   /**
    * The container must be an exoplayer2 AspectRatioFrameLayout for mode 0 or a media3 one for
    * mode 1, or run() throws ClassCastException.
    */
   public DeferredAction(FrameLayout container, int mode) {
      this.mode = mode;
      this.target = container;
   }

   @Override
   public final void run() {
      // Every mode is a library runnable the minifier merged here (ExoPlayer's and Media3's
      // aspect-ratio update dispatcher, Play services measurement's data collection setter): the
      // bodies and the loader constructor are kept in DeferredActionLibraryCopies.java (out of the
      // build); nothing in the app builds this class.
      throw new IllegalArgumentException("mode " + this.mode);
   }
}
