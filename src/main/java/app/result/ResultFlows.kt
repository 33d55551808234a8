package app.result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The call's outcome as a one-value flow of [Result]: the body, or the failure's error. */
fun <T> LoadResult<T>.asResultFlow(): Flow<Result<T>> = flow {
    when (val result = this@asResultFlow) {
        is AuthEventSuccess -> emit(Result.success(result.data))
        is Failure -> emit(Result.failure(result.error))
    }
}
