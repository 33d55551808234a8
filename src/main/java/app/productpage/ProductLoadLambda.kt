package app.productpage

import com.dorravex.model.shared.product.ProductState
import app.di.ConfigManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope

internal class ProductLoadLambda(
    private val viewModel: ProductPageViewModel,
    private val productState: ProductState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ProductLoadLambda(this.viewModel, this.productState, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ProductLoadLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Loads the product page config, then hands it to pageService with a ProductCtaLambda that is
     * bound to this product state.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val list: List<*>?
        try {
            // If vennConfig is not a ConfigManager, this cast throws. The catch below handles it
            // like any other exception.
            list = (this.viewModel.vennConfig as ConfigManager).getProductPages()
            if (this.viewModel.pageService.processBookmarksRow(list, ProductCtaLambda(this.viewModel, this.productState, null), this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } catch (e: Exception) {
            // Exceptions are only logged at debug level, so the coroutine finishes with Unit
            // instead of failing its scope.
            Timber.d(e)
        }
        return Unit
    }
}
