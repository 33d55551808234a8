package app.productpage

import com.dorravex.model.shared.product.ProductState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

/**
 * Suspend lambda taking a locale and a flow. Each invoke builds a fresh instance, so the arguments
 * of one call never leak into another.
 */
internal class ProductCtaLambda(
    private val viewModel: ProductPageViewModel,
    private val productState: ProductState,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<String, Flow<*>, Continuation<Any?>?, Any?> {
    private var locale: String? = null
    private lateinit var flow: Flow<*>

    override fun invoke(p1: String, p2: Flow<*>, p3: Continuation<Any?>?): Any? {
        val lambda = ProductCtaLambda(this.viewModel, this.productState, p3)
        lambda.locale = p1
        lambda.flow = p2
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val locale = this.locale
        val flow = this.flow
        // The locale field is cleared once read, so this instance keeps no reference to it after
        // collection starts.
        this.locale = null
        // collectLatest cancels the running WishlistProductsCollector whenever the flow emits
        // again. A suspension is returned straight to the caller.
        if (flow.collectLatest(WishlistProductsCollector(viewModel, locale, productState, null), this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
