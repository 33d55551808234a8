package app.productpage;

import com.dorravex.model.api.product.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * When a product load succeeds, starts loading its page in the view model's scope; a failure does
 * nothing.
 */
public final class ProductOpenHandler extends mo.i_2 implements Function2 {
   public Object value;
   public final ProductPageViewModel viewModel;

   public ProductOpenHandler(ProductPageViewModel viewModel, ko.c_2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final ko.c_2 create(Object value, ko.c_2 continuation) {
      ProductOpenHandler handler = new ProductOpenHandler(this.viewModel, continuation);
      handler.value = value;
      return handler;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Object result = ((go.t_2)o).a;
      ko.c_2 continuation = (ko.c_2)o1;
      return ((ProductOpenHandler)this.create(new go.t_2(result), continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object o) {
      lo.a_2 suspended = lo.a_2.COROUTINE_SUSPENDED;
      B.e_2.B0(o);
      Object result = ((go.t_2)this.value).a;
      // Only a successful result holds a Product, so a failure neither loads the page nor reports
      // an error.
      if (!(result instanceof go.s)) {
         Product product = (Product)result;
         ProductPageViewModel viewModel = this.viewModel;
         // Tying the work to the view model's scope cancels it when the view model is cleared.
         J2.a_2 scope = androidx.lifecycle.e0_2.j(viewModel);
         Xp.e_2 defaultDispatcher = Op.P_2.a;
         // Runs on the Xp.d_2.b dispatcher; the local defaultDispatcher variable is never used.
         Op.E_2.B(scope, Xp.d_2.b, null, new ProductPageLoader(product, viewModel, null), 2);
      }

      return Unit.INSTANCE;
   }
}
