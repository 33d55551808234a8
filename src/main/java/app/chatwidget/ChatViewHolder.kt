package app.chatwidget

import com.ixvotec.chatwidgetsdk.ui.DGChatView

// Holds a DGChatView.
class ChatViewHolder(val chatView: DGChatView)
