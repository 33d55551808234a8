package app.ui.compose

import chat.widget2.ChatConfiguration
import com.livechatinc.inappchat.ChatWindowViewImpl

/** The LiveChat window shown over the activity and the configuration the application set up. */
object ChatWindowHolder {
    var chatWindowView: ChatWindowViewImpl? = null
    var chatWindowConfig: ChatConfiguration? = null
}
