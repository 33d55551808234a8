/*
 * Builds the chat screen as a Compose view: a themed, centered box holding a header and the
 * embedded chat view. On compact-height windows the content becomes a card: it is inset by 16dp,
 * its width is the available height divided by 1.618, and its corners are rounded. Otherwise it
 * fills the space with square corners. The header and the chat view both use this fragment as
 * their navigator. The chat view takes its API key and account ID from IxvoTecConfig and shows
 * product cards. Its lifecycle callbacks only log, and only in debug builds.
 */
package app.chat

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.dorravex.model.config.ChatService

class IxvoTecChatFragment : ChatBaseFragment() {

    /**
     * This must be assigned before it is read, or Kotlin throws
     * UninitializedPropertyAccessException. Nothing in onCreateView reads it.
     */
    lateinit var chatService: ChatService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached. That holds during onCreateView,
        // so the ComposeView gets the host's context.
        return ComposeView(requireContext()).apply {
            setContent {
                PaletteProvider {
                    // BoxWithConstraints is used so that maxHeight is available below for sizing
                    // the card width.
                    BoxWithConstraints(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        val isCompactHeight =
                            LocalWindowMetrics.current.currentHeightSizeClass == WindowHeightSizeClass.COMPACT
                        val contentWidthModifier = if (isCompactHeight) {
                            val availableHeight = maxHeight
                            // For example, a compact window with maxHeight 400dp gives a width of
                            // 400 / 1.618 ≈ 247dp, a golden-ratio portrait card.
                            val phiWidth = availableHeight * (1f / 1.618f)
                            Modifier.width(phiWidth)
                        } else {
                            Modifier
                        }
                        val paddingModifier =
                            if (isCompactHeight) Modifier.padding(16.dp) else Modifier
                        val shape =
                            if (isCompactHeight) RoundedCornerShape(16.dp) else RoundedCornerShape(
                                0.dp
                            )

                        // The 16dp padding sits outside the width, the clip and the background, so
                        // the gap around the card stays uncoloured. systemBarsPadding comes last,
                        // so the insets pad the content inside the rounded, coloured card.
                        Column(
                            modifier = paddingModifier
                                .then(contentWidthModifier)
                                .clip(shape)
                                .background(Palette.default_background)
                                .systemBarsPadding()
                        ) {
                            LocalCommonHeader(
                                title = "Chat",
                                navigator = this@IxvoTecChatFragment
                            )

                            IxvoTecChatView(
                                modifier = Modifier.fillMaxSize(),
                                apiKey = IxvoTecConfig.API_KEY,
                                accountId = IxvoTecConfig.ACCOUNT_ID,
                                showSaleProductCard = true,
                                navigator = this@IxvoTecChatFragment,
                                onPageLoaded = {
                                    if (BuildConfig.DEBUG) Log.e("dg", "onPageLoaded")
                                },
                                onChatShown = {
                                    if (BuildConfig.DEBUG) Log.e("dg", "onPageLoaded")
                                },
                                onChatEnded = {
                                    if (BuildConfig.DEBUG) Log.e("dg", "onChatEnded")
                                },
                                onChatStarted = {
                                    if (BuildConfig.DEBUG) Log.e("dg", "onChatStarted")
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    override val fragmentTag: String = "digital_genius_chat"

    /**
     * Overrides the base fragment so that this screen is not added to the back stack.
     */
    override val shouldAddToBackStack: Boolean = false
}
