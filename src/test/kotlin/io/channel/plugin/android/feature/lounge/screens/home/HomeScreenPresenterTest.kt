/*
 * Checks which chats HomeScreenPresenter hands to its view after lounge data arrives. A stub view
 * records only the main chat and list passed to onChatsChange, and leaves every other callback
 * empty. The test sets a user with a main chat id in UserStore, starts the presenter, pushes an
 * Idle LoungeBundleState holding chats of varied age and badge, and compares what was recorded.
 * The user is reset afterward because the store is shared.
 */
package io.channel.plugin.android.feature.lounge.screens.home

import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.UserStore
import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.model.ActionHandlerErrorType
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.view.loadingbox.model.LoadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenPresenterTest {
    /**
     * Written by the stub view on each onChatsChange call; the test reads the last values.
     */
    private var mainChat: ChatMessageContentItem? = null
    private var chats: List<ChatMessageContentItem> = emptyList()

    private val view = object : HomeScreenContract.View {
        override fun onChatsChange(mainChat: ChatMessageContentItem?, chats: List<ChatMessageContentItem>) {
            this@HomeScreenPresenterTest.mainChat = mainChat
            this@HomeScreenPresenterTest.chats = chats
        }
        override fun onContactsChange(contacts: List<Contact>) {}
        override fun onConnectFetch(uri: String) {}
        override fun onLoungeMediaStateChange(state: LoadState<List<Any?>>) {}
        override fun onHomeStateChange(state: LoadState<Unit>) {}
        override fun onAppWidgetStateChange(appWidgetInstallations: List<AppWidgetInstallation>) {}
        override fun onReadingChange(isReading: Boolean) {}
        override fun scrollToTop() {}
        override fun onWebActionHandled(url: String) {}
        override fun onWamActionHandled(result: ActionHandledResult.Success.Wam) {}
        override fun onActionErrorHandled(type: ActionHandlerErrorType) {}
        override fun onWamCloseHandled() {}
    }

    @After
    fun clearUser() = UserStore.get().reset()

    @Test
    fun theHomeShowsTheMainChatApartAndAtMostFourBadgedChatsOfTheLast30Days() {
        // The user is set before the presenter starts, naming "main" as the chat to be shown
        // apart.
        UserStore.get().user.set(User("u1", mainChatId = "main"))
        val presenter = HomeScreenPresenter(view, canCall = false) { "light" }
        presenter.init()

        val now = System.currentTimeMillis()
        // Milliseconds in a day: 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        // b1 to b5 are one to five seconds old, so newest first they run b1, b2, b3, b4, b5, and
        // each one gets a session with one unread message.
        val recent = (1..5).map { UserChat("b$it", updatedAt = now - it * 1000L) }
        presenter.updateLoungeDataState(
            LoungeBundleState.Idle(
                userChats = recent + listOf(
                    UserChat("main", updatedAt = now - day),
                    UserChat("quiet", updatedAt = now - 2 * day),
                    UserChat("old", updatedAt = now - 31 * day),
                ),
                sessions = recent.map { Session("s-${it.id}", it.id, unread = 1) } + listOf(
                    Session("s-main", "main"),
                    Session("s-quiet", "quiet"),
                    Session("s-old", "old", alert = 1),
                ),
                messages = emptyList(),
                managers = emptyList(),
                bots = emptyList(),
                loungeMediaTypes = emptyList(),
                appWidgetInstallations = emptyList(),
            )
        )

        assertEquals("main", mainChat?.chatId)
        // Only four of the five badged chats are kept, newest first, and main is not among them.
        assertEquals(listOf("b1", "b2", "b3", "b4"), chats.map { it.chatId })
        // Releasing ends the presenter's work at the end of the test.
        presenter.release()
    }
}
