// Stands in for Channel.io's operation time button: only the states its selector hands it.
package io.channel.plugin.android.view.button

class OperationTimeView {
    /** What the button shows: nothing, the channel's hours, open all day, or away. */
    sealed interface State {
        object Hidden : State
        object ShowingOperationTime : State
        object Operate24Hours : State
        object Away : State
    }
}
