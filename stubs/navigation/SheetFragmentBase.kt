// Stands in for the MoEngage SDK's object that kind 12 of the log-message lambda
// app.core.messages.TextMessage builds from its text (MoEngage isn't served); the project's code
// only constructs it.
package navigation

class SheetFragmentBase(val value: String)
