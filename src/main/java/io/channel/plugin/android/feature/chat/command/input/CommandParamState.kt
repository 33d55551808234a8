package io.channel.plugin.android.feature.chat.command.input

import io.channel.plugin.android.model.api.ParamDefinition
import kotlin.ranges.IntRange

/**
 * 커맨드 파라미터의 상태를 관리하는 모델
 *
 * 입력값, 선택 범위, 유효성 검증 상태 등 파라미터 입력과 관련된 모든 정보를 포함합니다.
 *
 * @property param 파라미터 정의(이름, 타입, 필수 여부 등 메타데이터)
 * @property inputValue 사용자가 입력한 원본 문자열 값
 * @property selection 텍스트 입력 필드에서의 커서 위치 또는 선택 영역
 * @property isDynamicAdded 동적으로 추가된 파라미터 여부
 * @property needEmptyValidation 빈 값 입력 시 유효성 검증 필요 여부
 */
data class CommandParamState(
    val param: ParamDefinition,
    val inputValue: String,
    val selection: IntRange,
    val isDynamicAdded: Boolean,
    val needEmptyValidation: Boolean
) {
    /**
     * 파라미터 입력값 유효성 검증 상태
     * 에러 발생 시 적절한 에러 타입을 반환하고, 정상 상태는 Idle을 반환
     */
    val commandParamStateType: CommandParamStateType =
        when {
            // The empty error is only raised when needEmptyValidation is set. Otherwise empty
            // input stays Idle before any type check runs.
            needEmptyValidation && isEmptyError() -> CommandParamStateType.Error.Empty
            inputValue.isEmpty() -> CommandParamStateType.Idle
            isTypeError() -> CommandParamStateType.Error.Type
            isChoiceError() -> CommandParamStateType.Error.Choice
            else -> CommandParamStateType.Idle
        }

    /**
     * 선택 가능한 값 오류 검증
     * 파라미터에 choices가 정의된 경우, 입력값이 선택 가능한 값 목록에 있는지 확인
     * @return 선택 가능한 값이 아닌 경우 true, 그렇지 않은 경우 false
     */
    private fun isChoiceError(): Boolean {
        // When choices is null, any value passes this check.
        param.choices?.map { it.valueAsString }?.let {
            // The input is trimmed here but not in isTypeError, so " 5" can fail the Int check
            // even though it would match a choice.
            if (it.contains(inputValue.trim()).not()) {
                return true
            }
        }
        return false
    }

    /**
     * 빈 값 오류 검증
     * validation이 필요한 상황에서 입력값이 비어 있는지 확인
     * @return 입력값이 비어 있는 경우 true, 그렇지 않은 경우 false
     */
    private fun isEmptyError(): Boolean {
        return inputValue.isEmpty()
    }

    /**
     * 타입 오류 검증
     * 입력값이 파라미터에 지정된 타입과 일치하는지 확인
     * (String, Int, Float, Boolean 타입 지원)
     *
     * @return 타입이 일치하지 않는 경우 true, 그렇지 않은 경우 false
     */
    private fun isTypeError(): Boolean {
        // Blank but non-empty input such as "  " is reported as a type error, even for the String
        // type.
        if (inputValue.isBlank()) return true
        when (param.type) {
            ParamDefinition.Type.String -> { /* do nothing */ }
            ParamDefinition.Type.Int -> {
                inputValue.toIntOrNull() ?: return true
            }
            ParamDefinition.Type.Float -> {
                inputValue.toFloatOrNull() ?: return true
            }
            ParamDefinition.Type.Bool -> {
                // Lowercasing makes "TRUE" and "False" valid. Anything other than true or false is
                // rejected.
                inputValue.lowercase().toBooleanStrictOrNull() ?: return true
            }
            ParamDefinition.Type.Unknown -> { /* do nothing */ }
        }
        return false
    }
}
