/*
 * Runs the lounge home screen. Lounge bundle states, RxBus events and socket data go into a
 * ChatMessageItemsProducer, and its item list is cut down here to one main chat plus at most four
 * badged chats before it reaches the view. init must run before the other calls, since it
 * subscribes to the default bot id, the RxBus and the action handler's result flow. Network calls
 * are bound to the presenter, some under a BindAction key so they can be checked or unbound by
 * that key. mainChatId is shared state: init sets it, user socket data refreshes it, and it
 * decides which item becomes the main chat.
 */
package io.channel.plugin.android.feature.lounge.screens.home

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import io.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.usecase.ActionHandler
import io.channel.plugin.android.feature.lounge.screens.home.binder.AppMessengerBinder
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.response.ChatSessionBus
import io.channel.plugin.android.model.socket.UserChatSocketData
import io.channel.plugin.android.model.socket.UserSocketData
import io.channel.plugin.android.model.web_view.WamEvent
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.presentation.common.message.producer.ChatMessageItemsProducer
import io.channel.plugin.android.util.AppearanceProvider
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadingState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds

internal class HomeScreenPresenter(
    val view: HomeScreenContract.View,
    private val canCall: Boolean,
    appearanceProvider: AppearanceProvider
) : BasePresenter(), HomeScreenContract.Presenter {

    /**
     * Read from the user store in init and replaced by every UserSocketData event; handleItems
     * compares each item's chatId against it.
     */
    private var mainChatId: String? = null

    /**
     * Every change in the producer's items comes back through handleItems, so the view is never
     * given the raw list.
     */
    private val producer = ChatMessageItemsProducer(
        onItemsChange = ::handleItems
    )

    private fun handleItems(items: List<ChatMessageContentItem>) {
        // Only chats updated within the last 30 days are shown
        val filteredItems = items.filter {
            // Keeps an item when updatedAt is at or after now minus 30 days. For example, with now
            // at 3,000,000,000 ms the cutoff is 3,000,000,000 - 2,592,000,000 = 408,000,000 ms, so
            // an item at exactly 408,000,000 is kept and one at 407,999,999 is dropped.
            it.updatedAt.milliseconds.compareTo(
                TimeUtils.getCurrentTimestamp().milliseconds - 30.days
            ) >= 0
        }
        val mainChatItem = filteredItems.firstOrNull { item -> item.chatId == mainChatId }
        // The main chat is excluded even when it has a badge, and only badged chats qualify. With
        // six badged non-main chats, the first four in producer order are shown and the other two
        // are dropped.
        val chatItems = filteredItems.filter { item -> item.badgeItem != null && item.chatId != mainChatId }.take(4)

        // Tells the binder whether a main chat is currently on screen, based on the filtered list
        // rather than on mainChatId alone.
        appMessengerBinder.hasMainChat = mainChatItem != null
        view.onChatsChange(mainChat = mainChatItem, chats = chatItems)
    }

    /**
     * Bound to this presenter right away, so its contact updates reach the view for as long as the
     * presenter lives.
     */
    private val appMessengerBinder = AppMessengerBinder(
        canCall = canCall,
        onContactsChange = view::onContactsChange
    ).apply { bind(this@HomeScreenPresenter) }

    override fun fetchConnect(appMessengerName: String) {
        // The view is only notified when the response carries a uri; a null uri ends the call
        // silently.
        Api.getMessengerConnect(appMessengerName)
            .call { connectResponse ->
                connectResponse.uri?.let { view.onConnectFetch(it) }
            }
            .bind(this)
    }

    override fun fetchLoungeMediaData(type: String) {
        // Without a current channel nothing is requested and the media state is left unchanged.
        val channel = ChannelStore.get().channelState.get() ?: return
        // Only the "instagram" type is requested; any other type in loungeMediaTypes is ignored.
        if ("instagram" == type) {
            view.onLoungeMediaStateChange(LoadingState)
            // Bound under GET_LOUNGE_MEDIA so that a Loading state can unbind a request still in
            // flight before it reports into a reset screen.
            Api.getLoungeMedia(channelId = channel.id, types = listOf(type))
                .onError { view.onLoungeMediaStateChange(ErrorState(it)) }
                .call { loungeMediaResponse ->
                    view.onLoungeMediaStateChange(IdleState(loungeMediaResponse.loungeMedia))
                }
                .bind(this, BindAction.GET_LOUNGE_MEDIA)
        }
    }

    override fun handleWamEvent(event: WamEvent, appId: String) {
        // Runs in presenterScope and returns without any view callback if the channel or the user
        // is missing; results come back through actionHandledSharedFlow, not here.
        presenterScope.launch {
            val channelId = ChannelStore.get().channelState.get()?.id ?: return@launch
            val userId = UserStore.get().user.get()?.id ?: return@launch
            actionHandler.handleWamEvent(channelId, userId, null, appId, event)
        }
    }

    override fun init() {
        // Feeds the default bot id into the producer, bound under BIND_BOT.
        Binder1(BotStore.get().defaultBotId)
            .bind(producer::handleDefaultBotId)
            .bind(this, BindAction.BIND_BOT)

        // Taken once here; after this only UserSocketData changes it.
        mainChatId = UserStore.get().user.get()?.mainChatId

        RxBus.bind(
            onNext = { data ->

                when (data) {
                    is ChatSessionBus -> {
                        val chatId = data.session.chatId
                        // A removed session is passed as null so the producer drops that chat's
                        // session.
                        if (data.removed) {
                            producer.handleSession(chatId, null)
                        } else {
                            producer.handleSession(chatId, data.session)
                        }
                    }

                    is Manager -> producer.handleManager(data)
                    is Bot -> producer.handleBot(data)
                    is Message -> producer.handleMessage(data)
                    is Channel -> producer.handleChannel(data)

                    is UserSocketData -> {
                        // Updated before the userChat check, so an event without a userChat still
                        // moves the main chat.
                        mainChatId = data.user.mainChatId
                        data.userChat?.let { userChat ->
                            producer.handleUserSocketData(
                                userChat = userChat,
                                session = data.session,
                                message = data.message,
                                manager = data.manager,
                                bot = data.bot,
                            )
                        }
                    }

                    is UserChatSocketData -> {
                        producer.handleUserChatSocketData(
                            userChat = data.userChat,
                            message = data.message,
                            manager = data.manager,
                            bot = data.bot
                        )
                    }

                    else -> Unit
                }
            },
            owner = this
        )

        // Maps handled action results to view callbacks; other result kinds are ignored. The
        // collection lives as long as presenterScope.
        actionHandler.actionHandledSharedFlow
            .onEach { actionHandledResult ->
                when (actionHandledResult) {
                    is ActionHandledResult.Success.Web -> view.onWebActionHandled(actionHandledResult.url)
                    is ActionHandledResult.Success.Wam -> view.onWamActionHandled(actionHandledResult)
                    is ActionHandledResult.Fail.Error -> view.onActionErrorHandled(actionHandledResult.type)
                    is ActionHandledResult.Close -> view.onWamCloseHandled()
                    else -> Unit
                }
            }
            .launchIn(presenterScope)
    }

    override fun leaveChat(chatId: String) {
        // The chat is removed from the producer only in the request's success callback, so a
        // failed leave keeps it listed.
        Api.leaveUserChat(chatId = chatId)
            .callWithoutResult { producer.handleUserChatDelete(chatId = chatId) }
            .bind(this)
    }

    override fun readAll() {
        // A repeated call while a READ_CHATS request is still bound is ignored, which prevents
        // duplicate requests and keeps the reading flag consistent.
        if (isRunning(BindAction.READ_CHATS)) return
        view.onReadingChange(isReading = true)
        Api.readAll()
            .onComplete { view.onReadingChange(isReading = false) }
            .call()
            .bind(this, BindAction.READ_CHATS)
    }

    override fun triggerAppWidget(channelId: String, appWidgetId: String) {
        presenterScope.launch {
            val userId = UserStore.get().user.get()?.id ?: return@launch
            actionHandler.triggerAppWidget(channelId, userId, appWidgetId)
        }
    }

    override fun updateLoungeDataState(state: LoungeBundleState) {
        when (state) {
            LoungeBundleState.Loading -> {
                // The pending media request is dropped before the reset, so an older response
                // cannot update the screen after it goes back to loading.
                unbind(BindAction.GET_LOUNGE_MEDIA)
                producer.reset()
                view.scrollToTop()
                view.onHomeStateChange(LoadingState)
            }

            is LoungeBundleState.Error -> {
                view.onHomeStateChange(ErrorState(state.error))
            }

            is LoungeBundleState.Idle -> {
                // The producer is filled first, so its items reach the view through handleItems
                // before the home state turns idle.
                producer.handleResponse(
                    userChats = state.userChats,
                    sessions = state.sessions,
                    messages = state.messages,
                    managers = state.managers,
                    bots = state.bots,
                )
                // Starts one media request per listed type, though only "instagram" actually
                // triggers a fetch.
                state.loungeMediaTypes.forEach { type ->
                    fetchLoungeMediaData(type)
                }
                view.onAppWidgetStateChange(state.appWidgetInstallations)
                view.onHomeStateChange(IdleState(Unit))
            }
        }
    }

    /**
     * Declared after the other properties but only used from methods called after construction,
     * such as init, handleWamEvent and triggerAppWidget.
     */
    private val actionHandler = ActionHandler(appearanceProvider)
}
