/*
 * Deferred call to one of three category cell composables, chosen by variant. It is fed the
 * modifier, category, theme, click callback and change flags captured at construction. invoke uses
 * only its composer argument and ignores the second one. Each branch ORs the low bit into the
 * stored flags and passes them through updateChangedFlags before the call.
 */
package app.discover;

import app.ui.compose4.AddressCardKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.api.Category;
import com.dorravex.model.theme.base.ListCellTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CategoryCellLambda implements Function2 {
   // Selects which cell composable is rendered.
   public final int variant;
   public final Category category;
   public final ListCellTheme theme;
   public final Function0 onClick;
   public final Modifier modifier;
   public final int changed;

   /**
    * Argument order differs from field order: the modifier comes first and the variant last.
    */
   public CategoryCellLambda(Modifier modifier, Category category, ListCellTheme theme, Function0 onClick, int changed, int variant) {
      this.variant = variant;
      this.modifier = modifier;
      this.category = category;
      this.theme = theme;
      this.onClick = onClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Variant 0 draws ElevatedLinkCell and 1 draws ListCellWithBorder. Any other value, such as
      // 2 or -1, falls back to AddressCardKt.categoryCell.
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ElevatedLinkCellKt.ElevatedLinkCell(this.modifier, this.category, this.theme, this.onClick, composer, flags);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) composerArg;
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ListCellWithBorderKt.ListCellWithBorder(this.modifier, this.category, this.theme, this.onClick, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            AddressCardKt.categoryCell(this.modifier, this.category, this.theme, this.onClick, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
