/*
 * Checks the selector functions that bind to the channel, user, manager, team and operation stores
 * and push derived values to a callback. A bind call delivers a value at once and again on each
 * store change until unbind, so tests set store values and read what the callback last received.
 * Because the stores are process-wide singletons, every test resets all five afterward. The last
 * test covers how HolidayRange groups holiday dates.
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.UserStore
import io.channel.plugin.android.feature.lounge.screens.home.view.ManagerWorkingStateView
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.ChannelOperation
import io.channel.plugin.android.model.api.Holiday
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.api.Team
import io.channel.plugin.android.store.ChannelOperationStore
import io.channel.plugin.android.store.TeamStore
import io.channel.plugin.android.view.bottomsheet.operation.HolidayRange
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ChannelOperationSelectorTest {
    /**
     * The operation list each test sets; setting it triggers any bound selector.
     */
    private val operations = ChannelOperationStore.get().channelOperations

    @After
    fun resetStores() {
        listOf(ChannelOperationStore.get(), ChannelStore.get(), UserStore.get(), ManagerStore.get(), TeamStore.get()).forEach { it.reset() }
    }

    @Test
    fun aNewChatIsAllowedWhileTheChannelAnswersAndFollowsTheStores() {
        var allowed: Boolean? = null
        // The callback runs on bind, so allowed is set before any store changes.
        val binder = ChannelOperationSelectorKt.bindChatsScreenNewChat { allowed = it }
        // No operation: closed, not away, no workflow.
        assertEquals(false, allowed)
        operations.set(listOf(ChannelOperation("op", defaultOperation = true, inOperation = true)))
        // A default operation that is in operation allows a new chat.
        assertEquals(true, allowed)
        operations.set(listOf(ChannelOperation("op", defaultOperation = true, awayOption = "active")))
        // A closed channel that is away-active also allows one.
        assertEquals(true, allowed)
        // A user with a main chat may not start another where the channel disables the button.
        UserStore.get().user.set(User("u1", mainChatId = "c1"))
        ChannelStore.get().channelState.set(Channel("ch", disableNewChatButton = true))
        assertEquals(false, allowed)
        // After unbind, store changes no longer reach the callback, so allowed stays false.
        binder.unbind()
        ChannelStore.get().channelState.set(Channel("ch"))
        assertEquals(false, allowed)
    }

    @Test
    fun aChatTakesTheOperationOfItsTeamOrElseTheDefault() {
        var picked: ChannelOperation? = null
        operations.set(listOf(ChannelOperation("default", defaultOperation = true), ChannelOperation("support")))
        TeamStore.get().teams.set(listOf(Team("t1", channelOperationId = "support")))
        // picked is shared across calls, so the null asserted last means the callback ran and
        // delivered null.
        fun pick(chat: UserChat) = ChannelOperationSelectorKt.bindChatOperation(chat) { picked = it }.unbind().let { picked?.id }
        assertEquals("support", pick(UserChat("c1", teamId = "t1")))
        // Team t2 is not in the store, so the chat falls back to the default operation, as does a
        // chat with no team.
        assertEquals("default", pick(UserChat("c2", teamId = "t2")))
        assertEquals("default", pick(UserChat("c3")))
        // Other handling types take no operation while there are several.
        assertNull(pick(UserChat("c4", teamId = "t1", handlingType = "bot")))
    }

    @Test
    fun theWelcomeCardShowsTheOperatorsOrWhenTheChannelOpens() {
        var state: ManagerWorkingStateView.State? = null
        var allowed: Boolean? = null
        // showOperatorProfile with one operator lets the open state list managers.
        ChannelStore.get().channelState.set(Channel("ch", showOperatorProfile = true))
        ManagerStore.get().operators.set(listOf(Manager("m1", "Ann")))
        operations.set(listOf(ChannelOperation("op", defaultOperation = true, inOperation = true)))
        ChannelOperationSelectorKt.bindWelcomeChatCardState { allow, _, s -> allowed = allow; state = s }
        assertTrue(state is ManagerWorkingStateView.State.InOperation.ManagersType)
        // Closed but away-active, a known reopening time is shown; closed for new chats, nothing.
        operations.set(listOf(ChannelOperation("op", defaultOperation = true, awayOption = "active", nextOperatingAt = 42L)))
        // Away-active with nextOperatingAt gives NextOperationTime and still allows new chats.
        assertEquals(ManagerWorkingStateView.State.OutOfOperation.NextOperationTime(42L), state)
        assertEquals(true, allowed)
        operations.set(listOf(ChannelOperation("op", defaultOperation = true, nextOperatingAt = 42L)))
        // Without away-active, the same reopening time hides the card and disallows new chats.
        assertEquals(ManagerWorkingStateView.State.Hidden, state)
        assertEquals(false, allowed)
    }

    @Test
    fun holidaysOnFollowingDaysMakeOneRange() {
        // The dates arrive out of order along with one that does not parse. The result is sorted,
        // the invalid entry is dropped, and the 1st to the 3rd join into one range.
        val ranges = HolidayRange.fromHolidays(
            listOf(Holiday("2026-02-05"), Holiday("2026-02-01"), Holiday("2026-02-02"), Holiday("2026-02-03"), Holiday("not a date")),
            false,
            null,
        )
        assertEquals(listOf(HolidayRange("2026-02-01", "2026-02-03"), HolidayRange("2026-02-05", "2026-02-05")), ranges)
        // hasSingleDate is true only where a range starts and ends on the same day.
        assertEquals(listOf(false, true), ranges.map { it.hasSingleDate })
    }
}
