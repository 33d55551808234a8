/*
 * Checks how ManagerWorkingStateView.State.create picks a state from channel settings, and how the
 * view shows each state. The create helper defaults every argument to an open channel with normal
 * delay and two managers, so each assertion changes one or two inputs to reach its case. The
 * second test feeds states to setState in turn on a single view and reads visibility and text from
 * its binding.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import androidx.core.view.isVisible
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.feature.lounge.screens.home.view.ManagerWorkingStateView.State
import io.channel.plugin.android.model.api.Manager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ManagerWorkingStateViewTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val managers = listOf(Manager("m1", "Ann"), Manager("m2", "Bo"))

    /**
     * The defaults describe an open channel with normal delay and away disabled; the first
     * argument to State.create is true in every case.
     */
    private fun create(
        inOperation: Boolean = true,
        delay: ExpectedResponseDelay = ExpectedResponseDelay.Normal,
        away: AwayOption = AwayOption.DISABLED,
        nextOperatingAt: Long? = null,
        useAlf: Boolean = false,
        multi: Boolean = false,
        allowNewChat: Boolean = true,
    ) = State.create(true, inOperation, delay, away, nextOperatingAt, managers, useAlf, multi, allowNewChat)

    @Test
    fun theStateFollowsTheChannelsOperationInOrderOfPrecedence() {
        // Alf wins even when new chats are not allowed, so it ranks above allowNewChat.
        assertEquals(State.Alf, create(useAlf = true, allowNewChat = false))
        // Either multi or a disallowed new chat hides the view while the channel is open.
        assertEquals(State.Hidden, create(multi = true))
        assertEquals(State.Hidden, create(allowNewChat = false))
        assertTrue(create() is State.InOperation.ManagersType)
        // A delayed channel shows the icon, not its managers.
        assertTrue(create(delay = ExpectedResponseDelay.Delayed) is State.InOperation.IconType)
        // A known reopening time wins over the away option.
        assertEquals(State.OutOfOperation.NextOperationTime(5L), create(inOperation = false, away = AwayOption.ACTIVE, nextOperatingAt = 5L))
        assertEquals(State.OutOfOperation.AwayActive, create(inOperation = false, away = AwayOption.ACTIVE))
        // A closed channel with no reopening time and away disabled falls back to OutOfOffice.
        assertEquals(State.OutOfOperation.OutOfOffice, create(inOperation = false))
    }

    @Test
    fun theViewShowsTheManagersOrWhyNoOneAnswers() {
        val view = ManagerWorkingStateView(context)
        view.setState(create())
        with(view.binding) {
            assertTrue(chLayoutInOperation.isVisible && !chLayoutOutOfOperation.isVisible)
            // Normal delay maps to the few-minutes reply text.
            assertEquals("Usually replies in a few minutes", chTextExpectedResponseDelay.text.toString())
            // Two managers fill two of the three avatar slots.
            assertEquals(
                listOf(true, true, false),
                listOf(chBackgroundManagerWorkingStateFirst, chBackgroundManagerWorkingStateSecond, chBackgroundManagerWorkingStateThird).map { it.isVisible },
            )
        }
        view.setState(State.OutOfOperation.AwayActive)
        with(view.binding) {
            assertTrue(!chLayoutInOperation.isVisible && chLayoutOutOfOperation.isVisible)
            assertEquals("The team is away", chTextOutOfOperationState.text.toString())
        }
        view.setState(State.Hidden)
        // Hidden hides the root view itself, not just the two layouts.
        assertTrue(!view.binding.root.isVisible)
        // A later state shows the view again.
        view.setState(State.Alf)
        assertTrue(view.binding.root.isVisible)
    }
}
