/*
 * Builds the slash-command suggestion list from the chat input text. The appCommands setter stores
 * commands sorted by name. getOverlayState returns null when there are no commands or the text
 * does not start with '/'. A bare '/' lists every command. Any other keyword lists name matches
 * first, then other commands whose parameter names match.
 */
package io.channel.plugin.android.feature.chat.command.overlay.command_list

import io.channel.plugin.android.extension.keywordFilterWithFieldSorting
import io.channel.plugin.android.feature.chat.overlay.CommandOverlayState
import io.channel.plugin.android.feature.chat.overlay.OverlayState
import io.channel.plugin.android.model.api.ParamDefinition

internal class CommandOverlayPlugin {

    /**
     * Every assignment is stored sorted by command name, so callers may pass any order.
     */
    var appCommands: List<AppCommand> = listOf()
        set(value) {
            field = value.sortedBy { it.command.name }
        }

    fun getOverlayState(text: CharSequence): OverlayState? {
        if (appCommands.isNotEmpty()) {
            if (text.startsWith('/')) {
                // Only the first token counts: "/ab c" splits into ["/ab", "c"], giving the
                // keyword "ab".
                val tokens = text.trim().split(" ")
                // The keyword is the first space-separated token of the trimmed text, without
                // its leading '/'.
                val keyword = tokens[0].removePrefix("/")
                if (keyword.isEmpty()) {
                    // 전체 리스트 보여주기
                    val sortedCommands = appCommands
                        .sortedWith(
                            compareBy(
                                { it.app.isBuiltIn.not() },
                                { it.app.title },
                                { it.command.name }
                            )
                        )

                    return CommandOverlayState(sortedCommands.map { it.command })
                } else {
                    val commandsMatchedByName = keywordFilterWithFieldSorting(
                        elements = appCommands,
                        keyword = keyword,
                        predicate = { it.command.name.orEmpty() }
                    )

                    // Removing the name matches keeps a command from being listed twice.
                    val commandsNotMatchedByName = (appCommands - commandsMatchedByName.toSet())
                    // 커맨드명에 없지만 파라미터명에 매칭된 커맨드
                    val commandsMatchedByParamName = run {
                        val paramDefinitions: List<ParamDefinition> =
                            commandsNotMatchedByName.flatMap { it.command.paramDefinitions.orEmpty() }
                        // The helper's returned order becomes a rank, read back below through
                        // indexOf.
                        val sortedParamDefinitionIds = keywordFilterWithFieldSorting(
                            elements = paramDefinitions,
                            keyword = keyword,
                            predicate = { it.name.orEmpty() }
                        ).map { it.id }

                        commandsNotMatchedByName.filter { command ->
                            command.command.paramDefinitions
                                .orEmpty()
                                .any { paramDefinition ->
                                    paramDefinition.id in sortedParamDefinitionIds
                                }
                        }.sortedBy { command ->
                            command.command.paramDefinitions
                                ?.filter { it.id in sortedParamDefinitionIds }
                                ?.minOf { sortedParamDefinitionIds.indexOf(it.id) }
                        }
                    }
                    // Name matches always stay ahead of parameter-only matches.
                    val filteredCommands = commandsMatchedByName + commandsMatchedByParamName

                    val commands = filteredCommands.map { it.command }
                    // When nothing matches, no overlay state is returned.
                    return if (commands.isEmpty()) {
                        null
                    } else {
                        CommandOverlayState(commands)
                    }
                }
            } else {
                return null
            }
        } else {
            return null
        }
    }

}
