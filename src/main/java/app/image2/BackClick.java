/*
 * Back-action callback with two modes picked by variant, where the shape and onBack fields change
 * type with the mode. A nonzero variant treats shape as a coroutine scope and onBack as a mutable
 * state, and launches a DelayedValueSetter on that state. Variant zero treats shape as a button
 * linker and onBack as a one-argument callback, and sends each one that is present a LinkConfig of
 * type Back.
 */
package app.image2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import config.ButtonLinker;

import app.click2.DelayedValueSetter;
import app.dordatec.support.CommonHelpers;

import com.dorravex.model.theme.base.LinkConfig;
import com.dorravex.model.theme.base.LinkConfigType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class BackClick implements Function0 {
   public final Object onBack;
   public final Object shape;
   public final int variant;

   public BackClick(int variant, Object shape, Object onBack) {
      this.variant = variant;
      this.shape = shape;
      this.onBack = onBack;
   }

   public Object invoke() {
      if (this.variant != 0) {
         DelayedValueSetter setter = new DelayedValueSetter((MutableState)this.onBack);
         BuildersKt.launch((CoroutineScope)this.shape, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> setter.run(continuation));
      } else {
         // Either target may be null and is then skipped; each receives its own new LinkConfig
         // with only the type set.
         ButtonLinker linker = (ButtonLinker)this.shape;
         if (linker != null) {
            CommonHelpers.applyLinkConfig(linker, new LinkConfig(LinkConfigType.Back, null, null, null, null, null, null, null, null, null, null, null, null));
         }

         Function1 callback = (Function1)this.onBack;
         if (callback != null) {
            callback.invoke(new LinkConfig(LinkConfigType.Back, null, null, null, null, null, null, null, null, null, null, null, null));
         }
      }

      return Unit.INSTANCE;
   }
}
