package app.login2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EventDispatchSuspend(
    event: ConfigRepository,
    fragment: WebViewFragment
) {
    when (event) {
        is BasketPageFragmentBase -> {
            withContext(Dispatchers.Main) {
                RouterResetSuspend(fragment)
            }
        }
        is ChatButtonAction -> {
            with (fragment) {
                router.openTargetWithLabel(event.categoryId, null)
            }
        }
    }
}
