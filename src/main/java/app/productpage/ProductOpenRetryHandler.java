/*
 * Suspend lambda with the same flow as ProductOpenHandler. It takes a Result holding a Product
 * and, only when there is no exception, launches loadProductPage for it in the view model's scope
 * on the IO dispatcher. A failed result leaves the view model untouched. Each call goes through
 * create, which puts the value on a new instance, and invokeSuspend returns Unit without waiting
 * for the launched load.
 */
package app.productpage;

import com.dorravex.model.api.product.Product;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import results.ResultUnbox;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductOpenRetryHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final ProductPageViewModel viewModel;

   public ProductOpenRetryHandler(ProductPageViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      ProductOpenRetryHandler handler = new ProductOpenRetryHandler(this.viewModel, continuation);
      handler.value = value;
      return handler;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Object result = o;
      Continuation continuation = (Continuation)o1;
      return ((ProductOpenRetryHandler)this.create(result, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object o) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(o);
      // The value is unwrapped before the success check, but the cast to Product happens only
      // after the check passes.
      Object result = ResultUnbox.getOrNull(this.value);
      if (ResultUnbox.exceptionOrNull(this.value) == null) {
         Product product = (Product)result;
         ProductPageViewModel viewModel = this.viewModel;
         CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
         CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
         // Fire-and-forget: the launched job is not kept, so only cancelling the view model's
         // scope stops it.
         BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (launched, continuation) -> ProductPageLoaderKt.loadProductPage(viewModel, product, continuation));
      }

      return Unit.INSTANCE;
   }
}
