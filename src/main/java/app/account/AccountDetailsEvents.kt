package app.account

/**
 * The account details screens' events (handleEvent takes a Placeholder): the two message dialogs
 * and the toast that both fragment variants show for them.
 */
object PrimaryDialog : Placeholder()

object SecondaryDialog : Placeholder()

object ToastMessage : Placeholder()
