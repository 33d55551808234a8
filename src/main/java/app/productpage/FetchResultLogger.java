/*
 * Coroutine step that receives a Result holding a list and updates the view model. On success it
 * passes the list, tagged with the source string, to updateUiState through a CategoryListUpdater.
 * On failure it logs the exception through Timber at debug level. create copies the view model and
 * source into a new instance that stores the incoming value, and invoke runs that copy once.
 */
package app.productpage;

import app.data.loaders.CategoryListUpdater;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.ResultUnbox;

import timber.log.Timber;

public final class FetchResultLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the Result given to create; only invokeSuspend reads it.
    */
   public Object value;
   public final ProductPageViewModel viewModel;
   public final String source;

   public FetchResultLogger(ProductPageViewModel viewModel, String source, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.source = source;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      FetchResultLogger logger = new FetchResultLogger(this.viewModel, this.source, continuation);
      logger.value = value;
      return logger;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Object result = o;
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)o1;
      return ((FetchResultLogger)this.create(result, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object o) {
      Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // If the coroutine was resumed with a failure, this rethrows before the stored value is
      // touched.
      kotlin.ResultKt.throwOnFailure(o);
      // A failed result holds an exception; any other value is the list.
      Object result = this.value;
      if (ResultUnbox.exceptionOrNull(result) == null) {
         List list = (List)ResultUnbox.getOrNull(result);
         CategoryListUpdater updater = new CategoryListUpdater(this.source, list, 1);
         this.viewModel.updateUiState(updater);
      }

      // Checked again on its own. Because exceptionOrNull is either null or not null, exactly one
      // of the update and the log runs for any result.
      Throwable error = ResultUnbox.exceptionOrNull(result);
      if (error != null) {
         Timber.Forest.d(error);
      }

      return Unit.INSTANCE;
   }
}
