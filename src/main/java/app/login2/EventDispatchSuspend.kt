/*
 * Routes one LoginAction: BasketPageFragmentBase events go back via RouterResetSuspend on the main
 * thread, GoToPLP opens its category's products, IdleAction does nothing.
 */
package app.login2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EventDispatchSuspend(
    event: LoginAction,
    fragment: WebViewFragment
) {
    when (event) {
        is BasketPageFragmentBase -> {
            withContext(Dispatchers.Main) {
                RouterResetSuspend(fragment)
            }
        }
        IdleAction -> {}
        is GoToPLP -> {
            with (fragment) {
                navigator.showCategoryProducts(event.categoryId, null)
            }
        }
    }
}
