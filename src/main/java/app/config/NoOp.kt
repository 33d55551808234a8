package app.config

/**
 * The startup config result that asks for nothing new: the startup is run again, as for a clone
 * store change.
 */
object NoOp : SuspendMarker()
