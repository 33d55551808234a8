/*
 * Key and value string pair with value equality: equals compares both, and hashCode is 31 times
 * the key's hash plus the value's hash, so equal pairs hash alike.
 */
package debug.config

class LogData(
    @JvmField val key: String,
    @JvmField val value: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogData) return false
        return key == other.key && value == other.value
    }

    override fun hashCode(): Int {
        return 31 * key.hashCode() + value.hashCode()
    }

    override fun toString(): String {
        return "LogData(key=$key, value=$value)"
    }
}
