package messaging.inputbox.internal

import android.os.Handler
import android.os.Looper
import app.chat.ChatState
import app.messaging.AttachmentList
import app.messaging.ConfigSource
import app.messaging.EventBus
import app.messaging.MessageContext
import app.messaging.MessageListener
import app.messaging.TaskExecutor
import app.messaging.TypingEvent
import app.messaging.TypingNotifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import zendesk.classic.messaging.ui.InputBox

@RunWith(RobolectricTestRunner::class)
class InputBoxSendRuleTest {
    private val inputBox = InputBox(RuntimeEnvironment.getApplication()).apply {
        b.addTextChangedListener(InputTextWatcher(this, 0))
    }
    private val sendEnabled get() = inputBox.a.getChildAt(2).isEnabled

    @Test
    fun sendIsEnabledOnlyWithTextOrAnAttachment() {
        assertFalse(sendEnabled)
        inputBox.b.setText("hello")
        assertTrue(sendEnabled)
        inputBox.b.setText("   ")
        assertFalse(sendEnabled)
        inputBox.c.setAttachmentsCount(1)
        inputBox.b.setText("")
        assertTrue(sendEnabled)
    }

    @Test
    fun typingStartsOnceABurstAndStopsAfterThePause() {
        val events = ArrayList<String>()
        val bus = object : EventBus() {
            override fun onEvent(event: Any) {
                events += (event as TypingEvent).type
            }
        }
        val context = MessageContext(null)
        val notifier = TypingNotifier(bus, context, Handler(Looper.getMainLooper()))
        val attachments = AttachmentList()
        val deps = InputBoxDependencies(bus, MessageListener(null), attachments, TaskExecutor { it.run() }, context)
        inputBox.b.addTextChangedListener(
            InputTextWatcher(TypingHolder(ChatState(), ConfigSource(), attachments, deps, notifier), 1)
        )

        inputBox.b.setText("h")
        inputBox.b.setText("he")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TypingNotifier.delayMillis - 1))
        inputBox.b.setText("hel")
        assertEquals(listOf("typing_started"), events)
        assertTrue(notifier.typing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TypingNotifier.delayMillis))
        assertEquals(listOf("typing_started", "typing_stopped"), events)
        assertFalse(notifier.typing)
    }
}
