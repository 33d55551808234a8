/*
 * Keeps the arguments of one composable call so Compose can run it again as a (Composer, Int)
 * function. Each public constructor fixes kind and puts its differing arguments into the shared
 * content and state fields, and invoke casts them back by kind.
 */
package app.chatwidget

import app.api.ApiClient
import app.callback.UiCallback
import androidx.compose.runtime.internal.ComposableLambda
import app.chat.ChatViewInitializer
import app.loading.LoadingIndicator
import app.toggle.ToggleControl
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.ComposerFlags

// Calls one of two composables again with the stored arguments; kind 0 is the loading indicator, kind 1 the toggle.
class ChatComposeLambda private constructor(
    val kind: Int,
    val enabled: Boolean,
    val modifier: Modifier,
    val content: Any,
    val state: UiCallback,
) : (Composer, Int) -> Unit {

    /**
     * Kind 0: the client goes into content and the initializer into state.
     */
    constructor(modifier: Modifier, enabled: Boolean, client: ApiClient, initializer: ChatViewInitializer, changed: Int) :
        this(0, enabled, modifier, client, initializer)

    /**
     * Kind 1: the change callback goes into content and the composable lambda into state.
     */
    constructor(enabled: Boolean, onChange: Function1<*, *>, modifier: Modifier, lambda: ComposableLambda, changed: Int) :
        this(1, enabled, modifier, onChange, lambda)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when(kind) {
            0 -> LoadingIndicator.Show(modifier, enabled, content as ApiClient, state as ChatViewInitializer, composer, ComposerFlags.update(7))
            else -> ToggleControl.Toggle(enabled, content as (Boolean) -> Unit, modifier, state as ComposableLambda, composer, ComposerFlags.update(3121))
        }
    }
}
