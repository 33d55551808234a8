package io.channel.plugin.android.feature.chat.command.input

import io.channel.plugin.android.model.api.Choice
import io.channel.plugin.android.model.api.Command
import io.channel.plugin.android.model.api.ParamDefinition
import kotlin.ranges.IntRange

/**
 * 커맨드 입력과 관련된 전체 상태를 관리하는 메인 상태 모델
 *
 * 커맨드 선택, 파라미터 입력, 선택지 관리, UI 포커스 상태 등
 * 커맨드 입력 과정에서 필요한 모든 상태 정보를 포함합니다.
 *
 * @property command 현재 선택된 커맨드 정보
 * @property paramStates 커맨드의 각 파라미터 상태 목록
 * @property choices 선택 가능한 옵션 목록
 * @property focusedElement 현재 UI에서 포커스된 요소 (파라미터 또는 플레이스홀더)
 * @property isProcessing 커맨드 실행 중 여부
 */
internal data class CommandInputState(
    val command: Command,
    val paramStates: List<CommandParamState>,
    val choices: List<Choice>,
    val focusedElement: FocusedElement?,
    val isProcessing: Boolean
) {
    /**
     * UI에서 포커스 가능한 요소 타입
     */
    sealed interface FocusedElement {
        /**
         * 특정 파라미터에 포커스
         * @property id 포커스할 파라미터 ID
         */
        data class Param(val id: String) : FocusedElement

        /**
         * 플레이스홀더에 포커스
         */
        object Placeholder : FocusedElement
    }

    /**
     * 커맨드 이름에 '/' 프리픽스를 붙인 형태
     * 예: "ticket" -> "/ticket"
     */
    val commandNameWithPrefix: String = "/${command.name}"

    /**
     * 현재 포커스된 파라미터 상태 (없을 수 있음)
     */
    val focusedParameter: CommandParamState? =
        paramStates.firstOrNull { it.param.id == (focusedElement as? FocusedElement.Param)?.id }

    /**
     * 플레이스홀더 표시 타입 (필수 파라미터, 선택 파라미터, 직접 실행 가능 등)
     */
    val placeholderState: CommandPlaceholderType? = when {
        // With no parameter states, the placeholder shows whether any required definition exists.
        paramStates.isEmpty() -> {
            val hasRequiredParam = command.paramDefinitions
                ?.any { it.required } ?: false
            if (hasRequiredParam) {
                CommandPlaceholderType.ExistRequired
            } else {
                CommandPlaceholderType.ExecuteDirectly
            }
        }
        (command.paramDefinitions?.size ?: 0) > paramStates.size -> {
            CommandPlaceholderType.ExistParameter
        }
        else -> null
    }

    /**
     * 커맨드를 플레인 텍스트 형태로 변환하여 반환합니다.
     * 예: "/ticket ticketId:12345"
     *
     * @return 플레인 텍스트로 변환된 커맨드 문자열
     */
    fun asPlainText(): CharSequence {
        return StringBuilder().apply {
            append(commandNameWithPrefix)
            // The prefix " " separates the first pair from the command name, as in "/ticket id:1
            // note:x".
            if (paramStates.isNotEmpty()) {
                append(
                    paramStates.map { it.param.name to it.inputValue }
                        .joinToString(
                            separator = " ",
                            prefix = " ",
                            transform = { (key, value) -> "$key:$value" }
                        )
                )
            }
        }
    }

    /**
     * 모든 파라미터를 Map 형태로 변환합니다.
     * 파라미터 이름을 키로, 파라미터 값을 값으로 갖는 맵을 생성합니다.
     *
     * @return 파라미터 이름을 키로, 파라미터 값을 값으로 갖는 맵
     */
    fun createParamMap(): Map<String, ParamDefinition.TypedValue<*>> =
        paramStates.associate { paramState ->
            val typeValue = ParamDefinition.TypedValue.create(
                type = paramState.param.type,
                value = paramState.inputValue.trim()
            )
            // The key is defaultName, not the display name used in asPlainText. Duplicate
            // defaultNames would keep only the last value.
            paramState.param.defaultName to typeValue
        }

    /**
     * 특정 파라미터의 상태를 업데이트하고 업데이트된 새 상태를 반환합니다.
     * 파라미터가 없는 경우 새로 추가합니다.
     *
     * @param newParamState 업데이트할 파라미터 상태
     * @return 업데이트된 커맨드 입력 상태
     */
    fun updateParamState(newParamState: CommandParamState): CommandInputState {
        // Matching uses ParamDefinition equality, not the id. A definition that is not already
        // present is appended at the end.
        val index = paramStates.map { it.param }.indexOf(newParamState.param)

        val newParamStates = paramStates.toMutableList()
        if (index >= 0) {
            newParamStates[index] = newParamState
        } else {
            newParamStates.add(newParamState)
        }

        return copy(paramStates = newParamStates.toList())
    }

    companion object {
        /**
         * 초기 커맨드 입력 상태를 생성합니다.
         *
         * @param command 선택된 커맨드
         * @param plainText 초기 텍스트 (기본값: 빈 문자열)
         * @return 생성된 커맨드 입력 상태
         */
        fun create(command: Command, plainText: String = ""): CommandInputState {
            return CommandInputState(
                command = command,
                paramStates = parseParams(
                    plainText = plainText,
                    paramDefinitions = command.paramDefinitions.orEmpty()
                ),
                choices = listOf(),
                focusedElement = null,
                isProcessing = false
            )
        }

        /**
         * 텍스트에서 커맨드 파라미터를 파싱하여 파라미터 상태 목록을 생성합니다.
         *
         * @param plainText 파싱할 텍스트
         * @param paramDefinitions 커맨드의 파라미터 정의 목록
         * @return 파싱된 파라미터 상태 목록
         */
        fun parseParams(
            plainText: String,
            paramDefinitions: List<ParamDefinition>
        ): List<CommandParamState> {
            // Each match is a "name:value" pair whose value runs until the next word that itself
            // contains a colon. For "a:1 2 b:3" the matches are "a:1 2 " and "b:3", so values may
            // contain spaces but not colons.
            val regex = Regex("([^ :]+:[^:]*(?![^ ]*:))")
            val matches = regex.findAll(plainText).toList()
            // "이름:값" 형태의 매치를 이름, ":", 값, 공백 토큰으로 분리
            val tokens = matches
                .flatMapIndexed { index, matchResult ->
                    val splitValues = matchResult.value.split(":")
                    // Every ":" from the split is kept as its own token and name pieces are
                    // left-trimmed, so "a:1" becomes "a", ":", "1". The pieces cannot contain ":"
                    // because split already removed it.
                    val parts = splitValues
                        .flatMapIndexed { i, s ->
                            when (i != splitValues.lastIndex) {
                                true -> listOf(s.trimStart(), ":")
                                false -> listOf(s)
                            }
                        }
                    // A space token goes between matches and never after the last one, so the
                    // final value is not given a trailing space.
                    if (index != matches.lastIndex) {
                        parts + " "
                    } else {
                        parts
                    }
                }
                .toMutableList()

            // With no "name:value" text at all, only the required parameters are created, each one
            // empty.
            if (tokens.isEmpty()) {
                return paramDefinitions
                    .mapNotNull {
                        when (it.required) {
                            true -> CommandParamState(
                                param = it,
                                inputValue = "",
                                selection = IntRange.EMPTY,
                                isDynamicAdded = false,
                                needEmptyValidation = false
                            )
                            else -> null
                        }
                    }
            }

            val resultList = mutableListOf<CommandParamState>()
            var isKey = true
            var param: CommandParamState? = null
            val unusedParams = paramDefinitions.toMutableList()

            var index = 0
            while (index < tokens.size) {
                val token = tokens[index]

                // A token counts as a parameter name only when it matches a definition that has
                // not been used yet. A repeated name is therefore added to the current value as
                // plain text.
                val foundIndex = unusedParams.indexOfFirst { it.name == token }

                if (isKey) {
                    if (foundIndex != -1) {
                        param = CommandParamState(
                            param = unusedParams[foundIndex],
                            inputValue = "",
                            selection = IntRange.EMPTY,
                            isDynamicAdded = false,
                            needEmptyValidation = false
                        )
                        // Removing the definition stops one definition from producing two states.
                        unusedParams.removeAt(foundIndex)
                        isKey = false
                    }
                } else {
                    // This skips the ":" that directly follows a name. Later colons inside a value
                    // are appended to it.
                    val isCorrectTrim = token == ":" && param?.inputValue == ""
                    if (isCorrectTrim) {
                        // skip
                    } else {
                        // A matching name found while reading a value closes the current
                        // parameter. The index is stepped back so the same token is read again as
                        // a key.
                        if (foundIndex != -1) {
                            param?.let {
                                val trimmedInputValue = it.inputValue.trim()
                                val length = trimmedInputValue.length
                                resultList += it.copy(
                                    inputValue = trimmedInputValue,
                                    selection = IntRange(length, length)
                                )
                                param = null
                            }
                            isKey = true
                            index--
                        } else {
                            param?.let {
                                val newValue = (it.inputValue + token)
                                param = it.copy(
                                    inputValue = newValue,
                                    selection = IntRange(
                                        start = newValue.length,
                                        endInclusive = newValue.length
                                    )
                                )
                            }
                        }
                    }
                }
                index++
            }

            // The last parameter is added untrimmed, so its value can keep a trailing space. Its
            // selection is still set by the append step.
            param?.let { resultList += it }

            // Required definitions that never appeared are added empty after the parsed ones.
            // Optional ones that were not seen are left out.
            resultList += unusedParams.mapNotNull { currentParam ->
                when (currentParam.required) {
                    true -> CommandParamState(
                        param = currentParam,
                        inputValue = "",
                        selection = IntRange.EMPTY,
                        isDynamicAdded = false,
                        needEmptyValidation = false
                    )
                    false -> null
                }
            }

            return resultList
        }
    }
}
