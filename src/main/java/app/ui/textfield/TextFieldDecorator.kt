/*
 * Builds the lambda that a text field calls with its inner text field, turning the given border
 * and text-field theme into the colours and padding passed to n0_2 and t0_2. Border and theme
 * colours are parsed with ColorUtils2.parseColor, with -16777216 as the fallback, so each colour
 * the theme leaves out still gets a value. The icon, label, placeholder and error colours come
 * from composition-local values read through the current composer and scaled by fixed alphas. For
 * the icons, the alpha is 0.54 and 0.38 when disabled, and the label and placeholder choose
 * between 1.0 or 0.87 and 0.74 or 0.6. All of this is computed again each time the returned lambda
 * runs.
 */
package app.ui.textfield

import H0.K_2
import H0.q_2
import N.j_2
import P.t0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import colors.ColorUtils2
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import app.compose.components.S_2
import app.compose.components.U_2
import app.compose.components.b0_2
import app.compose.components.n0_2
import app.compose.components.n2_2
import n0.o_2
import p1.F_2
import p1.x_2

/**
 * The placeholder is shown only when showPlaceholder is true; null counts as false. The focused
 * and unfocused indicators both take the border's bottom colour and fall back to its overall
 * colour, while the disabled indicator reads only the overall colour. Text, cursor and disabled
 * text share the theme's text colour. Each padding side missing from textFieldTheme becomes 0, so
 * a null theme gives padding 0 on all four sides. The label slot calls TextFieldLabel with this
 * state, labelTheme and textFieldTheme.
 */
fun TextFieldDecoratorBox(
    state: x_2,
    showPlaceholder: Boolean?,
    placeholder: (@Composable () -> Unit)?,
    border: BorderStyle?,
    textFieldTheme: TextFieldTheme?,
    enabled: Boolean,
    visualTransformation: F_2,
    interactionSource: j_2,
    isError: Boolean,
    labelText: String,
    labelTheme: LabelTheme,
    trailingIcon: @Composable () -> Unit
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    val composer = currentComposer as o_2
    val placeholderContent = if (showPlaceholder == true) placeholder else null

    val focusedIndicatorColor = K_2.c(ColorUtils2.parseColor(-16777216, border?.bottom?.color ?: border?.color))
    val unfocusedIndicatorColor = K_2.c(ColorUtils2.parseColor(-16777216, border?.bottom?.color ?: border?.color))

    val textColor = textFieldTheme?.textStyle?.textColor?.let { K_2.c(ColorUtils2.parseColor(-16777216, it)) } ?: q_2.b
    val cursorColor = textFieldTheme?.textStyle?.textColor?.let { K_2.c(ColorUtils2.parseColor(-16777216, it)) } ?: q_2.b
    val disabledTextColor = textFieldTheme?.textStyle?.textColor?.let { K_2.c(ColorUtils2.parseColor(-16777216, it)) } ?: q_2.b

    val disabledIndicatorColor = K_2.c(ColorUtils2.parseColor(-16777216, border?.color))

    val backgroundColor = textFieldTheme?.backgroundColor?.let { K_2.c(ColorUtils2.parseColor(-16777216, it)) } ?: q_2.e

    val localColors = U_2.a
    val errorCursorColor = (composer.k(localColors) as S_2).c()
    val errorIndicatorColor = (composer.k(localColors) as S_2).c()

    val leadingIconColor = q_2.b(0.54f, (composer.k(localColors) as S_2).d())
    val localContentColor = b0_2.a
    val leadingContentColor = (composer.k(localContentColor) as q_2).a
    // Evaluated for the disabled content alpha; the result is not used.
    if ((composer.k(localColors) as S_2).h()) K_2.s(leadingContentColor) else K_2.s(leadingContentColor)
    val disabledLeadingIconColor = q_2.b(0.38f, leadingIconColor)

    val trailingIconColor = q_2.b(0.54f, (composer.k(localColors) as S_2).d())
    val trailingContentColor = (composer.k(localContentColor) as q_2).a
    if ((composer.k(localColors) as S_2).h()) K_2.s(trailingContentColor) else K_2.s(trailingContentColor)
    val disabledTrailingIconColor = q_2.b(0.38f, trailingIconColor)
    val errorTrailingIconColor = (composer.k(localColors) as S_2).c()

    // The label alpha depends on the theme lightness and the luminance of the content color.
    val primaryColor = (composer.k(localColors) as S_2).e()
    val focusedLabelContentColor = (composer.k(localContentColor) as q_2).a
    val focusedLabelColor = q_2.b(
        if (if ((composer.k(localColors) as S_2).h()) K_2.s(focusedLabelContentColor) > 0.5f else K_2.s(focusedLabelContentColor) < 0.5f) 1.0f else 0.87f,
        primaryColor
    )

    val unfocusedLabelBaseColor = (composer.k(localColors) as S_2).d()
    val unfocusedLabelContentColor = (composer.k(localContentColor) as q_2).a
    val unfocusedLabelColor = q_2.b(
        if (if ((composer.k(localColors) as S_2).h()) K_2.s(unfocusedLabelContentColor) > 0.5f else K_2.s(unfocusedLabelContentColor) < 0.5f) 0.74f else 0.6f,
        unfocusedLabelBaseColor
    )
    val disabledLabelContentColor = (composer.k(localContentColor) as q_2).a
    if ((composer.k(localColors) as S_2).h()) K_2.s(disabledLabelContentColor) else K_2.s(disabledLabelContentColor)
    val disabledLabelColor = q_2.b(0.38f, unfocusedLabelColor)
    val errorLabelColor = (composer.k(localColors) as S_2).c()

    val placeholderBaseColor = (composer.k(localColors) as S_2).d()
    val placeholderContentColor = (composer.k(localContentColor) as q_2).a
    val placeholderColor = q_2.b(
        if (if ((composer.k(localColors) as S_2).h()) K_2.s(placeholderContentColor) > 0.5f else K_2.s(placeholderContentColor) < 0.5f) 0.74f else 0.6f,
        placeholderBaseColor
    )
    val disabledPlaceholderContentColor = (composer.k(localContentColor) as q_2).a
    if ((composer.k(localColors) as S_2).h()) K_2.s(disabledPlaceholderContentColor) else K_2.s(disabledPlaceholderContentColor)
    val disabledPlaceholderColor = q_2.b(0.38f, placeholderColor)

    val textFieldColors = n0_2(
        textColor,
        disabledTextColor,
        cursorColor,
        errorCursorColor,
        focusedIndicatorColor,
        unfocusedIndicatorColor,
        errorIndicatorColor,
        disabledIndicatorColor,
        leadingIconColor,
        disabledLeadingIconColor,
        leadingIconColor,
        trailingIconColor,
        disabledTrailingIconColor,
        errorTrailingIconColor,
        backgroundColor,
        focusedLabelColor,
        unfocusedLabelColor,
        disabledLabelColor,
        errorLabelColor,
        placeholderColor,
        disabledPlaceholderColor
    )

    val paddingValues = t0_2(
        (textFieldTheme?.padding?.left ?: 0).toFloat(),
        (textFieldTheme?.padding?.top ?: 0).toFloat(),
        (textFieldTheme?.padding?.right ?: 0).toFloat(),
        (textFieldTheme?.padding?.bottom ?: 0).toFloat()
    )

    n2_2.a(
        state.a.b,
        innerTextField,
        enabled,
        visualTransformation,
        interactionSource,
        isError,
        { TextFieldLabel(state, labelText, labelTheme, textFieldTheme) },
        placeholderContent,
        { trailingIcon() },
        null,
        textFieldColors,
        paddingValues
    )
}
