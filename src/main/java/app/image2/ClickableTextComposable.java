/*
 * Draws a clickable section header that shows text, with a LongCallbackInvoker kept across
 * recompositions as its click action. invoke either skips the group, or builds a padded modifier,
 * remembers the action keyed on onClick, value and onLongClick, attaches it with
 * ClickModifiers.clickable and renders SectionHeader.
 */
package app.image2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import modifiers.ModifierCompanion;

import widgets.SectionHeader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import clicking.ClickModifiers;

import runtime.ComposerEmpty;
import runtime.ComposerImpl;

public final class ClickableTextComposable implements Function2 {
   public final Function0 onLongClick;
   public final String text;
   public final long value;
   public final Function1 onClick;

   public ClickableTextComposable(Function1 onClick, long value, Function0 onLongClick, String text) {
      this.onClick = onClick;
      this.value = value;
      this.onLongClick = onLongClick;
      this.text = text;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Rendering is skipped only when the low two bits of the changed count equal 2 and the
      // composer is skipping; e.g. 6 (binary 110) gives 2 and may skip, while 7 gives 3 and always
      // renders.
      if ((((Number)changedArg).intValue() & 3) != 2 || !((ComposerImpl)composer).isSkipping()) {
         Modifier padded = androidx.compose.foundation.layout.a_2.m(12, 14, ModifierCompanion.INSTANCE);
         ComposerImpl composerImpl = (ComposerImpl)composer;
         composerImpl.startReplaceableGroup(-1746271574);
         Function1 onClick = this.onClick;
         long value = this.value;
         Function0 onLongClick = this.onLongClick;
         // Bitwise or keeps all three changed checks running on every pass, so the composer
         // records each input in the same order each time.
         boolean changed = composerImpl.changed((Object)onClick) | composerImpl.changed(value) | composerImpl.changed((Object)onLongClick);
         Object remembered = composerImpl.rememberedValue();
         // Reuse the remembered click action unless one of its inputs changed.
         if (changed || remembered == ComposerEmpty.EMPTY) {
            remembered = new LongCallbackInvoker(onClick, value, onLongClick);
            composerImpl.updateRememberedValue(remembered);
         }

         Function0 clickAction = (Function0)remembered;
         composerImpl.endReplaceableGroup(false);
         Modifier clickable = ClickModifiers.clickable(padded, clickAction);
         // Only the text and the clickable modifier vary; every other SectionHeader argument is a
         // fixed constant.
         SectionHeader.render(this.text, clickable, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131068);
      } else {
         ((ComposerImpl)composer).skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
