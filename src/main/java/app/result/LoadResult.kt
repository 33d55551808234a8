package app.result

/**
 * The outcome of a call to the platform server: [AuthEventSuccess] with the body, or [Failure] with
 * the error. (LoadResult.java is the decompiled form of this class; it lost the `out` variance that
 * lets a Failure stand for any LoadResult, so it stays out of the build.)
 */
sealed class LoadResult<out T> {
    fun isSuccess(): Boolean = this is AuthEventSuccess

    /** The body of a success, else null. */
    fun body(): T? = (this as? AuthEventSuccess)?.data

    /** The error of a failure; a success has none. */
    fun getThrowable(): Throwable = (this as Failure).error
}
