package app.flow2

import androidx.compose.runtime.MutableState

/**
 * Runs one of several small actions, selected by [type], over up to three captured values.
 */
@Suppress("UNCHECKED_CAST")
class MultiTaskLambda(
    @JvmField val infoBundle: Any?,
    @JvmField val mgr: Any?,
    @JvmField val context: Any?,
    @JvmField val type: Int
) : () -> Any? {

    private fun invokeMethodOnFlow(): Any {
        val toggledState = mgr as MutableState<Any?>
        // Flips the first flag and always clears the second.
        toggledState.value = !(toggledState.value as Boolean)
        val secondaryState = context as MutableState<Any?>
        if (secondaryState.value as Boolean) {
            secondaryState.value = false
        }
        // When the flag ends up false, the handler receives an empty query.
        if (!(toggledState.value as Boolean)) {
            (infoBundle as (String) -> Unit).invoke("")
        }

        return kotlin.Unit
    }

    override fun invoke(): Any? {
        // Types 0 to 25 are library and SDK actions the minifier merged here (WorkManager,
        // ConstraintLayout Compose, MoEngage, Compose foundation and runtime, material3, Sentry):
        // their bodies are kept in MultiTaskLambdaLibraryCopies.kt (out of the build); nothing in
        // the app builds a MultiTaskLambda of those types. Any other value runs the toggle.
        return when (type) {
            in 0..25 -> throw IllegalArgumentException("type")
            else -> invokeMethodOnFlow()
        }
    }
}
