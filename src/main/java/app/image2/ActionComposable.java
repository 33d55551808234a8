/*
 * Packages the arguments of one date-picker dialog call so Compose can replay it later as a
 * two-argument function of composer and changed count. The constructor stores every argument
 * unchanged, and invoke passes them back to CommonHelpers.Companion.DatePickerDialogView in the
 * same order, adjusting the stored flags first.
 */
package app.image2;

import androidx.compose.runtime.Composer;

import app.dordatec.support.CommonHelpers;

import androidx.compose.material3.SelectableDates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class ActionComposable implements Function2 {
   public final long color;
   public final int changedFlags;
   public final Function0 onClick;
   public final Function1 onLongClick;
   public final String subtitle;
   public final SelectableDates style;
   public final String title;

   public ActionComposable(long color, SelectableDates style, String title, String subtitle, Function0 onClick, Function1 onLongClick, int changedFlags) {
      this.color = color;
      this.style = style;
      this.title = title;
      this.subtitle = subtitle;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.changedFlags = changedFlags;
   }

   /**
    * The incoming changed count is read and discarded; only the flags captured at construction
    * reach the dialog.
    */
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int flags = this.changedFlags;
      // The value given to updateChangedFlags always has bit 0 set, e.g. stored flags of 4 become
      // 5 before the call.
      flags = ComposerUtils.updateChangedFlags(flags | 1);
      long color = this.color;
      SelectableDates style = this.style;
      String title = this.title;
      String subtitle = this.subtitle;
      Function0 onClick = this.onClick;
      Function1 onLongClick = this.onLongClick;
      CommonHelpers.Companion.DatePickerDialogView(color, style, title, subtitle, onClick, onLongClick, composer, flags);
      return Unit.INSTANCE;
   }
}
