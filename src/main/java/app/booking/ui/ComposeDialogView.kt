package app.booking.ui

/** The booking state once the server has accepted a booking: the confirmation shows. */
object ComposeDialogView : BaseHost()
