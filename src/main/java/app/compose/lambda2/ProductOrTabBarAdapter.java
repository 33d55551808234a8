/*
 * Captures the arguments for one of two composables and calls it when invoked with a composer. The
 * first constructor sets kind 0, which calls NullableSerializers.tabBar; the second sets kind 1,
 * which calls AddToBasketButton. The Object fields are cast back to the types each branch expects,
 * so the constructor that built an instance decides which casts succeed.
 */
package app.compose.lambda2;

import kotlin.Function;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.base.TabBarTheme;
import com.dorravex.model.theme.plp.ProductCellTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import basket.AddToBasketButton;

import runtime.ComposerUtils;


import serializers.NullableSerializers;

public final class ProductOrTabBarAdapter implements Function2 {
   public final int kind;
   public final Modifier modifier;
   public final int index;
   public final Object state;
   public final Object theme;
   public final int flags;
   /**
    * Holds a Function2 for the tab bar branch and a Function1 for the basket button branch, and
    * invoke casts it to match.
    */
   public final Function content;
   public final int changed;

   /**
    * Stores the TabBarTheme in state and the item list in theme, and case 0 casts them back in
    * that same crossed order.
    */
   public ProductOrTabBarAdapter(Modifier.Companion modifier, int index, TabBarTheme theme, List items, int flags, Function2 content, int changed) {
      this.kind = 0;
      this.modifier = modifier;
      this.index = index;
      this.state = theme;
      this.theme = items;
      this.flags = flags;
      this.content = content;
      this.changed = changed;
   }

   public ProductOrTabBarAdapter(Modifier modifier, ProductState state, int index, ProductCellTheme theme, Function1 content, int flags, int changed) {
      this.kind = 1;
      this.modifier = modifier;
      this.state = state;
      this.index = index;
      this.theme = theme;
      this.content = content;
      this.flags = flags;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      switch(kind) {
      case 0: {
         // The tab bar branch derives the update mask from changed with bit 0 set and passes flags
         // through unchanged. The default branch does the reverse: it derives the mask from flags
         // and passes changed as an extra argument.
         int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
         int flags = this.flags;
         Function2 content = (Function2)this.content;
         NullableSerializers.tabBar(this.modifier, this.index, (TabBarTheme)this.state, (List)this.theme, flags, content, composer, updatedChanged);
         return Unit.INSTANCE;
      }
      default: {
         int updatedChanged = ComposerUtils.updateChangedFlags(this.flags | 1);
         Function1 content = (Function1)this.content;
         int changed = this.changed;
         AddToBasketButton.AddToBasketButton(this.modifier, (ProductState)this.state, this.index, (ProductCellTheme)this.theme, content, composer, updatedChanged, changed);
         return Unit.INSTANCE;
      }
      }
   }
}
