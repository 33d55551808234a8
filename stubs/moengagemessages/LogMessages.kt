// Stand-in for the MoEngage SDK's log message texts of the user-attribute calls (not served).
package moengagemessages

object LogMessages {
    val setAttributeFailed: () -> String = { "Core_MoEAnalyticsHelper setUserAttribute() : " }
    val syncFailed: () -> String = { "Core_MoEAnalyticsHelper syncData() : " }
}
