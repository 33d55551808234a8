/*
 * Replays one of three dropdown render calls from AccountScreenComposables as a
 * composer-and-changed function. Each constructor fixes variant and the type held in selected: a
 * String with an ArrayList of items for variant 0, an AnnotatedString for 1, and a
 * ComposableLambda for 2. invoke switches on variant, casts selected (and, for variant 0, the
 * items) back to those types, sets bit 0 of the stored flags and forwards every field in the order
 * its render function expects.
 */
package app.image2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.support.AccountScreenComposables;

import com.dorravex.model.theme.base.DropdownTheme;

import androidx.compose.runtime.internal.ComposableLambda;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class DropdownComposable implements Function2 {
   public final int changedFlags;
   public final List items;
   public final Function1 onChange;
   public final Function1 onSelected;
   public final DropdownTheme theme;
   /**
    * Declared as Object because its type depends on the constructor; the casts in invoke rely on
    * variant matching it.
    */
   public final Object selected;
   public final Modifier modifier;
   public final long minWidth;
   public final int selectedIndex;
   public final int variant;

   /**
    * Annotated-string form; sets variant 1.
    */
   public DropdownComposable(Modifier modifier, DropdownTheme theme, Function1 onSelected, List items, int selectedIndex, Function1 onChange, AnnotatedString selected, long minWidth, int changedFlags) {
      this.variant = 1;
      this.modifier = modifier;
      this.theme = theme;
      this.onSelected = onSelected;
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.onChange = onChange;
      this.selected = selected;
      this.minWidth = minWidth;
      this.changedFlags = changedFlags;
   }

   /**
    * Composable-content form; sets variant 2, and invoke sends any variant other than 0 or 1 down
    * this path.
    */
   public DropdownComposable(Modifier modifier, DropdownTheme theme, Function1 onSelected, List items, int selectedIndex, long minWidth, Function1 onChange, ComposableLambda selected, int changedFlags) {
      this.variant = 2;
      this.modifier = modifier;
      this.theme = theme;
      this.onSelected = onSelected;
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.minWidth = minWidth;
      this.onChange = onChange;
      this.selected = selected;
      this.changedFlags = changedFlags;
   }

   /**
    * Plain-string form; sets variant 0 and takes an ArrayList because invoke casts items back to
    * ArrayList for the selectable renderer.
    */
   public DropdownComposable(Modifier modifier, DropdownTheme theme, Function1 onSelected, ArrayList items, Function1 onChange, int selectedIndex, String selected, long minWidth, int changedFlags) {
      this.variant = 0;
      this.modifier = modifier;
      this.theme = theme;
      this.onSelected = onSelected;
      this.items = items;
      this.onChange = onChange;
      this.selectedIndex = selectedIndex;
      this.selected = selected;
      this.minWidth = minWidth;
      this.changedFlags = changedFlags;
   }

   /**
    * Every branch reads and ignores the changed count passed in and uses only the flags stored at
    * construction, with the lowest bit set first, e.g. 8 becomes 9 before updateChangedFlags.
    */
   public Object invoke(Object composerArg, Object changedArg) {
      int currentVariant = this.variant;
      if (currentVariant != 0) {
         if (currentVariant != 1) {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
            // Here minWidth comes before onChange, unlike the other two render calls, matching
            // this renderer's parameter order.
            AccountScreenComposables.renderMinWidthDropdown(this.modifier, this.theme, this.onSelected, this.items, this.selectedIndex, this.minWidth, this.onChange, (Function2)this.selected, composer, flags);
            return Unit.INSTANCE;
         } else {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
            AccountScreenComposables.renderAnnotatedDropdown(this.modifier, this.theme, this.onSelected, this.items, this.selectedIndex, this.onChange, (AnnotatedString)this.selected, this.minWidth, composer, flags);
            return Unit.INSTANCE;
         }
      } else {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
         // The selectable renderer takes onChange before selectedIndex, the reverse of the other
         // two.
         AccountScreenComposables.renderSelectableDropdown(this.modifier, this.theme, this.onSelected, (ArrayList)this.items, this.onChange, this.selectedIndex, (String)this.selected, this.minWidth, composer, flags);
         return Unit.INSTANCE;
      }
   }
}
