/*
 * Produces analytics session log text lazily, picking a fixed message by kind. For kinds 1, 2, 6
 * and 8 it appends the handler's current session as it stands when invoke runs, not when the
 * object is built.
 */
package core.analytics

class SessionLogMessage(@JvmField val handler: BasketPageFragmentBase, @JvmField val kind: Int) : () -> String {
    override fun invoke(): String {
        return when (kind) {
            0 -> "Core_AnalyticsHandler batchPreviousDataAndCreateNewSession() : Will batch data and create a new session."
            // The concatenation uses the session's string form, and a null session prints as null.
            1 -> "Core_AnalyticsHandler createAndPersistNewSession() : " + this.handler.currentSession
            2 -> "Core_AnalyticsHandler onActivityStart() : Existing session: " + this.handler.currentSession
            3 -> "Core_AnalyticsHandler onActivityStart() : App Open already processed."
            // Kind 4 has nothing appended, so its text ends with a colon and a space.
            4 -> "Core_AnalyticsHandler onNotificationClicked() : "
            5 -> "Core_AnalyticsHandler updateSessionIfRequired() : No saved session, creating a new session."
            6 -> "Core_AnalyticsHandler updateSessionIfRequired() : Current Session: " + this.handler.currentSession
            7 -> "Core_AnalyticsHandler updateSessionIfRequired() : updating traffic source"
            8 -> "Core_AnalyticsHandler updateSessionIfRequired() : Updated Session: " + this.handler.currentSession
            9 -> "Core_AnalyticsHandler updateSessionIfRequired() : Cannot update existing session, will create new session if required."
            10 -> "Core_AnalyticsHandler updateSessionIfRequired() : Previous session expired, creating a new one."
            11 -> "Core_AnalyticsHandler updateSessionIfRequired() : Source changed, will create a new session"
            // Kind 12 and every unlisted kind, negatives included, give the same bare
            // updateUserSessionIfRequired prefix.
            12 -> "Core_AnalyticsHandler updateUserSessionIfRequired() : "
            else -> "Core_AnalyticsHandler updateUserSessionIfRequired() : "
        }
    }
}
