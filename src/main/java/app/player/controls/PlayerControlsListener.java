/*
 * Links the player controls layout to its button views and to the player held in its field s.
 * Clicks are matched by reference against the layout's view fields and act on that player, while
 * state, discontinuity, repeat, shuffle and timeline events call the layout's own methods in a
 * fixed order; other events are ignored.
 */
package app.player.controls;

import Wn.j_2;

import Yj.F_2;
import Yj.c_2;
import Yj.e_2;
import Yj.u_2;
import Yj.w_2;
import Yj.y_2;

import android.view.View;

import media.source.clipping.s;

public final class PlayerControlsListener implements w_2, View.OnClickListener {
   public final BasketInfoBarLayout controller;

   public PlayerControlsListener(BasketInfoBarLayout ctl) {
      this.controller = ctl;
   }

   @Override
   public final void onClick(View view) {
      BasketInfoBarLayout controls = this.controller;
      y_2 player = controls.s;
      if(player != null) {
         // The first field that matches the view wins, and with no player in s every click is
         // ignored.
         if(controls.c == view) {
            controls.g();
         } else if(controls.b == view) {
            controls.h();
         } else if(controls.f == view) {
            controls.b();
         } else {
            if(controls.g == view) {
               // A zero or negative y disables this button; otherwise the position moves back by y
               // and is clamped at zero, so position 3000 with y 5000 gives 0, not -2000.
               if(controls.y > 0L) {
                  long position = Math.max(player.getCurrentPosition() - controls.y, 0L);
                  controls.i(controls.s.W(), position);
               }
            } else if(controls.d == view) {
               // player was read from s, so both checks query one object: r runs only when l0()
               // returns 4, and b0(true) follows either way.
               if(player.l0() != 1 && controls.s.l0() == 4) {
                  // The cast and getClass call throw if t is null or is not a j_2, before the
                  // player is touched.
                  c_2 dispatcher = controls.t;
                  y_2 current = controls.s;
                  int windowIndex = current.W();
                  ((j_2)dispatcher).getClass();
                  current.r(windowIndex, -9223372036854775807L);
               }

               c_2 dispatcher = controls.t;
               y_2 current = controls.s;
               ((j_2)dispatcher).getClass();
               current.b0(true);
            } else if(controls.e == view) {
               ((j_2)controls.t).getClass();
               player.b0(false);
            } else if(controls.h == view) {
               c_2 dispatcher = controls.t;
               int repeatMode = player.y0();
               int toggleModes = controls.B;

               // Advance to the next repeat mode that the toggle flags allow.
               for(int offset = 1; offset <= 2; offset++) {
                  // Takes the first allowed mode of the next two, counted mod 3: 0 always, 1 only
                  // with bit 1 of B, 2 only with bit 2; from 0 with B=2, 2 is chosen, and with B=0
                  // the mode stays 0.
                  int candidate = (repeatMode + offset) % 3;
                  if(candidate == 0 || (candidate != 1 ? candidate == 2 && (toggleModes & 2) != 0 : (toggleModes & 1) != 0)) {
                     repeatMode = candidate;
                     break;
                  }
               }

               ((j_2)dispatcher).getClass();
               player.v0(repeatMode);
            } else if(controls.i == view) {
               c_2 dispatcher = controls.t;
               boolean shuffle;
               // Sends u() the opposite of what F0() returns.
               if(player.F0()) {
                  shuffle = false;
               } else {
                  shuffle = true;
               }

               ((j_2)dispatcher).getClass();
               player.u(shuffle);
            }
         }
      }

   }

   @Override
   public final void onLoadingChanged(boolean isLoading) {
   }

   @Override
   public final void onPlaybackParametersChanged(u_2 parameters) {
   }

   @Override
   public final void onPlayerError(e_2 error) {
   }

   @Override
   public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      BasketInfoBarLayout controls = this.controller;
      controls.l();
      controls.m();
   }

   @Override
   public final void onPositionDiscontinuity(int reason) {
      BasketInfoBarLayout controls = this.controller;
      controls.k();
      controls.m();
   }

   @Override
   public final void onRepeatModeChanged(int repeatMode) {
      BasketInfoBarLayout controls = this.controller;
      controls.n();
      controls.k();
   }

   @Override
   public final void onSeekProcessed() {
   }

   @Override
   public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
      BasketInfoBarLayout controls = this.controller;
      controls.o();
      controls.k();
   }

   @Override
   public final void onTimelineChanged(F_2 timeline, Object manifest, int reason) {
      BasketInfoBarLayout controls = this.controller;
      controls.k();
      controls.p();
      controls.m();
   }

   @Override
   public final void onTracksChanged(s trackGroups, Ck.j_2 trackSelections) {
   }
}
