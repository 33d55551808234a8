/*
 * Failure result of a LoadResult. Equality and hash depend only on the error, which, being a
 * Throwable, compares by identity.
 */
package app.result

/**
 * A failed result carrying the [error].
 */
data class Failure (
    val error: Error,
) : LoadResult<Nothing>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Failure) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }
}
