/*
 * Gives the log text printed when the rich notification handler cannot load.
 */
package pushbase.richnotification

object RichNotificationModuleMissingMessage : () -> Any? {
    override fun invoke(): Any? {
        return "PushBase_8.3.0_RichNotificationManager loadHandler() : RichNotification module not found.";
    }
}
