// Stand-in for the ticket detail destination of the Intercom SDK (compiled internals, which the
// served artifact doesn't have): its conversation click handler. The conversation screen isn't in
// this build, so the click is ignored.
package io.intercom.android.sdk.m5.navigation

object TicketDetailDestinationKt {
    @JvmStatic
    fun onConversationClick(conversationId: String, fromTicket: Boolean): Any = Unit
}
