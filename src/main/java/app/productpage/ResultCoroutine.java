package app.productpage;

import app.data.loaders.PageDataUpdater;
import app.result.AuthEventSuccess;
import app.result.LoadResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reacts to load results and applies only AuthEventSuccess to the UI state.
 */
public final class ResultCoroutine extends mo.i_2 implements Function2 {
   public Object value;
   public final ProductPageViewModel viewModel;

   public ResultCoroutine(ProductPageViewModel viewModel, ko.c_2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final ko.c_2 create(Object value, ko.c_2 continuation) {
      ResultCoroutine coroutine = new ResultCoroutine(this.viewModel, continuation);
      coroutine.value = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      return ((ResultCoroutine)this.create((LoadResult)o, (ko.c_2)o1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object o) {
      lo.a_2 suspended = lo.a_2.COROUTINE_SUSPENDED;
      B.e_2.B0(o);
      LoadResult result = (LoadResult)this.value;
      // Every other LoadResult type is dropped here without changing the UI state.
      if (result instanceof AuthEventSuccess) {
         // The value 2 is the updater's kind selector, and the whole result is passed to it.
         PageDataUpdater updater = new PageDataUpdater(result, 2);
         this.viewModel.updateUiState(updater);
      }

      return Unit.INSTANCE;
   }
}
