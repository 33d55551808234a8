/*
 * Keeps maps of user chats, sessions, messages, managers and bots, filled from bulk responses and
 * from single socket or store updates. After each update it rebuilds the whole row list and passes
 * it to onItemsChange. A chat appears only when both its session and its user chat are present.
 * Each row's avatar and name come from the assignee manager, a bot or the channel, looked up first
 * in the local maps and then in the global stores. Rows are ordered by updatedAt, newest first.
 */
package io.channel.plugin.android.presentation.common.message.producer

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore

import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem

import kotlin.jvm.JvmInline

internal class ChatMessageItemsProducer(
    private val onItemsChange: (items: List<ChatMessageContentItem>) -> Unit
) {

    /**
     * Gives the session and front-message maps a key type of their own, separate from the plain
     * String keys of the other maps.
     */
    @JvmInline
    value class UserChatIdKey(val id: String)

    private var channel: Channel? = null
    private var defaultBotId: String? = null

    private val userChats = hashMapOf<String, UserChat>()
    private val sessions = hashMapOf<UserChatIdKey, Session>()
    private val messages = hashMapOf<String, Message>()
    private val managers = hashMapOf<String, Manager>()
    private val bots = hashMapOf<String, Bot>()

    // Last seen front message per chat, used when the message map does not hold it
    private val cachedFrontMessages = hashMapOf<UserChatIdKey, Message>()

    /**
     * Managers and bots also go into the global stores. Entries with an existing id overwrite the
     * old ones, and nothing missing from the response is removed.
     */
    fun handleResponse(
        userChats: List<UserChat>,
        sessions: List<Session>,
        messages: List<Message>,
        managers: List<Manager>,
        bots: List<Bot>,
    ) {
        ManagerStore.get().managers.add(managers)
        BotStore.get().bots.add(bots)

        this.userChats += userChats.associateBy { it.id }
        this.sessions += sessions.associateBy { UserChatIdKey(it.chatId) }
        this.messages += messages.associateBy { it.id }
        this.managers += managers.associateBy { it.id }
        this.bots += bots.associateBy { it.id }

        resolveItems()
    }

    /**
     * defaultBotId and cachedFrontMessages are kept. No rebuild runs here, so the listener keeps
     * the last list until the next update.
     */
    fun reset() {
        userChats.clear()
        sessions.clear()
        messages.clear()
        managers.clear()
        bots.clear()
        channel = null
    }

    /**
     * A null session removes the chat from the output, because rows are built from sessions.
     */
    fun handleSession(chatId: String, session: Session?) {
        val key = UserChatIdKey(chatId)
        if (session != null) {
            this.sessions[key] = session
        } else {
            this.sessions.remove(key)
        }
        resolveItems()
    }

    /**
     * The message affects a row only if some chat's frontMessageId points to it.
     */
    fun handleMessage(message: Message) {
        messages.put(message.id, message)
        resolveItems()
    }

    /**
     * Sessions are left untouched, so a chat with no session stays out of the list.
     */
    fun handleUserChatSocketData(
        userChat: UserChat,
        message: Message?,
        manager: Manager?,
        bot: Bot?
    ) {
        userChats[userChat.id] = userChat
        if (message != null) {
            messages[message.id] = message
        }
        if (manager != null) {
            managers[manager.id] = manager
        }
        if (bot != null) {
            bots[bot.id] = bot
        }
        resolveItems()
    }

    /**
     * Messages and the front-message cache for the chat are kept. With its session gone, the chat
     * drops from the list.
     */
    fun handleUserChatDelete(chatId: String) {
        userChats.remove(chatId)
        sessions.remove(UserChatIdKey(chatId))
        resolveItems()
    }

    /**
     * The session is stored under its own chatId, which is not checked against userChat.id.
     */
    fun handleUserSocketData(
        userChat: UserChat,
        session: Session?,
        message: Message?,
        manager: Manager?,
        bot: Bot?
    ) {
        userChats[userChat.id] = userChat
        if (session != null) {
            sessions[UserChatIdKey(session.chatId)] = session
        }
        if (message != null) {
            messages[message.id] = message
        }
        if (manager != null) {
            managers[manager.id] = manager
        }
        if (bot != null) {
            bots[bot.id] = bot
        }
        resolveItems()
    }

    fun handleChannel(channel: Channel) {
        this.channel = channel
        resolveItems()
    }

    fun handleDefaultBotId(defaultBotId: String?) {
        this.defaultBotId = defaultBotId
        resolveItems()
    }

    fun handleBot(bot: Bot) {
        bots[bot.id] = bot
        resolveItems()
    }

    fun handleManager(manager: Manager) {
        managers[manager.id] = manager
        resolveItems()
    }

    /**
     * The full list is rebuilt on every call, one row per session that has a user chat, and then
     * sorted by updatedAt in descending order.
     */
    private fun resolveItems() {
        onItemsChange(sessions.values.mapNotNull { session ->
            val key = UserChatIdKey(session.chatId)
            val userChat = userChats[session.chatId] ?: return@mapNotNull null
            val manager =
                userChat.assigneeId?.let { managers[it] ?: ManagerStore.get().managers[it] }
            // A hit in the messages map is saved to the cache. On a miss, the last cached front
            // message for this chat is used, so a row keeps its preview even when that message is
            // not currently in the map.
            val message = messages[userChat.frontMessageId]
                ?.also { cachedFrontMessages[key] = it }
                ?: cachedFrontMessages[key]
            // A bot is looked up only when the message's personType is "bot".
            val messageBot = message
                ?.takeIf { it.personType == "bot" }
                ?.let { bots[it.personId.orEmpty()] ?: BotStore.get().bots[it.personId] }
            val defaultBot = defaultBotId
                ?.let { bots[it] ?: BotStore.get().bots[it] }
            // If no channel has been set here, the one in the global store is used.
            val channel = channel ?: ChannelStore.get().channelState.get()

            // An assigned manager marked displayAsChannel shows the channel instead, as long as a
            // channel is known. Otherwise the first non-null of manager, message bot, default bot
            // and channel is used. For example, with no assignee and a bot-sent front message, the
            // row shows that bot.
            val profile: ProfileEntity? = if (manager != null && manager.displayAsChannel == true && channel != null) {
                channel
            } else {
                manager ?: messageBot ?: defaultBot ?: channel
            }

            ChatMessageContentItem(
                avatarUrl = profile?.avatarUrl,
                name = profile?.name,
                updatedAt = userChat.updatedAt.orElse(0L),
                isAi = (profile as? Bot)?.isAi == true,
                badgeItem = when {
                    // Alert wins over unread: alert 2 with unread 5 gives Alert(2), and 0 for both
                    // gives no badge.
                    session.alert > 0 -> BadgeItem.Alert(session.alert)
                    session.unread > 0 -> BadgeItem.Unread(session.unread)
                    else -> null
                },
                userChat = userChat,
                message = message
            )
        }.sortedByDescending { it.updatedAt })
    }
}
