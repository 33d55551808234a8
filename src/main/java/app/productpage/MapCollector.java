/*
 * Suspend lambda that receives a map and hands it to the view model. create stores the map on a
 * new instance for each call. invokeSuspend wraps the map in a MapUpdater with code 3 and passes
 * it to updatePageData. Because each call gets its own instance, one run's map is never read by
 * another run.
 */
package app.productpage;

import app.data.loaders.MapUpdater;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public Object map;
   public final ProductPageViewModel viewModel;

   public MapCollector(ProductPageViewModel viewModel, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object map, kotlin.coroutines.Continuation continuation) {
      MapCollector collector = new MapCollector(this.viewModel, continuation);
      collector.map = map;
      return collector;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // A first argument that is not a Map throws ClassCastException here, before any update.
      return ((MapCollector)this.create((Map)o, (kotlin.coroutines.Continuation)o1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object o) {
      Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
      kotlin.ResultKt.throwOnFailure(o);
      Map map = (Map)this.map;
      MapUpdater updater = new MapUpdater(3, map);
      this.viewModel.updatePageData(updater);
      return Unit.INSTANCE;
   }
}
