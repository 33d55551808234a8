/*
 * Suspend lambda that reacts to a LoadResult. Only an AuthEventSuccess is forwarded, wrapped in a
 * PageDataUpdater with code 2, to the view model's updatePageData; every other result kind is
 * ignored. create stores the result on a new instance and invoke runs it once.
 */
package app.productpage;

import app.data.loaders.PageDataUpdater;
import app.result.AuthEventSuccess;
import app.result.LoadResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final ProductPageViewModel viewModel;

   public ResultCoroutine(ProductPageViewModel viewModel, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      ResultCoroutine coroutine = new ResultCoroutine(this.viewModel, continuation);
      coroutine.value = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // A first argument that is not a LoadResult throws ClassCastException here.
      return ((ResultCoroutine)this.create((LoadResult)o, (kotlin.coroutines.Continuation)o1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object o) {
      Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
      kotlin.ResultKt.throwOnFailure(o);
      LoadResult result = (LoadResult)this.value;
      // A null value fails instanceof, so it is ignored like any other result that is not a
      // success.
      if (result instanceof AuthEventSuccess) {
         PageDataUpdater updater = new PageDataUpdater(result, 2);
         this.viewModel.updatePageData(updater);
      }

      return Unit.INSTANCE;
   }
}
