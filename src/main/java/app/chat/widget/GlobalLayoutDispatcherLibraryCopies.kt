package app.chat.widget

// Copies of library internals that the minifier merged into GlobalLayoutDispatcher's dispatch
// (Compose's AndroidComposeView layout listener, the chat SDK's chat activity and keyboard height
// provider). Nothing in the project constructs these kinds; they reach the libraries' non-public
// parts, so this file stays out of the build. The branches are kept as they stood in
// `GlobalLayoutDispatcher.onGlobalLayout`'s `when`.

import androidx.compose.ui.platform.AndroidComposeView
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import io.channel.plugin.android.feature.chat.provider.keyboard.KeyboardHeightProviderLegacy

internal fun globalLayoutLibraryKind(target: Any, kind: Int) {
    when (kind) {
        1 -> (target as AndroidComposeView).N()
        2 -> ChatActivity.G0(target as ChatActivity)
        3 -> KeyboardHeightProviderLegacy.b(target as KeyboardHeightProviderLegacy)
    }
}
