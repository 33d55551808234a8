package app.result

/** A successful result carrying the response [data]. */
data class AuthEventSuccess<out T>(val data: T) : LoadResult<T>()
