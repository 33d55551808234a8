/*
 * Open exception base whose non-null message subclasses cannot override.
 */
package errors

open class MessageException(
    final override val message: String,
    cause: Throwable?,
) : Exception(
    message,
    cause,
) {


}
