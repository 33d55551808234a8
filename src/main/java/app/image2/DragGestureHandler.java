/*
 * Pointer-input handler that listens for drag gestures against one scroll state. Each invoke
 * builds an ActionCallback and a ProductListLambda, puts them in a DragGestureBlock with the
 * default target and mode, and suspends in PointerGestures.detectDrag until detection returns.
 */
package app.image2;

import gestures.DragDefaults;
import gestures.DragMode;
import gestures.DragTarget;
import gestures.DragGestureBlock;
import gestures.PointerGestures;

import coroutines.CoroutineScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.brands.ActionCallback;
import app.productlist.ProductListLambda;

import scrolling.ScrollState;

import kotlin.Unit;

import continuations.Continuation;

import intrinsics.CoroutineSingletons;

import runtime.MutableStateHolder;

import pointer.PointerInputScope;

public final class DragGestureHandler implements PointerInputEventHandler {
   public final MutableStateHolder config;
   public final CoroutineScope scope;
   public final ScrollState state;

   public DragGestureHandler(ScrollState state, CoroutineScope scope, MutableStateHolder config) {
      this.state = state;
      this.scope = scope;
      this.config = config;
   }

   public Object invoke(PointerInputScope pointerScope, Continuation continuation) {
      ScrollState state = this.state;
      CoroutineScope coroutineScope = this.scope;
      MutableStateHolder config = this.config;
      // Both callbacks are built from the same state, coroutine scope and config holder, so they
      // act on one shared scroll state.
      ActionCallback callback = new ActionCallback(state, coroutineScope, config, 25);
      ProductListLambda lambda = new ProductListLambda(coroutineScope, state, config, 17);
      float slop = DragDefaults.SLOP;
      DragTarget target = DragTarget.Default;
      DragMode mode = DragMode.Default;
      Object result = PointerGestures.detectDrag(pointerScope, new DragGestureBlock(target, lambda, callback, mode, null), continuation);
      // A suspended detectDrag hands back COROUTINE_SUSPENDED, which must reach the caller
      // unchanged so the coroutine can resume; any other result is reported as Unit.
      if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
         result = Unit.INSTANCE;
      }

      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
