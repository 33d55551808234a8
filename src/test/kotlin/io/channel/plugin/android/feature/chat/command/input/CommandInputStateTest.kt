/*
 * Checks how CommandInputState turns a command and its typed text into parameter states, and how
 * CommandParamState judges a single value. The fixture command has three parameters, two of them
 * required, so the tests can see which ones are added when absent. The tests call create with or
 * without text, then compare its paramStates, plain text and placeholderState. The type and choice
 * checks are run directly on CommandParamState, built with an empty range.
 */
package io.channel.plugin.android.feature.chat.command.input

import io.channel.plugin.android.model.api.Choice
import io.channel.plugin.android.model.api.Command
import io.channel.plugin.android.model.api.ParamDefinition
import org.junit.Assert.assertEquals
import org.junit.Test

class CommandInputStateTest {
    private val id = ParamDefinition("p1", "id", "orderId", ParamDefinition.Type.Int, required = true)
    private val note = ParamDefinition("p2", "note", "note", ParamDefinition.Type.String, required = false)
    private val flag = ParamDefinition("p3", "flag", "flag", ParamDefinition.Type.Bool, required = true)
    /**
     * The order id, note, flag is the order the parsed states are expected in, and note is the
     * only optional parameter.
     */
    private val command = Command("c1", "app", "order", paramDefinitions = listOf(id, note, flag))

    @Test
    fun typedCommandTextIsParsedIntoParametersAndMissingRequiredOnesAreAdded() {
        // The note value keeps its inner space and runs to the end of the text. The required but
        // absent flag is appended with an empty value, which also shows up as "flag:" in the plain
        // text.
        val state = CommandInputState.create(command, "id:12 note:hello world")

        assertEquals(listOf(id, note, flag), state.paramStates.map { it.param })
        assertEquals(listOf("12", "hello world", ""), state.paramStates.map { it.inputValue })
        assertEquals("/order id:12 note:hello world flag:", state.asPlainText().toString())
        // With parameter states present, no placeholder is expected.
        assertEquals(null, state.placeholderState)
    }

    @Test
    fun withoutParametersThePlaceholderTellsWhetherOneIsRequired() {
        // Created without text and with only an optional parameter, no state is added, and the
        // placeholder says the command can run at once.
        val state = CommandInputState.create(command.copy(paramDefinitions = listOf(note)))
        assertEquals(CommandPlaceholderType.ExecuteDirectly, state.placeholderState)
        assertEquals(emptyList<CommandParamState>(), state.paramStates)
        // With empty text, only the required id and flag are added, so the placeholder becomes
        // ExistParameter.
        val required = CommandInputState.create(command, "")
        assertEquals(listOf(id, flag), required.paramStates.map { it.param })
        assertEquals(CommandPlaceholderType.ExistParameter, required.placeholderState)
    }

    @Test
    fun parameterValuesAreCheckedAgainstTheirTypeAndChoices() {
        fun stateOf(param: ParamDefinition, value: String, validateEmpty: Boolean = false) =
            CommandParamState(param, value, IntRange.EMPTY, isDynamicAdded = false, needEmptyValidation = validateEmpty).commandParamStateType

        assertEquals(CommandParamStateType.Idle, stateOf(id, "12"))
        assertEquals(CommandParamStateType.Error.Type, stateOf(id, "1.5"))
        assertEquals(CommandParamStateType.Error.Type, stateOf(flag, "maybe"))
        // Bool values are matched regardless of case: "TRUE" passes while "maybe" fails.
        assertEquals(CommandParamStateType.Idle, stateOf(flag, "TRUE"))
        assertEquals(CommandParamStateType.Idle, stateOf(flag, ""))
        assertEquals(CommandParamStateType.Error.Empty, stateOf(flag, "", validateEmpty = true))
        val size = note.copy(choices = listOf(Choice("Small", "s"), Choice("Large", "l")))
        // A choice is matched after trimming, so " l " matches the value "l" of Large, while "m"
        // matches neither choice.
        assertEquals(CommandParamStateType.Idle, stateOf(size, " l "))
        assertEquals(CommandParamStateType.Error.Choice, stateOf(size, "m"))
    }
}
