/*
 * Suspend lambda that receives a Result holding a Product. On success it launches a separate
 * coroutine in the view model's scope, on the IO dispatcher, that runs
 * ProductPageLoaderKt.loadProductPage for that product. A failure is dropped with no logging and
 * no state change. create stores the result on a new instance, invoke runs it, and the method
 * returns Unit right after the launch without waiting for the load.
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

public final class ProductOpenHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final ProductPageViewModel viewModel;

   public ProductOpenHandler(ProductPageViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      ProductOpenHandler handler = new ProductOpenHandler(this.viewModel, continuation);
      handler.value = value;
      return handler;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Object result = o;
      Continuation continuation = (Continuation)o1;
      return ((ProductOpenHandler)this.create(result, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object o) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(o);
      // getOrNull is read before the success check; on failure it is null and never cast.
      Object result = ResultUnbox.getOrNull(this.value);
      if (ResultUnbox.exceptionOrNull(this.value) == null) {
         Product product = (Product)result;
         ProductPageViewModel viewModel = this.viewModel;
         CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
         CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
         // launch returns at once. The load runs on an IO thread and is cancelled along with the
         // view model's scope.
         BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (launched, continuation) -> ProductPageLoaderKt.loadProductPage(viewModel, product, continuation));
      }

      return Unit.INSTANCE;
   }
}
