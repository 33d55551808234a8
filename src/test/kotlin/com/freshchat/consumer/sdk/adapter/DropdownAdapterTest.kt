/*
 * Drives DropdownAdapter in multi-select mode by creating and binding a view holder for each reply
 * and clicking the rows. It checks the text shown on a row, the order in which selected replies
 * are submitted, and the callbacks received on each selection change. The two lists below record
 * what the adapter reports through its listener and its submit callback.
 */
package com.freshchat.consumer.sdk.adapter

import android.content.Context
import android.widget.FrameLayout
import com.freshchat.consumer.sdk.R
import com.freshchat.consumer.sdk.beans.QuickReplyOptions.DropdownType
import com.freshchat.consumer.sdk.beans.QuickReplyOptions.QuickReplyMessageType
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment
import com.freshchat.consumer.sdk.beans.fragment.MultiSelectCheckedButtonFragment
import com.freshchat.consumer.sdk.beans.fragment.QuickReplyButtonFragment
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DropdownAdapterTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Each call to the submit callback appends one list of "listId:label" strings.
     */
    private val submitted = mutableListOf<List<String>>()
    /**
     * Records the selectAll and reset flags from each onSelectionChanged call, in call order.
     */
    private val changes = mutableListOf<Pair<Boolean, Boolean>>()

    /**
     * Builds a quick-reply fragment; the display order is set as a string, as the setter takes it.
     */
    private fun reply(label: String, order: String) = QuickReplyButtonFragment().apply {
        setLabel(label)
        setDisplayOrder(order)
    }

    /**
     * 7L is the list id that the submit callback prefixes to each label; the other callbacks are
     * no-ops because this test does not inspect them.
     */
    private fun adapter(fragments: List<MessageFragment>) = DropdownAdapter(
        context, fragments, { _, _ -> }, 7L, DropdownType.MULTI_SELECT,
        object : DropdownAdapter.DropdownSelectionListener {
            override fun onSelectionChanged(fragments: List<MessageFragment>, fragment: MessageFragment, selectAll: Boolean, reset: Boolean) {
                changes += selectAll to reset
            }

            override fun onMultiSelectionChanged(fragments: List<MultiSelectCheckedButtonFragment>, fragment: MessageFragment?, selectAll: Boolean, deselectAll: Boolean, reset: Boolean) {
            }
        },
        { replies, listId -> submitted += replies.map { "$listId:${it.label}" } },
        { _, _ -> },
        QuickReplyMessageType.QUICK_REPLY_DROPDOWN,
    )

    @Test
    fun tappedRepliesAreSubmittedInDisplayOrderAndATappedAgainOneIsDropped() {
        // The list order is 3, 1, 2 by display order, and the first label has surrounding spaces
        // and an inner newline.
        val fragments = listOf(reply("  Large\nsize ", "3"), reply("Small", "1"), reply("Medium", "2"))
        val adapter = adapter(fragments)
        val parent = FrameLayout(context)
        val rows = fragments.indices.map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }
        }
        // The row shows the label trimmed, with the newline turned into a single space.
        assertEquals("Large size", rows[0].itemView.findViewById<TextView>(R.id.drop_down_list_item_text)!!.text.toString())

        rows.forEach { it.itemView.performClick() }
        // A second click on Medium deselects it, so only Small and Large stay selected.
        rows[2].itemView.performClick()
        // Sorting uses display order, so Small (1) comes before Large (3); the submitted label
        // keeps its raw whitespace and newline.
        adapter.sortAndSubmitQuickReplies()

        assertEquals(listOf(listOf("7:Small", "7:  Large\nsize ")), submitted)
        // Each of the first three clicks reports selectAll true and reset false; the repeated
        // click on Medium reports false and true.
        assertEquals(listOf(true to false, true to false, true to false, false to true), changes)
    }
}
