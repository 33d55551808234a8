/*
 * Message with optional error text and a list of LogData, compared by value: equals checks all
 * three fields, the list through List.equals and so element by element with LogData.equals, and a
 * null errorString adds 0 to the hash.
 */
package debug.config

class RemoteMessage2(
    @JvmField val message: String,
    @JvmField val errorString: String?,
    @JvmField val logData: List<LogData>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteMessage2) return false
        return message == other.message && logData == other.logData && errorString == other.errorString
    }

    override fun hashCode(): Int {
        return 31 * (31 * message.hashCode() + logData.hashCode()) + (errorString?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "RemoteMessage(message=$message, logData=$logData, errorString=$errorString)"
    }
}
