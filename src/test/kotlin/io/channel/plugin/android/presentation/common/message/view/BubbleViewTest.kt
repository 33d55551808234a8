/*
 * Checks the text rows BubbleView shows for a message (its body, web page link and file summary)
 * along with the sender name. Each test passes a Message through show, which wraps it in a
 * ChatMessageContentItem for chat c1. The test then reads visible rows as text and hidden rows as
 * "-". Where all three rows are compared, exactly one is visible, chosen from the blocks, files or
 * web page.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.model.rest.WebPage
import io.channel.plugin.android.model.api.MessageMeet
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BubbleViewTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val view = BubbleView(context)

    private fun show(message: Message, name: String? = "Ann") {
        // Only the name and the message vary; the other item fields stay fixed.
        view.setItem(ChatMessageContentItem(null, name, 0L, false, null, UserChat("c1"), message))
    }

    /** The text rows a reader sees, hidden rows as "-". */
    private fun rows() = with(view.binding) {
        listOf(chViewBubbleMessage, chTextBubbleWebPageLink, chTextBubbleFileName)
            .map { if (it.isVisible) it.text.toString() else "-" }
    }

    @Test
    fun messageBlocksShowAsParsedText() {
        show(
            Message(
                "m1",
                blocks = listOf(
                    Block("text", "<b>Hi</b> &amp; welcome"),
                    Block("bullets", blocks = listOf(Block("text", "one"), Block("text", "two"))),
                ),
                files = listOf(File("f1", "a.pdf", "pdf")),
            ),
        )
        // With text blocks, the files are not summed up in a row of their own.
        assertEquals(listOf("Hi & welcome\n\u2022 one\n\u2022 two", "-", "-"), rows())
        // The sender name comes straight from the item.
        assertEquals("Ann", view.binding.chTextBubbleName.text.toString())
    }

    @Test
    fun filesWithoutTextAreSummedUpAndANamelessSenderIsUnknown() {
        // Two image files give a counted plural, and a null name shows as Unknown.
        show(Message("m1", files = listOf(File("f1", "a.jpg", "image"), File("f2", "b.jpg", "image"))), name = null)
        assertEquals(listOf("-", "-", "2 photos"), rows())
        assertEquals("Unknown", view.binding.chTextBubbleName.text.toString())
    }

    @Test
    fun aWebPageWithoutTextShowsItsTitleOrElseItsUrl() {
        show(Message("m1", webPage = WebPage(url = "https://shop.test/a", title = "Spring sale")))
        // With no text, the page title fills the link row.
        assertEquals(listOf("-", "Spring sale", "-"), rows())
        show(Message("m1", webPage = WebPage(url = "https://shop.test/a")))
        // Without a title, the url itself is shown.
        assertEquals(listOf("-", "https://shop.test/a", "-"), rows())
    }

    @Test
    fun aCallShowsItsStateFromTheUsersSide() {
        fun callText(direction: MessageMeet.Direction, engagedAt: Long?, state: MessageMeet.State): String {
            show(Message("m1", meet = MessageMeet("meet1", state, front = MessageMeet.Front(direction, engagedAt))))
            // The call text is read from the message row.
            return rows()[0]
        }
        val outbound = MessageMeet.Direction.OUTBOUND
        // Outbound, live and never engaged reads as an invitation; ended without being engaged is
        // a missed call; engaged and live is in progress. An inbound call that has ended reads
        // Call ended.
        assertEquals("You are invited to a call", callText(outbound, null, MessageMeet.State.LIVE))
        assertEquals("Missed call", callText(outbound, null, MessageMeet.State.ENDED))
        assertEquals("Call in progress", callText(outbound, 5L, MessageMeet.State.LIVE))
        assertEquals("Call ended", callText(MessageMeet.Direction.INBOUND, null, MessageMeet.State.ENDED))
    }
}
