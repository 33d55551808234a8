/*
 * Suspend lambda that opens the "outfit_builder" destination through the fragment's navigator when
 * the current PdpState has an outfit picker state. The state is read each time the lambda runs, so
 * a null picker state at that moment opens nothing.
 */
package app.productpage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutfitBuilderCoroutine extends mo.i_2 implements Function2 {
   public final n0.Z_2 stateRef;
   public final ProductFragment navigator;

   public OutfitBuilderCoroutine(n0.Z_2 stateRef, ProductFragment navigator, ko.c_2 continuation) {
      super(2, continuation);
      this.stateRef = stateRef;
      this.navigator = navigator;
   }

   @Override
   public final ko.c_2 create(Object o, ko.c_2 continuation) {
      return new OutfitBuilderCoroutine(this.stateRef, this.navigator, continuation);
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      return ((OutfitBuilderCoroutine)this.create((Op.C_2)o, (ko.c_2)o1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object o) {
      lo.a_2 suspended = lo.a_2.COROUTINE_SUSPENDED;
      B.e_2.B0(o);
      // stateRef's value must be a PdpState, or the cast throws.
      if (((PdpState)this.stateRef.getValue()).outfitPickerState != null) {
         this.navigator.getNavigator().open("outfit_builder");
      }

      return Unit.INSTANCE;
   }
}
