/*
 * Feeds ChatMessageItemsProducer with chats, sessions, messages and senders, and checks the item
 * list it hands to its callback. The callback only stores the latest list in items, so each
 * assertion reads what the last handle call produced. Each user chat is joined with its session,
 * its front message and the sender named by that message. Later calls such as handleSession change
 * the list already built.
 */
package io.channel.plugin.android.presentation.common.message.producer

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import org.junit.Assert.assertEquals
import org.junit.Test

class ChatMessageItemsProducerTest {
    private var items: List<ChatMessageContentItem> = emptyList()
    private val producer = ChatMessageItemsProducer { items = it }

    private val manager = Manager("m1", name = "Ana", avatarUrl = "ana.png")
    private val bot = Bot("b1", name = "Helper", avatarUrl = "bot.png", isAi = true)
    private val fromManager = Message("msg1", chatId = "c1", personType = "manager", personId = "m1",
        blocks = listOf(Block("text", "Your order <b>shipped</b> &amp; is on its way")))
    /**
     * removed = true is what makes the c2 item count as deleted.
     */
    private val fromBot = Message("msg2", chatId = "c2", personType = "bot", personId = "b1", plainText = "Hi!", removed = true)

    @Test
    fun lounge_listsChatsWithSessionsNewestFirstWithSenderBadgeAndText() {
        producer.handleResponse(
            userChats = listOf(
                UserChat("c1", state = "opened", assigneeId = "m1", frontMessageId = "msg1", updatedAt = 100),
                UserChat("c2", state = "closed", frontMessageId = "msg2", updatedAt = 200),
                UserChat("c3", state = "opened", updatedAt = 300),
            ),
            sessions = listOf(Session("s1", "c1", unread = 3), Session("s2", "c2", unread = 1, alert = 2)),
            messages = listOf(fromManager, fromBot),
            managers = listOf(manager),
            bots = listOf(bot),
        )

        assertEquals(listOf("c2", "c1"), items.map { it.chatId })
        val (botChat, managerChat) = items
        assertEquals(listOf("Helper", "bot.png", true), listOf(botChat.name, botChat.avatarUrl, botChat.isAi))
        // With both unread and alert set on s2, the badge shows the alert count of 2.
        assertEquals(BadgeItem.Alert(2), botChat.badgeItem)
        // isClosed follows the chat's closed state.
        assertEquals(listOf(true, true), listOf(botChat.isDeleted, botChat.isClosed))
        // The manager chat takes its sender from the front message's person, m1.
        assertEquals(listOf("Ana", false), listOf(managerChat.name, managerChat.isAi))
        assertEquals(BadgeItem.Unread(3), managerChat.badgeItem)
        assertEquals(false, managerChat.isClosed)
    }

    @Test
    fun aManagerShownAsTheChannelTakesTheChannelsProfileAndAChatLeavesWithItsSession() {
        // The channel is given first, so the manager flagged displayAsChannel can take its name
        // and avatar.
        producer.handleChannel(Channel("ch", name = "Shop", avatarUrl = "shop.png"))
        producer.handleResponse(
            userChats = listOf(UserChat("c1", assigneeId = "m2", frontMessageId = "msg1", updatedAt = 1)),
            sessions = listOf(Session("s1", "c1")),
            messages = listOf(fromManager),
            managers = listOf(Manager("m2", name = "Bo", displayAsChannel = true)),
            bots = emptyList(),
        )
        assertEquals(listOf("Shop", "shop.png"), listOf(items.single().name, items.single().avatarUrl))
        // A session with neither unread messages nor an alert gives no badge.
        assertEquals(null, items.single().badgeItem)

        // A null session for c1 removes that chat, leaving the list empty.
        producer.handleSession("c1", null)
        assertEquals(emptyList<ChatMessageContentItem>(), items)
    }
}
