package app.bundle.ui;

import Op.E_2;
import Op.P_2;

import androidx.lifecycle.e0_2;

import com.dorravex.model.api.product.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that receives a wrapped result and, if it holds a product, starts loading its state.
 */
public final class ProductLaunchSuspendLambda extends mo.i_2 implements Function2 {
    public Object result;
    public final ProductBundleViewModel viewModel;

    public ProductLaunchSuspendLambda(ProductBundleViewModel productBundleViewModel, ko.c_2 continuation) {
        super(2, continuation);
        this.viewModel = productBundleViewModel;
    }

    @Override
    public final ko.c_2 create(Object value, ko.c_2 continuation) {
        ProductLaunchSuspendLambda productLaunchSuspendLambda = new ProductLaunchSuspendLambda(this.viewModel, continuation);
        // The wrapped result is stored so invokeSuspend can read it after create.
        productLaunchSuspendLambda.result = value;
        return productLaunchSuspendLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Object value = ((go.t_2) p1).a;
        ko.c_2 continuation = (ko.c_2) p2;
        return ((ProductLaunchSuspendLambda) create(new go.t_2(value), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        lo.a_2 coroutineSingletons = lo.a_2.COROUTINE_SUSPENDED;
        B.e_2.B0(resumeValue);
        Object currentValue = ((go.t_2) this.result).a;
        // Only a successful result carries a product to load.
        if (!(currentValue instanceof go.s)) {
            Product product = (Product) currentValue;
            ProductBundleViewModel productBundleViewModel = this.viewModel;
            J2.a_2 scope = e0_2.j(productBundleViewModel);
            Xp.e_2 dispatcher = P_2.a;
            // Loading runs in the view model's own scope, so it stops when that scope is
            // cancelled.
            E_2.B(scope, Xp.d_2.b, null, new ProductStateLoader(product, productBundleViewModel, null), 2);
        }
        return Unit.INSTANCE;
    }
}
