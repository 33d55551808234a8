/*
 * Drives ActionHandler through web-app events and actions and checks what it emits on
 * actionHandledSharedFlow. Each test starts from an emptied AuthTokenStore. It feeds calls through
 * the results helper, which collects every emission made while the block runs, then inspects the
 * collected list. An AuthTokenUpdated event stores tokens for a channel, user and app, and a later
 * handleWamAction reads them back, so the event must come first.
 */
package io.channel.plugin.android.feature.chat.usecase

import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.model.ActionHandlerErrorType
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.web_view.WamEvent
import io.channel.plugin.android.store.AuthTokenStore
import java.io.IOException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class ActionHandlerTest {
    /**
     * The lambda always returns "light"; the tests never read that value back.
     */
    private val handler = ActionHandler { "light" }
    private val survey = Action.Wam(Action.AppAttributes("app1", "survey", mapOf("step" to 1)))

    @Before
    fun clearTokens() = AuthTokenStore.get().reset()

    private fun results(block: suspend ActionHandler.() -> Unit): List<ActionHandledResult> = runBlocking {
        val results = mutableListOf<ActionHandledResult>()
        // UNDISPATCHED runs the collector up to its first suspension right away, so it is already
        // collecting before the block emits anything.
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { handler.actionHandledSharedFlow.toList(results) }
        handler.block()
        // toList never finishes on a shared flow, so the collector is cancelled once the block
        // returns; without this, runBlocking would wait on it forever.
        collector.cancel()
        results
    }

    private fun tokenUpdate(expiresAt: Long) =
        WamEvent.AuthTokenUpdated(WamEvent.AuthTokenAttributes("access", expiresAt, "refresh", expiresAt))

    @Test
    fun aWebAppStartsWithTheTokenItsPageStoredWhileTheTokenIsUnexpired() {
        // One hour ahead, so the stored token is still valid when the action runs.
        val later = System.currentTimeMillis() + 3_600_000
        val result = results {
            handleWamEvent("ch", "u1", null, "app1", tokenUpdate(later))
            // Passing chat1 as the chat id makes the primitive report the chat type userChat with
            // that id.
            handleWamAction("ch", "u1", "chat1", survey)
        }.single() as ActionHandledResult.Success.Wam

        assertEquals("app1", result.appId)
        // The emitted wamId must match the one passed inside agentArgs.
        assertEquals(result.wamId, result.wamData.agentArgs.wamId)
        assertEquals(mapOf("step" to 1), result.wamData.wamArgs)
        val primitive = result.wamData.primitive
        assertEquals(
            listOf("survey", "ch", "access", "refresh", "userChat", "chat1"),
            listOf(primitive.wamName, primitive.channelId, primitive.accessToken, primitive.refreshToken, primitive.chatType, primitive.chatId),
        )
    }

    @Test
    fun aFullyExpiredTokenIsDroppedAndTheFailedRenewalIsReportedAsAnError() {
        // One second in the past, so both tokens have expired by the time the action reads them.
        val earlier = System.currentTimeMillis() - 1_000
        val result = results {
            handleWamEvent("ch", "u1", null, "app1", tokenUpdate(earlier))
            handleWamAction("ch", "u1", null, survey)
        }.single() as ActionHandledResult.Fail.Error

        // The failed renewal is emitted as an IOException wrapped in an Exception error type,
        // rather than being thrown.
        assertTrue((result.type as ActionHandlerErrorType.Exception).error is IOException)
        // The entry keyed by the channel, user and app ids joined with hyphens is removed from the
        // store.
        assertNull(AuthTokenStore.get().authTokens["ch-u1-app1"])
    }

    @Test
    fun aCloseIsReportedBeforeItsFollowUpCommandFailsAndAFailedWidgetTriggerIsUnknown() {
        // A close event that carries a follow-up command for another app.
        val close = WamEvent.Close("w1", WamEvent.CloseAttributes(WamEvent.Command(WamEvent.CommandAttributes("app2", "next"))))
        val results = results {
            handleWamEvent("ch", "u1", "chat1", "app1", close)
            triggerAppWidget("ch", "u1", "widget1")
        }

        // The Close result comes first and the follow-up command's failure second; the failed
        // widget trigger then yields Unknown rather than an exception.
        assertEquals(ActionHandledResult.Close("w1"), results[0])
        assertTrue(((results[1] as ActionHandledResult.Fail.Error).type as ActionHandlerErrorType.Exception).error is IOException)
        assertEquals(ActionHandledResult.Fail.Error(ActionHandlerErrorType.Unknown), results[2])
        assertEquals(3, results.size)
    }
}
