/*
 * Checks the generated view binding for the inbox list item under Robolectric. Inflating the real
 * layout exposes each view under its id. Binding a view tree that lacks those ids fails.
 */
package com.dorsalin.sdk.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import com.dorsalin.sdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageInboxListItemBindingTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun inboxItemBindsTheViewsOfItsLayout() {
        val binding = MessageInboxListItemBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.message_item_title, binding.messageItemTitle.id)
        assertEquals(R.id.message_separator, binding.messageSeparator.id)
        // Reference equality shows that the binding field is the very view found in the inflated
        // tree, not a copy.
        assertTrue(binding.root.findViewById<android.view.View>(R.id.message_item_image) === binding.messageItemImage)
    }

    @Test
    fun bindingAViewWithoutTheItemViewsNamesTheFirstMissingId() {
        // An empty LinearLayout holds none of the item's ids. Generated bind() throws a
        // NullPointerException naming the resource of the first required view it cannot find,
        // which here is the container.
        val error = runCatching { MessageInboxListItemBinding.bind(LinearLayout(context)) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        assertTrue(error!!.message!!.endsWith("id/message_item_container"))
    }
}
