// Stand-in for the create-ticket screen's view model of the Intercom SDK's minified build (the served artifact doesn't have these
// internals): only the members the project's Intercom files call.
package io.intercom.android.sdk.tickets.create.model

class CreateTicketViewModel
