// Stands in for Channel.io's command input state kinds: the placeholder shown after a command
// name, and the validation state of one parameter.
package io.channel.plugin.android.feature.chat.command.input

enum class CommandPlaceholderType { ExistRequired, ExecuteDirectly, ExistParameter }

sealed interface CommandParamStateType {
    object Idle : CommandParamStateType

    sealed interface Error : CommandParamStateType {
        object Empty : Error
        object Type : Error
        object Choice : Error
    }
}
