package app.config

/**
 * Represents an error that occurred during the repository operation.
 *
 * @property message The error message describing the error.
 */
data class ErrorResult(val message: String) : SuspendMarker() {
    /**
     * The message alone is printed, under the shorter name Error.
     */
    override fun toString(): String = "Error(message=$message)"
}
