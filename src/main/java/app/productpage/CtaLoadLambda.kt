package app.productpage

import app.data.loaders.SuspendBlogUrlLambda
import app.di.ConfigManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class CtaLoadLambda(
    private val viewModel: ProductPageViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CtaLoadLambda(this.viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as CtaLoadLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Mirrors ProductLoadLambda, but fetches blog post carousels with a SuspendBlogUrlLambda that
     * is given the fixed argument 1.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val list: List<*>?
        try {
            // A non-ConfigManager vennConfig throws here and is caught below.
            list = (viewModel.vennConfig as ConfigManager).getProductPages()
            if (viewModel.pageService.fetchBlogPostCarousels(
                list, 
                SuspendBlogUrlLambda(viewModel, null, 1), 
                this
            ) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed, so a failed carousel load leaves the coroutine
            // complete with Unit.
            Timber.d(e)
        }
        return Unit
    }
}
