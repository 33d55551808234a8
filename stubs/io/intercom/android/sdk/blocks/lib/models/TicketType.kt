// Stand-in for a ticket type of the Intercom SDK's minified build (the served artifact doesn't have these
// internals): only the members the project's Intercom files call.
package io.intercom.android.sdk.blocks.lib.models

class TicketType
