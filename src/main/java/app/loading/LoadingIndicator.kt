package app.loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.api.ApiClient
import app.chatwidget.ChatViewHolder
import com.ixvotec.chatwidgetsdk.ui.DGChatView

/**
 * The IxvoTec chat widget's view while it is to be shown: created once, reporting to the client's
 * listener and handed to onViewReady (app.chat.ChatViewInitializer prepares its web view, loads
 * the page once and keeps the widget's method proxy).
 */
object LoadingIndicator {
    private val content: @Composable (Modifier, Boolean, ApiClient, (ChatViewHolder) -> Unit) -> Unit =
        { modifier, visible, client, onViewReady ->
            if (visible) {
                AndroidView(
                    modifier = modifier,
                    factory = { context ->
                        DGChatView(context, null).apply {
                            setChatWidgetListener(client.listener)
                            onViewReady(ChatViewHolder(this))
                        }
                    },
                )
            }
        }

    /**
     * Called from compiled composable lambdas, which pass the composer and changed flags. The
     * composable lambda is a ComposableLambda (one invoke per arity), called with all six.
     */
    @Suppress("FunctionName")
    fun Show(
        modifier: Modifier,
        visible: Boolean,
        client: ApiClient,
        onViewReady: (ChatViewHolder) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        (content as ComposableLambda).invoke(modifier, visible, client, onViewReady, composer, changed)
    }
}
