/*
 * Wraps a MessageException, reusing its message and keeping it as the cause.
 */
package errors

class DetailedException(
    cause: MessageException,
) : Exception(
    cause.message,
    cause
) {

    val exception: MessageException = cause

    companion object

}
