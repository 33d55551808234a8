// Stand-in for the MoEngage FCM module's log line of a token being processed (not served); only the
// processToken() kind (3) is used.
package logs

class LogMessage(
    private val owner: Any?,
    private val token: Any?,
    private val registeredBy: Any?,
    @Suppress("unused") private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        "FCM_7.2.0_FcmController processToken() : Token: $token registered by: $registeredBy"
}
