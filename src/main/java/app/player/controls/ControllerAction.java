/*
 * Runs one of two calls on the stored BasketInfoBarLayout when executed: m() when mode is 0, and
 * c() for every other mode value.
 */
package app.player.controls;

public final class ControllerAction implements Runnable {
   public final BasketInfoBarLayout controller;
   public final int mode;

   public ControllerAction(BasketInfoBarLayout ctl, int mode) {
      this.mode = mode;
      this.controller = ctl;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            this.controller.m();
            break;
         default:
            this.controller.c();
      }

   }
}
