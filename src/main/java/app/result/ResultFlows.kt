package app.result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/** The call's outcome as a one-value flow of [Result]: the body, or the failure's error. */
fun <T> LoadResult<T>.asResultFlow(): Flow<Result<T>> = flow {
    when (val result = this@asResultFlow) {
        is AuthEventSuccess -> emit(Result.success(result.data))
        is Failure -> emit(Result.failure(result.error))
    }
}

/** The call's outcome as a one-value flow. */
fun <T> LoadResult<T>.toLoadResultFlow(): Flow<LoadResult<T>> = flowOf(this)

/** A value already at hand as a one-value flow of a successful result. */
fun <T> T.toLoadResult(): Flow<LoadResult<T>> = flowOf(AuthEventSuccess(this))
