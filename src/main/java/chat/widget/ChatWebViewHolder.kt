/*
 * Holds a DGChatWebView as internal state and implements AddressApi.
 */
package chat.widget

import com.ixvotec.chatwidgetsdk.ui.DGChatWebView

class ChatWebViewHolder(internal val view: DGChatWebView) : AddressApi
