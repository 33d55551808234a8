package app.productpage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Opens the outfit builder only when an outfit picker state is present.
 */
public final class OutfitBuilderCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
   public final n0.Z_2 stateRef;
   public final ProductFragment navigator;

   public OutfitBuilderCoroutine(n0.Z_2 stateRef, ProductFragment navigator, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.stateRef = stateRef;
      this.navigator = navigator;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object o, kotlin.coroutines.Continuation continuation) {
      return new OutfitBuilderCoroutine(this.stateRef, this.navigator, continuation);
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      return ((OutfitBuilderCoroutine)this.create((Op.C_2)o, (kotlin.coroutines.Continuation)o1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object o) {
      Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
      B.e_2.B0(o);
      // Reads the state at the moment the coroutine runs, not at the moment it was launched.
      if (((PdpState)this.stateRef.getValue()).outfitPickerState != null) {
         this.navigator.getNavigator().open("outfit_builder");
      }

      return Unit.INSTANCE;
   }
}
