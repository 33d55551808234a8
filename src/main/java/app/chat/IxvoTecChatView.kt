package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import api.ChatWidgetListener
import com.ixvotec.chatwidgetsdk.ui.DGChatView

/**
 * The IxvoTec chat widget in a composable: the widget's view, which loads the chat page once it is
 * attached, and reports through onPageLoaded when the page is ready. The keys, the sale product
 * card option and the chat's start, show and end events belong to the chat page, which is the
 * service itself and isn't loaded here (see web.downloadFile), so they have nowhere to go.
 */
@Composable
fun IxvoTecChatView(
    modifier: Modifier,
    apiKey: String,
    accountId: String,
    showSaleProductCard: Boolean,
    navigator: ChatBaseFragment,
    onPageLoaded: () -> Unit,
    onChatShown: () -> Unit,
    onChatEnded: () -> Unit,
    onChatStarted: () -> Unit,
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            DGChatView(context, null).apply {
                setChatWidgetListener(object : ChatWidgetListener {
                    override fun onChatWidgetReady() {
                        onPageLoaded()
                    }
                })
            }
        },
    )
}
