/*
 * Holds the arguments for one composable call and replays that call when the Compose runtime
 * invokes it with a composer. The kind field picks the target: kind 0 passes a list, a
 * ShopLinkTheme and a ButtonLinker to ShopLinks, and kind 1 passes a quantity picker and two
 * actions to QuantityPickerControls. Any other kind throws.
 */
package app.compose.lambda2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.theme.shop.ShopLinkTheme;
import com.dorravex.model.vlayout.VProductQuantityPicker;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import runtime.ComposerUtils;

import config.ButtonLinker;

// Re-invokes one of several composables, chosen by kind, with the captured arguments
public final class ComposableFunctionAdapter implements Function2 {
   /**
    * Selects the branch in invoke. The five-argument constructor fixes it at 1, and the general
    * constructor takes it from the caller.
    */
   public final int kind;
   public final Object first;
   public final int slot;
   public final Object second;
   public final Object third;
   public final int flags;

   public ComposableFunctionAdapter(VProductQuantityPicker picker, int slot, Function0 primaryAction, Function0 secondaryAction, int flags) {
      this.kind = 1;
      this.first = picker;
      this.slot = slot;
      this.second = primaryAction;
      this.third = secondaryAction;
      this.flags = flags;
   }

   /**
    * The caller must pass first, second and third with the types that the chosen kind casts them
    * to, or invoke throws ClassCastException.
    */
   public ComposableFunctionAdapter(Object first, Object second, Object third, int slot, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.slot = slot;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         // Sets bit 0 of the stored flags before handing them to updateChangedFlags, and passes
         // the result as the changed mask. The changedArg from the caller is not read here.
         int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
         ShopLinksKt.ShopLinks((List)this.first, (ShopLinkTheme)this.second, (ButtonLinker)this.third, this.slot, composer, changed);
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
         QuantityPickerControlsKt.QuantityPickerControls((VProductQuantityPicker)this.first, this.slot, (Function0)this.second, (Function0)this.third, composer, changed);
         return Unit.INSTANCE;
      }
      default: {
         // Kinds 2 to 22 and any other kind are Intercom's composables: ComposableFunctionAdapterLibraryCopies.
         throw new IllegalArgumentException("kind " + this.kind);
      }
      }
   }
}
