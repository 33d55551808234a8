package app.caltalio

import com.ixvotec.chatwidgetsdk.ui.DGChatView

// Holds a DGChatView.
class ChatViewHolder(val chatView: DGChatView)
