// Stands in for Channel.io's lounge home contract (the SDK is not served): what the home
// screen's presenter does and what it tells the view.
package io.channel.plugin.android.feature.lounge.screens.home

import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation
import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.model.ActionHandlerErrorType
import io.channel.plugin.android.model.web_view.WamEvent
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal interface HomeScreenContract {
    interface View {
        fun onChatsChange(mainChat: ChatMessageContentItem?, chats: List<ChatMessageContentItem>)
        fun onContactsChange(contacts: List<Contact>)
        fun onConnectFetch(uri: String)
        fun onLoungeMediaStateChange(state: LoadState<List<Any?>>)
        fun onHomeStateChange(state: LoadState<Unit>)
        fun onAppWidgetStateChange(appWidgetInstallations: List<AppWidgetInstallation>)
        fun onReadingChange(isReading: Boolean)
        fun scrollToTop()
        fun onWebActionHandled(url: String)
        fun onWamActionHandled(result: ActionHandledResult.Success.Wam)
        fun onActionErrorHandled(type: ActionHandlerErrorType)
        fun onWamCloseHandled()
    }

    interface Presenter {
        fun init()
        fun fetchConnect(appMessengerName: String)
        fun fetchLoungeMediaData(type: String)
        fun handleWamEvent(event: WamEvent, appId: String)
        fun leaveChat(chatId: String)
        fun readAll()
        fun triggerAppWidget(channelId: String, appWidgetId: String)
        fun updateLoungeDataState(state: LoungeBundleState)
    }
}
