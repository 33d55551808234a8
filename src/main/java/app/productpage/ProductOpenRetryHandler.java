package app.productpage;

import com.dorravex.model.api.product.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Has the same behaviour as ProductOpenHandler: a successful product load starts
 * ProductPageLoader, and a failure is silently ignored.
 */
public final class ProductOpenRetryHandler extends mo.i_2 implements Function2 {
   public Object value;
   public final ProductPageViewModel viewModel;

   public ProductOpenRetryHandler(ProductPageViewModel viewModel, ko.c_2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final ko.c_2 create(Object value, ko.c_2 continuation) {
      ProductOpenRetryHandler handler = new ProductOpenRetryHandler(this.viewModel, continuation);
      handler.value = value;
      return handler;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Object result = ((go.t_2)o).a;
      ko.c_2 continuation = (ko.c_2)o1;
      return ((ProductOpenRetryHandler)this.create(new go.t_2(result), continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object o) {
      lo.a_2 suspended = lo.a_2.COROUTINE_SUSPENDED;
      B.e_2.B0(o);
      Object result = ((go.t_2)this.value).a;
      // Anything that is not a go.s is treated as the Product and cast to it without any further
      // check.
      if (!(result instanceof go.s)) {
         Product product = (Product)result;
         ProductPageViewModel viewModel = this.viewModel;
         // The launch depends on the lifecycle of the view model, so the work stops when the view
         // model is cleared.
         J2.a_2 scope = androidx.lifecycle.e0_2.j(viewModel);
         Xp.e_2 defaultDispatcher = Op.P_2.a;
         Op.E_2.B(scope, Xp.d_2.b, null, new ProductPageLoader(product, viewModel, null), 2);
      }

      return Unit.INSTANCE;
   }
}
