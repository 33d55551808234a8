// Stands in for Channel.io's loading-box states: loading, failed with an error, or idle with a value.
package io.channel.plugin.android.view.loadingbox.model

sealed interface LoadState<out T>

object LoadingState : LoadState<Nothing>

data class ErrorState(val throwable: Throwable) : LoadState<Nothing>

data class IdleState<T>(val value: T) : LoadState<T>
