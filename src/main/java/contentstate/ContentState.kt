package contentstate

import androidx.compose.runtime.Composable

/** A piece of screen content to show: its [content]. */
class ContentState(val content: @Composable () -> Unit)
